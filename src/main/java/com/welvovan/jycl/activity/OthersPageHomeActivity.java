/*
 * Shows another user's profile page. The target user id comes from the launching intent, and the
 * presenter is asked for that user's info, which arrives through getSuccess and fills the header,
 * the counts and the badges. A tabbed ViewPager built by OtherHomePageAdapter for the same id sits
 * below. The follow state is kept only in the text of other_bao_tv: onViewClicked reads that text
 * to choose between follow and unfollow, while getSuccess, attenSuccess and cancelSuccess write
 * it.
 */
package com.welvovan.jycl.activity;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.OtherHomePageAdapter;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.OtherPersonInfoBean;
import com.welvovan.jycl.contract.OthersPageHomeContract;
import com.welvovan.jycl.presenter.OthersPageHomePresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusBar;
import com.welvovan.jycl.view.RoundImageView;

public class OthersPageHomeActivity extends BaseActivity implements OthersPageHomeContract.View {

    @BindView(R.id.other_view)
    View otherView;
    /**
     * Built in initPresenter. initData and both follow actions in onViewClicked call into it.
     */
    private OthersPageHomeContract.Presenter mPresenter;
    @BindView(R.id.other_home_page_icon)
    RoundImageView otherHomePageIcon;
    @BindView(R.id.other_home_page_name)
    TextView otherHomePageName;
    @BindView(R.id.other_home_page_shi)
    ImageView otherHomePageShi;
    @BindView(R.id.other_home_page_zuan)
    ImageView otherHomePageZuan;
    @BindView(R.id.other_home_page_jiang)
    ImageView otherHomePageJiang;
    @BindView(R.id.other_my_foot_num)
    TextView otherMyFootNum;
    @BindView(R.id.other_my_love_num)
    TextView otherMyLoveNum;
    @BindView(R.id.other_home_page_tab)
    TabLayout otherHomePageTab;
    @BindView(R.id.other_home_page_vp)
    ViewPager otherHomePageVp;
    @BindView(R.id.other_word_attention)
    LinearLayout otherWordAttention;
    /**
     * Read once in initData and reused for the info request, the pager adapter, and every follow
     * or unfollow call.
     */
    private String targetUserId;
    private OtherHomePageAdapter mAdapter;
    @BindView(R.id.top_ll)
    RelativeLayout topLl;
    @BindView(R.id.other_bao)
    ImageView other_bao;
    /**
     * Its trimmed text is the follow flag that onViewClicked tests, so any text set here must
     * match the literal compared there.
     */
    @BindView(R.id.other_bao_tv)
    TextView other_bao_tv;

    @Override
    protected void initPresenter() {
        mPresenter = new OthersPageHomePresenter(this, this);
    }

    @Override
    protected void initData() {
        StatusBar.initBarDrawableRl(this,topLl);
        targetUserId = getIntent().getStringExtra("targetUserId");
        // The follow button and otherView are hidden when the target is the signed-in user. A GONE
        // view takes no clicks, so the follow branch of onViewClicked can't run for one's own id.
        if (targetUserId.equals(SharedPrefUtils.getInstance().getUserId())){
            otherWordAttention.setVisibility(View.GONE);
            otherView.setVisibility(View.GONE);
        }else{
            otherWordAttention.setVisibility(View.VISIBLE);
            otherView.setVisibility(View.VISIBLE);
        }
        // Only starts the request. The header stays empty until the presenter calls getSuccess.
        mPresenter.getOtherInfo(targetUserId);
        mAdapter = new OtherHomePageAdapter(getSupportFragmentManager(), targetUserId);
        otherHomePageVp.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        otherHomePageVp.setOffscreenPageLimit(3);
        // Builds the tabs from the adapter's page titles and keeps tab selection and page position
        // in sync.
        otherHomePageTab.setupWithViewPager(otherHomePageVp);

    }

