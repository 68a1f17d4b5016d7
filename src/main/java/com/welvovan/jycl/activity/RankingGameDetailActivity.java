/*
 * Shows one ranking game's detail: a summary header plus a list of ranking entries. initData reads
 * the "gameId", "isWork" and "title" extras from the launching intent and sets up the list and the
 * refresh layout. It then chooses which summary block is visible and asks the presenter for the
 * detail. success fills the list and the summary from the returned bean. Block visibility follows
 * the intent's isWork, while the label and number texts follow the bean's isGameWorking.
 */
package com.welvovan.jycl.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.GameDetailViewHolder;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.RankDetailBean;
import com.welvovan.jycl.contract.RankingGameDetailContract;
import com.welvovan.jycl.presenter.RankingGameDetailPresenter;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.view.RoundImageView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 排位赛详情界面
 */

public class RankingGameDetailActivity extends BaseActivity implements RankingGameDetailContract.View, OnLoadMoreListener {

    @BindView(R.id.game_detail_tv)
    TextView gameDetailTv;
    @BindView(R.id.detail_icon)
    RoundImageView detailIcon;
    @BindView(R.id.detail_num)
    TextView detailNum;
    @BindView(R.id.detail_name)
    TextView detailName;
    @BindView(R.id.end_hou)
    TextView endHou;
    @BindView(R.id.end_person)
    TextView endPerson;
    @BindView(R.id.detail_working_rate)
    TextView detailWorkingRate;
    @BindView(R.id.detail_working_rl)
    RelativeLayout detailWorkingRl;
    @BindView(R.id.detail_end_money)
    TextView detailEndMoney;
    @BindView(R.id.detail_end_rl)
    LinearLayout detailEndRl;
    @BindView(R.id.detail_yuan)
    TextView detail_yuan;
    @BindView(R.id.recycler_game_match_end)
    EasyRecyclerView recyclerGameMatchEnd;
    @BindView(R.id.match_end_refresh)
    SmartRefreshLayout matchEndRefresh;

    private RankingGameDetailContract.Presenter mPresenter;
    /**
     * Created in initRecycler and filled by success, so it must exist before the request is
     * issued.
     */
    private RecyclerArrayAdapter<RankDetailBean.DataBean.RankListBean> adapter;
    private String gameId;
    /**
     * Defaults to false when the extra is absent, which shows the ended block.
     */
    private boolean isWork;

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 修改状态栏字体颜色为深色
        // Pull-to-refresh and load-more are both disabled, so drag gestures trigger neither; the
        // listener is still registered below.
        matchEndRefresh.setEnableLoadMore(false);  // 禁止上拉加载更多
        matchEndRefresh.setEnableRefresh(false);  // 默认不允许刷新
        matchEndRefresh.setEnableOverScrollBounce(false);  // 禁止回弹
        matchEndRefresh.setEnableOverScrollDrag(false);  // 禁止越界拖动
        matchEndRefresh.setEnableRefresh(false);  // 默认不允许刷新
        matchEndRefresh.setOnLoadMoreListener(this);  // 上拉加载更多
        gameId = getIntent().getStringExtra("gameId");
        isWork = getIntent().getBooleanExtra("isWork", false);
        gameDetailTv.setText(getIntent().getStringExtra("title"));
        // Builds the adapter before the request so success always has a list to add to.
        initRecycler();
        if (isWork) {
            detailWorkingRl.setVisibility(View.VISIBLE);
            detailEndRl.setVisibility(View.GONE);
        } else {
            detailWorkingRl.setVisibility(View.GONE);
            detailEndRl.setVisibility(View.VISIBLE);
        }
        // Relies on mPresenter having been created by initPresenter; gameId is passed as read,
        // even when the extra was missing.
        mPresenter.getGameDetail(gameId);
    }

    private void initRecycler() {
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        recyclerGameMatchEnd.setLayoutManager(recyclerLayoutManager);
        adapter = new RecyclerArrayAdapter<RankDetailBean.DataBean.RankListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses GameDetailViewHolder, whatever the view type.
                return new GameDetailViewHolder(parent, RankingGameDetailActivity.this);
            }
        };
        recyclerGameMatchEnd.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_game_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RankingGameDetailPresenter(this, this);
    }

    @Override
    public void happenError() {

    }

    @OnClick(R.id.go_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void success(RankDetailBean rankDetailBean) {
        // An exception at any step ends the update there; views set before it keep their new
        // values.
        try {
            RankDetailBean.DataBean data = rankDetailBean.getData();
            List<RankDetailBean.DataBean.RankListBean> rankList = data.getRankList();
            // Rows are appended to the adapter's existing items. A null or empty list leaves the
            // list unchanged.
            if (rankList != null && rankList.size() > 0) {
                adapter.addAll(rankList);
            }
            // While the game runs, the label is "后方" with the number of users behind, and the
            // person label is shown. Once it has ended, the label is "NO." with the final rank,
            // and the person label is made invisible, which still keeps its space.
            if (data.isGameWorking()) {
                endHou.setText("后方");
                // Appending an empty string makes the number a string, so setText treats it as
                // text rather than as a string resource id.
                detailNum.setText(data.getAfterUserNumber() + "");
                endPerson.setVisibility(View.VISIBLE);
            } else {
                endHou.setText("NO.");
                detailNum.setText(data.getFinalRankNumber() + "");
                endPerson.setVisibility(View.INVISIBLE);
                String finalPrize = data.getFinalPrize();
                detailEndMoney.setText(finalPrize);
                // 奖励不是数字时缩小字号并隐藏单位
                try {
                    // For example, "100.5" parses and keeps the default size and the unit. Text
                    // that is not a number, or null, throws, which is caught below and shrinks the
                    // text to 16 with the unit hidden.
                    Double.parseDouble(finalPrize);
                } catch (Exception e) {
                    detailEndMoney.setTextSize(16);
                    detail_yuan.setVisibility(View.INVISIBLE);
                }
            }
            detailName.setText(data.getTitle());
            // Set in both branches, but shown only inside the working block, whose visibility came
            // from the intent's isWork.
            double preUserDelta = data.getPreUserDelta();
            detailWorkingRate.setText(NumUtil.percent(preUserDelta) + "");
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }
}
