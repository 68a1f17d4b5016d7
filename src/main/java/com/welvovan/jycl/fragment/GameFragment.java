/*
 * Game screen with a header showing the latest contest result and account balances, above a tabbed
 * ViewPager of child pages that share one pull-to-refresh. Pulling to refresh, resuming after the
 * first time, and being shown again all ask the presenter for game info and hand the refresh
 * layout to whichever child the adapter reports as current, so that child can load its own data.
 * Selecting page 4 collapses the app bar, turns refresh off and shows a strategy button whose
 * click posts a bus event; the other pages undo this. A static flag on MyApp makes the screen jump
 * to tab 4 once.
 */
package com.welvovan.jycl.fragment;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.GameFragmentAdapter;
import com.welvovan.jycl.base.BaseFragment;
import com.welvovan.jycl.base.Event;
import com.welvovan.jycl.bean.GameInfoBean;
import com.welvovan.jycl.contract.GameContract;
import com.welvovan.jycl.fragment.gamechild.GameMatchEndFragment;
import com.welvovan.jycl.fragment.gamechild.GameMatchFragment;
import com.welvovan.jycl.fragment.gamechild.GameMatchRunFragment;
import com.welvovan.jycl.fragment.gamechild.GameRecordChartFragment;
import com.welvovan.jycl.presenter.GamePresenter;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.RxBusUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GameFragment extends BaseFragment implements OnRefreshListener, GameContract.View {

    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_pai)
    TextView gamePai;
    @BindView(R.id.game_num)
    TextView gameNum;
    @BindView(R.id.game_rate)
    TextView gameRate;
    @BindView(R.id.game_use_money)
    TextView gameUseMoney;
    @BindView(R.id.game_chi)
    TextView gameChi;
    @BindView(R.id.game_tab)
    TabLayout gameTab;
    @BindView(R.id.game_bar)
    AppBarLayout gameBar;
    @BindView(R.id.game_vp)
    ViewPager gameVp;
    @BindView(R.id.game_coor)
    CoordinatorLayout gameCoor;
    @BindView(R.id.game_refreshLayout)
    SmartRefreshLayout gameRefreshLayout;
    @BindView(R.id.game_top_ll)
    RelativeLayout gameTopLl;
    @BindView(R.id.game_ll)
    LinearLayout gameLl;
    @BindView(R.id.game_celue)
    TextView gameCelue;
    @BindView(R.id.game_jian)
    ImageView gameJian;
    private GameContract.Presenter mPresenter;
    private GameFragmentAdapter mAdapter;

    @Override
    protected LinearLayout getLinearLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game;
    }


    public static GameFragment getInStance() {
        return new GameFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GamePresenter(getActivity(), this);
    }

    /**
     * Stays true until the first logged-in onResume; that first resume fetches only the header
     * info and does not refresh the current child.
     */
    private boolean isFirst = true;


    @Override
    protected void initData() {

        StatusBar.initHight(getActivity(), gameTopLl);
        //添加viewpager与tablayout
        mAdapter = new GameFragmentAdapter(getChildFragmentManager());

        gameVp.setAdapter(mAdapter);
        // Keeps neighbouring child pages alive, so switching tabs does not rebuild them.
        gameVp.setOffscreenPageLimit(5);
        gameTab.setupWithViewPager(gameVp);

        gameRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; load-more is turned off.
        gameRefreshLayout.setEnableLoadMore(false);

        initListener();
        // The flag is cleared after selecting tab 4, so the jump happens once.
        if (MyApp.isShowSimulate) {
            gameTab.getTabAt(4).select();
            MyApp.isShowSimulate = false;
        }
    }

    private void initListener() {
        gameVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The keyboard is closed on every page change.
                KeyBoardUtils.closeKeyBoard(getActivity());
                if (position == 4) {
                    if (gameRefreshLayout.isRefreshing()) {
                        // Ends a refresh that is still running right away, before refresh is
                        // turned off for this page.
                        gameRefreshLayout.finishRefresh(0);
                    }
                    gameBar.setExpanded(false);
                    gameRefreshLayout.setEnableRefresh(false);
                    gameCelue.setVisibility(View.VISIBLE);

                } else {

                    gameRefreshLayout.setEnableRefresh(true);
                    gameBar.setExpanded(true);
                    gameCelue.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick(R.id.game_celue)
    public void onViewClicked() {
        // Posts a string-keyed event on the app's bus; this class does nothing else when the
        // button is clicked.
        RxBusUtil.getInstance().post(new Event("creatStockByGame"));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Header info and the current child's data are refreshed together; child types not listed
        // below get no refresh call.
        mPresenter.getGameInfo();

        if (mAdapter.currentFragment instanceof GameMatchFragment) {
            ((GameMatchFragment) mAdapter.currentFragment).upData(gameRefreshLayout);

        } else if (mAdapter.currentFragment instanceof GameRecordChartFragment) {
            ((GameRecordChartFragment) mAdapter.currentFragment).setRefresh(gameRefreshLayout);
        } else if (mAdapter.currentFragment instanceof GameMatchEndFragment) {

            ((GameMatchEndFragment) mAdapter.currentFragment).setRefreshData(gameRefreshLayout);
        } else if (mAdapter.currentFragment instanceof GameMatchRunFragment) {
            ((GameMatchRunFragment) mAdapter.currentFragment).setRefresh(gameRefreshLayout);
        }
    }

    /**
     * On error the header keeps its previous values.
     */
    @Override
    public void happenError() {

    }

    @Override
    public void getInfoSuccess(GameInfoBean bean) {

        GameInfoBean.DataBean.LastVOBean last = bean.getData().getLastVO();
        // Without a last contest only the two balance fields below are updated.
        if (last != null) {
            gameName.setText(last.getTitle());

            gamePai.setText(last.getRankOfWin() + "");
            String rd = last.getRankDelta();
            // Rank change as a signed integer string: positive values show red with the up arrow,
            // and negative ones drop the minus sign through substring(1), so "-3" shows as "3名" in
            // amber with the other arrow; zero hides the arrow.
            if (Integer.parseInt(rd) > 0) {
                gameNum.setText(last.getRankDelta() + "名");
                gameNum.setTextColor(Color.parseColor("#E93030"));
                gameJian.setVisibility(View.VISIBLE);
                gameJian.setImageResource(R.mipmap.game_sanjiao_up);
            } else if (Integer.parseInt(rd) < 0) {
                gameNum.setText(rd.substring(1, rd.length()) + "名");
                gameNum.setTextColor(Color.parseColor("#FFC000"));
                gameJian.setVisibility(View.VISIBLE);
                gameJian.setImageResource(R.mipmap.game_sanjiao);
            } else {
                gameNum.setText("0名");
                gameNum.setTextColor(Color.parseColor("#FFC000"));
                gameJian.setVisibility(View.GONE);
            }
            // The value is multiplied by 100 in decimal arithmetic, so 0.25 shows as "25.0".
            gameRate.setText(NumUtil.percent(last.getRateOfWin()) + "");
        }
        // The balances are set whether or not a last contest exists.
        gameUseMoney.setText(NumUtil.formatDou(bean.getData().getAvailableAmount()));
        gameChi.setText(NumUtil.formatDou(bean.getData().getPositionAmount()));
    }

    /**
     * When enabled the button shows the coin amount needed, as "需要金币:" plus need, on red;
     * otherwise it shows the given text on grey and takes no clicks.
     */
    public void canClick(boolean canClick, String text, String need) {
        if (canClick) {
            gameCelue.setText("需要金币:"+need);
            gameCelue.setClickable(true);
            gameCelue.setEnabled(true);
            gameCelue.setBackgroundColor(Color.parseColor("#E93030"));
        } else {
            gameCelue.setText(text);
            gameCelue.setBackgroundColor(Color.parseColor("#D2D2D2"));
            gameCelue.setClickable(false);
            gameCelue.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // All refresh work on resume depends on the user being logged in.
        if (SharedPrefUtils.getInstance().isLogin()) {
            mPresenter.getGameInfo();
            if (!isFirst) {
                if (mAdapter.currentFragment instanceof GameMatchFragment) {
                    ((GameMatchFragment) mAdapter.currentFragment).upData(gameRefreshLayout);

                } else if (mAdapter.currentFragment instanceof GameRecordChartFragment) {
                    ((GameRecordChartFragment) mAdapter.currentFragment).setRefresh(gameRefreshLayout);
                } else if (mAdapter.currentFragment instanceof GameMatchEndFragment) {
                    ((GameMatchEndFragment) mAdapter.currentFragment).setRefreshData(gameRefreshLayout);
                } else if (mAdapter.currentFragment instanceof GameMatchRunFragment) {
                    ((GameMatchRunFragment) mAdapter.currentFragment).setRefresh(gameRefreshLayout);
                }
            }
            isFirst = false;

        }
    }

    /**
     * Tracks the last hidden state passed to onHiddenChanged; this class never reads it.
     */
    public boolean isHidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // The flag wins over a refresh: when it is set, tab 4 is selected and cleared and no data
        // is fetched on this change.
        if (MyApp.isShowSimulate) {
            gameTab.getTabAt(4).select();
            MyApp.isShowSimulate = false;
        } else {
            if (!hidden) {
                if (SharedPrefUtils.getInstance().isLogin()) {
                    mPresenter.getGameInfo();
                    if (mAdapter.currentFragment instanceof GameMatchFragment) {
                        ((GameMatchFragment) mAdapter.currentFragment).upData(gameRefreshLayout);

                    } else if (mAdapter.currentFragment instanceof GameRecordChartFragment) {
                        ((GameRecordChartFragment) mAdapter.currentFragment).setRefresh(gameRefreshLayout);
                    } else if (mAdapter.currentFragment instanceof GameMatchEndFragment) {
                        ((GameMatchEndFragment) mAdapter.currentFragment).setRefreshData(gameRefreshLayout);
                    } else if (mAdapter.currentFragment instanceof GameMatchRunFragment) {
                        ((GameMatchRunFragment) mAdapter.currentFragment).setRefresh(gameRefreshLayout);
                    }
                }
            }
        }
    }

    public void checkRuning() {
        // Moves to page 3, then autoRefresh starts a refresh that runs through onRefresh.
        gameVp.setCurrentItem(3);
        gameRefreshLayout.autoRefresh();
    }

}
