/*
 * Shows a fund-flow screen made of a ViewPager filled by CapitalFragmentAdapter, with a TabLayout
 * tied to it, under a title bar whose back button closes the activity. All setup happens in
 * initData, and there is no presenter.
 */
package com.welvovan.jycl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.CapitalFragmentAdapter;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

/**
 * 资金流水
 */
public class CapitalDetailActivity extends BaseActivity {


    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.capital_tab)
    TabLayout capitalTab;
    @BindView(R.id.capital_vp)
    ViewPager capitalVp;

   private CapitalFragmentAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capital_detail;
    }
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvHeadTitle.setText("资金流水");
        tvHeadTitle.setVisibility(View.VISIBLE);

        // The adapter gets this activity's support fragment manager, which hosts the page
        // fragments.
        mAdapter=new CapitalFragmentAdapter(getSupportFragmentManager());
        capitalVp.setAdapter(mAdapter);
        // Keeps up to seven pages on each side of the current one alive, so switching between
        // those tabs does not rebuild their fragments.
        capitalVp.setOffscreenPageLimit(7);
        capitalTab.setupWithViewPager(capitalVp);//将TabLayout和ViewPager关联起来。
    }

    @Override
    public void happenError() {

    }
    /**
     * Reached only through the back button's debounced listener.
     */
    @OnClick(R.id.go_back)
    public void onViewClicked() {
        finish();
    }
}
