/*
 * Shows a user's profile page: a tabbed pager of fragments from MyHomePageAdapter, plus an avatar,
 * a nickname and three badge images filled in by setData. initData builds only the pager and tabs,
 * and no presenter is created, so the profile data arrives only through setData. The back view
 * closes the page and the share view opens ShowUsActivity.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.MyHomePageAdapter;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.MySelfInfoBean;
import com.welvovan.jycl.utils.StatusBar;
import com.welvovan.jycl.view.RoundImageView;

public class MySelfHomePageActivity extends BaseActivity {
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.home_page_icon)
    RoundImageView homePageIcon;
    @BindView(R.id.home_page_name)
    TextView homePageName;
    @BindView(R.id.home_page_shi)
    ImageView homePageShi;
    @BindView(R.id.home_page_zuan)
    ImageView homePageZuan;
    @BindView(R.id.home_page_jiang)
    ImageView homePageJiang;
    @BindView(R.id.home_page_tab)
    TabLayout homePageTab;
    @BindView(R.id.home_page_vp)
    ViewPager homePageVp;
    private MyHomePageAdapter mAdapter;

    @Override
    protected void initData() {
        StatusBar.initBarDrawable(this, topLl);
        mAdapter = new MyHomePageAdapter(getSupportFragmentManager());
        homePageVp.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        homePageVp.setOffscreenPageLimit(3);
        // Runs after setAdapter, so the tabs are built from the adapter's pages.
        homePageTab.setupWithViewPager(homePageVp);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void happenError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_self_home_page;
    }

    @OnClick({R.id.go_back, R.id.home_page_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.home_page_share:
                Intent intent = new Intent(this, ShowUsActivity.class);
                startActivity(intent);
                break;
        }
    }
    public void setData(MySelfInfoBean loginBean){
        // Returns early once the activity is destroyed, because Glide refuses to start a load for
        // a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // The placeholder image shows until the avatar has loaded.
        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.un_login);
        MySelfInfoBean.DataBean dataBean = loginBean.getData();
        Glide.with(this).load(dataBean.getHeaderImg()).apply(options).into(homePageIcon);
        homePageName.setText(dataBean.getNickName());
        // All badges are hidden first, then those the current tags hold are shown.
        homePageZuan.setVisibility(View.GONE);
        homePageJiang.setVisibility(View.GONE);
        homePageShi.setVisibility(View.GONE);
        // Only three of the listed codes turn a badge on. The other listed codes, and any code not
        // listed, change nothing, and a repeated code just shows the same badge again.
        if (dataBean.getTags().size()>0){
            for (MySelfInfoBean.DataBean.TagsBean tagBean : dataBean.getTags()) {
                if ("ce_lve_da_ka".equals(tagBean.getTagCode())){
                    continue;
                }else if ("ying_li_shou_ge_ji".equals(tagBean.getTagCode())){
                    homePageZuan.setVisibility(View.VISIBLE);
                    continue;
                }else if ("pai_wei_niu_ren".equals(tagBean.getTagCode())){
                    homePageJiang.setVisibility(View.VISIBLE);
                    continue;
                }else if ("shi_ming_hui_zhang".equals(tagBean.getTagCode())){
                    homePageShi.setVisibility(View.VISIBLE);
                    continue;
                }else if ("chu_cu_mao_lu".equals(tagBean.getTagCode())){
                    continue;
                }else if ("ju_ren_jian_mang".equals(tagBean.getTagCode())){
                    continue;
                }
            }

        }
    }

}
