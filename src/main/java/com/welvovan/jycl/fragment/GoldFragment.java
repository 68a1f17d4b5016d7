/*
 * Shows an account summary header above a tabbed pager of child fragments, and refreshes both
 * together. Header figures come from GoldPresenter: getInfo() asks for them, and the presenter
 * answers through success(), which formats each value into its text view. The pager's adapter
 * exposes currentFragment. Pull-to-refresh, onResume and becoming visible again all run the same
 * dispatch: request the header, then hand goldRefreshLayout to whichever of the three child types
 * is current. onResume and onHiddenChanged do this only when SharedPrefUtils reports a login, and
 * pull-to-refresh does not check. The button opens CreateStrategyActivity.
 */
package com.welvovan.jycl.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.strategy.CreateStrategyActivity;
import com.welvovan.jycl.adapter.GoldFragmentAdapter;
import com.welvovan.jycl.base.BaseFragment;
import com.welvovan.jycl.bean.GoldInfoBean;
import com.welvovan.jycl.contract.GoldContract;
import com.welvovan.jycl.fragment.goldchild.GoldEndFragment;
import com.welvovan.jycl.fragment.goldchild.GoldRunningFragment;
import com.welvovan.jycl.fragment.goldchild.GoldTogetherFragment;
import com.welvovan.jycl.presenter.GoldPresenter;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 掘金界面
 */

public class GoldFragment extends BaseFragment implements OnRefreshListener, GoldContract.View {
    @BindView(R.id.gold_all)
    TextView goldAll;
    @BindView(R.id.gold_blance)
    TextView goldBlance;
    @BindView(R.id.gold_liang)
    TextView goldLiang;
    @BindView(R.id.gold_fu)
    TextView goldFu;
    @BindView(R.id.gold_red)
    TextView goldRed;
    @BindView(R.id.gold_tab)
    TabLayout goldTab;
    @BindView(R.id.gold_vp)
    ViewPager goldVp;
    @BindView(R.id.top_ll)
    RelativeLayout top_ll;
    @BindView(R.id.gold_refreshLayout)
    SmartRefreshLayout goldRefreshLayout;
    @BindView(R.id.gold_bar)
    AppBarLayout gold_bar;
    @BindView(R.id.gold_coor)
    CoordinatorLayout gold_coor;
    @BindView(R.id.gold_ll)
    LinearLayout gold_ll;
    @BindView(R.id.btn_new_strategy)
    Button btn_new_strategy;
    private GoldContract.Presenter mPresenter;
    private GoldFragmentAdapter mAdapter;
    /**
     * Set by onHiddenChanged so that code holding this fragment can tell whether it is hidden.
     * Nothing in this class reads it.
     */
    public boolean isHidden;

    /**
     * Returns a new instance on every call, with no arguments bundle set.
     */
    public static GoldFragment getInStance() {
        return new GoldFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GoldPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        StatusBar.initHight(getActivity(), top_ll);
        // Only pull-down refresh is used here, so load-more is turned off on the outer layout.
        goldRefreshLayout.setEnableLoadMore(false);
        goldRefreshLayout.setOnRefreshListener(this);
        mAdapter = new GoldFragmentAdapter(getChildFragmentManager());
        goldVp.setAdapter(mAdapter);
        // Keeps pages up to three positions from the current one alive, so switching tabs does not
        // destroy and rebuild the child fragments.
        goldVp.setOffscreenPageLimit(3);
        gold_bar.setExpanded(true);
        // Runs after setAdapter so that the tabs are built from the adapter's pages and follow the
        // pager's position.
        goldTab.setupWithViewPager(goldVp);
        initListener();
        goldVp.setCurrentItem(0);
    }

