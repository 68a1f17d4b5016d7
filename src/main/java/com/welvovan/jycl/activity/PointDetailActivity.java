/*
 * A points detail screen. Its tabbed ViewPager is built by PointDetailApadter, and two text fields
 * are filled from outside through setData. It uses no presenter, and the only action is going
 * back.
 */
package com.welvovan.jycl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.PointDetailApadter;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.utils.StatusBar;

public class PointDetailActivity extends BaseActivity {

    @BindView(R.id.point_tab)
    TabLayout pointTab;
    @BindView(R.id.point_vp)
    ViewPager pointVp;
    private PointDetailApadter mApadter;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.point_use)
    TextView pointUse;
    @BindView(R.id.point_not_use)
    TextView pointNotUse;


    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        StatusBar.initBarDrawable(this, topLl);
        mApadter = new PointDetailApadter(getSupportFragmentManager());
        pointVp.setAdapter(mApadter);
        // Keeps up to six pages on each side alive, so the adapter's fragments are not rebuilt
        // when switching tabs.
        pointVp.setOffscreenPageLimit(6);
        pointTab.setupWithViewPager(pointVp);
    }

    /**
     * Nothing in this class calls it. Callers must run it after binding, or the two TextViews are
     * still null.
     */
    public void setData(String use, String notUse) {
        pointUse.setText(use);
        pointNotUse.setText(notUse);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_detail;
    }

    @Override
    public void happenError() {

    }

    @OnClick(R.id.go_back)
    public void onViewClicked() {
        finish();
    }
}