    @OnClick({R.id.go_back, R.id.other_word_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.other_word_attention:
                // When the label reads as followed, unfollowing needs confirmation in a dialog and
                // only clickPositive sends cancelAttention. The negative callback is empty, so
                // choosing it sends no request and the label stays unchanged.
                if ("已关注".equals(other_bao_tv.getText().toString().trim())) {
                    DialogUtils.getInstance(new DialogUtils.Builder()
                            .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                                @Override
                                public void clickPositive() {
                                    mPresenter.cancelAttention(targetUserId);
                                }

                                @Override
                                public void clickNegtive() {

                                }
                            })
                            .setTitle("提示").setMessage("确认不抱大腿了吗?").setIsCancel(true).setPositive("确定").setNegtive("再想想"))
                            .showDialog(getSupportFragmentManager());
                } else {
                    // Following needs no confirmation. The label only changes once the presenter
                    // reports success through attenSuccess.
                    mPresenter.attention(targetUserId);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_others_page_home;
    }

    @Override
    public void getSuccess(OtherPersonInfoBean bean) {
        // The reply can arrive after the activity is gone. Glide.with refuses a destroyed
        // activity, and the bound views would be stale.
        if (isDestroyed()) {
            return;
        }
        // The placeholder shows while the header image loads and when the load gives nothing.
        RequestOptions requestOptions = RequestOptions.placeholderOf(R.mipmap.un_login);
        OtherPersonInfoBean.DataBean data = bean.getData();
        Glide.with(this).load(data.getHeaderImg()).apply(requestOptions).into(otherHomePageIcon);
        otherHomePageName.setText(data.getNickName());
        // Concatenating with an empty string makes setText receive text. An int passed directly
        // would be taken as a string resource id.
        otherMyFootNum.setText("" + data.getStarCount());
        otherMyLoveNum.setText("" + data.getFansCount());
        // Uses the same text, color and icon pairs as attenSuccess and cancelSuccess, so the state
        // from the server and the state after a click look alike.
        if(data.isFollow()){
            other_bao_tv.setText("已关注");
            other_bao_tv.setTextColor(Color.parseColor("#BFBFBF"));
            other_bao.setImageResource(R.mipmap.gou);
        }else{
            other_bao_tv.setText("抱大腿");
            other_bao_tv.setTextColor(Color.parseColor("#F02C4A"));
            other_bao.setImageResource(R.mipmap.add_red);
        }
        // Badges are only ever made visible here, never hidden again. For tags ying_li_shou_ge_ji
        // and chu_cu_mao_lu, only otherHomePageZuan is shown and the second code changes nothing.
        if (data.getTags().size() > 0) {
            // Only some tag codes have a badge on this page
            for (OtherPersonInfoBean.DataBean.TagsBean tag : data.getTags()) {
                if ("ce_lve_da_ka".equals(tag.getTagCode())) {
                } else if ("ying_li_shou_ge_ji".equals(tag.getTagCode())) {
                    otherHomePageZuan.setVisibility(View.VISIBLE);
                } else if ("pai_wei_niu_ren".equals(tag.getTagCode())) {
                    otherHomePageJiang.setVisibility(View.VISIBLE);
                } else if ("shi_ming_hui_zhang".equals(tag.getTagCode())) {
                    otherHomePageShi.setVisibility(View.VISIBLE);
                } else if ("chu_cu_mao_lu".equals(tag.getTagCode())) {
                } else if ("ju_ren_jian_mang".equals(tag.getTagCode())) {
                }
            }
        }
    }

    @Override
    public void happenError() {

    }

    @Override
    public void attenSuccess() {
        // After this, the next click on the follow button finds the followed label and opens the
        // unfollow dialog.
        other_bao_tv.setText("已关注");
        other_bao_tv.setTextColor(Color.parseColor("#BFBFBF"));
        other_bao.setImageResource(R.mipmap.gou);
    }

    @Override
    public void cancelSuccess() {
        // Puts back the label that onViewClicked does not match, so the next click follows again
        // with no dialog.
        other_bao_tv.setText("抱大腿");
        other_bao_tv.setTextColor(Color.parseColor("#F02C4A"));
        other_bao.setImageResource(R.mipmap.add_red);
    }
}