    //监听viewPager页面切换状态
    private void initListener() {
        goldVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Whenever a different tab is selected, the soft keyboard is closed, so input opened
            // on one child page does not stay over the next.
            @Override
            public void onPageSelected(int position) {
                //切换页面关闭软键盘
                KeyBoardUtils.closeKeyBoard(getActivity());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, nothing is requested and the header keeps its last values. When logged
        // in, the header is requested again and the current child is handed goldRefreshLayout. If
        // currentFragment is none of the three types, for example before the adapter has set it,
        // only the header is reloaded.
        if (SharedPrefUtils.getInstance().isLogin()) {
            //设置顶部信息
            mPresenter.getInfo();
            //判断当前页面是否为一下页面，是就刷新当前页面
            if (mAdapter.currentFragment instanceof GoldEndFragment) {
                ((GoldEndFragment) (mAdapter.currentFragment)).setRefreshEnd(goldRefreshLayout);
            } else if (mAdapter.currentFragment instanceof GoldRunningFragment) {
                ((GoldRunningFragment) (mAdapter.currentFragment)).setRefreshRun(goldRefreshLayout);
            } else if (mAdapter.currentFragment instanceof GoldTogetherFragment) {
                ((GoldTogetherFragment) (mAdapter.currentFragment)).setRefreshTogether(goldRefreshLayout);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gold_world_fragment;
    }

    @Override
    protected LinearLayout getLinearLayout() {
        return null;
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //设置顶部信息
        mPresenter.getInfo();
        //判断当前页面是否为一下页面，是就刷新当前页面
        if (mAdapter.currentFragment instanceof GoldEndFragment) {
            ((GoldEndFragment) (mAdapter.currentFragment)).setRefreshEnd(goldRefreshLayout);
        } else if (mAdapter.currentFragment instanceof GoldRunningFragment) {
            ((GoldRunningFragment) (mAdapter.currentFragment)).setRefreshRun(goldRefreshLayout);
        } else if (mAdapter.currentFragment instanceof GoldTogetherFragment) {
            ((GoldTogetherFragment) (mAdapter.currentFragment)).setRefreshTogether(goldRefreshLayout);
        }
    }

    //设置顶部信息实现接口回调
    @Override
    public void success(GoldInfoBean goldInfoBean) {
        // Assumes getData() is non-null. Each amount is passed through NumUtil.formatDou before
        // display.
        GoldInfoBean.DataBean data = goldInfoBean.getData();
        goldAll.setText(NumUtil.formatDou(data.getTotalAssets()));
        goldBlance.setText(NumUtil.formatDou(data.getAvailableAmount()));
        goldLiang.setText(NumUtil.formatDou(data.getStrategyAmount()));
        // The profit/loss text is colored by its sign. For example, "-3.2" takes the first branch,
        // "5" takes the second, and "0" or "0.00" falls to the last. A null or non-numeric value
        // makes parseFloat throw before any text is set on goldFu or goldRed.
        if (Float.parseFloat(data.getTotalProfitLoss()) < 0) {
            goldFu.setTextColor(Color.parseColor("#00A427"));
        } else if (Float.parseFloat(data.getTotalProfitLoss()) > 0) {
            goldFu.setTextColor(Color.parseColor("#E93030"));
        } else {
            goldFu.setTextColor(Color.parseColor("#000000"));
        }
        goldFu.setText(NumUtil.formatDou(data.getTotalProfitLoss()));
        goldRed.setText(NumUtil.formatDou(data.getTotalRedEnvelopes()));
    }

    //跳转到累积跟投界面并刷新
    public void checkTogether() {
        // Index 1 is the tab this method targets. autoRefresh then starts the refresh animation
        // and triggers onRefresh, which reloads the header and the current child.
        goldVp.setCurrentItem(1);
        goldRefreshLayout.autoRefresh();
    }

    /**
     * Same effect as a pull-down refresh, but started from code.
     */
    public void refresh() {
        goldRefreshLayout.autoRefresh();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded before the visibility check, so the field follows both hiding and showing.
        isHidden = hidden;
        // Hide and show do not pass through onResume, so becoming visible repeats the same
        // logged-in reload here.
        if (!hidden) {
            if (SharedPrefUtils.getInstance().isLogin()) {
                //设置顶部信息
                mPresenter.getInfo();
                //判断当前页面是否为一下页面，是就刷新当前页面
                if (mAdapter.currentFragment instanceof GoldEndFragment) {
                    ((GoldEndFragment) (mAdapter.currentFragment)).setRefreshEnd(goldRefreshLayout);
                } else if (mAdapter.currentFragment instanceof GoldRunningFragment) {
                    ((GoldRunningFragment) (mAdapter.currentFragment)).setRefreshRun(goldRefreshLayout);
                } else if (mAdapter.currentFragment instanceof GoldTogetherFragment) {
                    ((GoldTogetherFragment) (mAdapter.currentFragment)).setRefreshTogether(goldRefreshLayout);
                }
            }
        }
    }

    @Override
    public void happenError() {

    }

    @OnClick(R.id.btn_new_strategy)
    public void onViewClicked(View view) {
        // Only btn_new_strategy is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_new_strategy:
                getActivity().startActivity(new Intent(getActivity(), CreateStrategyActivity.class));
                break;
        }
    }
}
