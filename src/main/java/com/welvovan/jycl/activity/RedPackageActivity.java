/*
 * Shows red-packet records in a ViewPager of fragments from RedPackageFragmentAdapter, with a
 * TabLayout built from the pager. initData sets a translucent, light status bar and shows the
 * header title. It then connects pager and tabs; go_back finishes the activity.
 */
package com.welvovan.jycl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.RedPackageFragmentAdapter;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

public class RedPackageActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.red_tab)
    TabLayout redTab;
    @BindView(R.id.red_vp)
    ViewPager redVp;

    private RedPackageFragmentAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_package;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        tvHeadTitle.setText("红包记录");
        tvHeadTitle.setVisibility(View.VISIBLE);

        mAdapter = new RedPackageFragmentAdapter(getSupportFragmentManager());
        redVp.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        redVp.setOffscreenPageLimit(3);
        // Must follow setAdapter so the tabs are created from the adapter's pages.
        redTab.setupWithViewPager(redVp);

    }

    @Override
    public void happenError() {

    }


    @OnClick(R.id.go_back)
    public void onViewClicked() {
        finish();
    }
}
