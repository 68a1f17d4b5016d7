/*
 * Shows a paged list of invited users, with a header of totals, backed by MyInvitePresenter.
 * initData sets up the refresh layout, adapter and header, then requests page 1; the presenter
 * answers through getSuccess or happenError. pageNum is the page last requested and pageAll the
 * page count from the latest response. Pull-to-refresh resets pageNum to 1 and replaces the list,
 * while load-more advances pageNum and appends. Whether a response replaces or appends depends on
 * which indicator of the refresh layout is active when it arrives.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.MyInviteViewHolder;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.MyInviteBean;
import com.welvovan.jycl.bean.MyShowBean;
import com.welvovan.jycl.contract.MyInviteContract;
import com.welvovan.jycl.presenter.MyInvitePresenter;
import com.welvovan.jycl.utils.StatusBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyInviteActivity extends BaseActivity implements MyInviteContract.View, OnRefreshListener,OnLoadMoreListener{
    @BindView(R.id.top_ll)
    RelativeLayout topLl;
    @BindView(R.id.recycler_invite)
    EasyRecyclerView recyclerInvite;
    @BindView(R.id.invite_refreshLayout)
    SmartRefreshLayout inviteRefreshLayout;
    @BindView(R.id.invite_no_data_img)
    ImageView inviteNoDataImg;
    private MyInviteContract.Presenter mPresenter;
    private RecyclerArrayAdapter<MyInviteBean.DataBean.PageInfoBean.ListBean> adapter;
    private View viewHeader;
    private TextView invite_person;
    private TextView inviter_money;
    private TextView invite_now;
    /**
     * Total pages reported by the last successful response. It is 0 until the first response
     * arrives, so a load-more before then ends without sending a request.
     */
    private int pageAll;
    /**
     * Page last requested, counted from 1.
     */
    private int pageNum=1;

    @Override
    protected void initPresenter() {
        mPresenter = new MyInvitePresenter(this, this);
    }

    @Override
    protected void initData() {
        StatusBar.initBarInvite(this, topLl);
        inviteRefreshLayout.setOnLoadMoreListener(this);
        inviteRefreshLayout.setOnRefreshListener(this);
        // initRecycler must run before addHead, because addHead attaches the header to the adapter
        // that initRecycler creates.
        initRecycler();
        addHead();
        mPresenter.getInviteList(pageNum);
    }

    private void initRecycler() {
        inviteRefreshLayout.setEnableLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerInvite.setLayoutManager(manager);
        // Every row uses MyInviteViewHolder, whatever its view type.
        adapter = new RecyclerArrayAdapter<MyInviteBean.DataBean.PageInfoBean.ListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyInviteViewHolder(parent,MyInviteActivity.this);
            }
        };
        recyclerInvite.setAdapter(adapter);
    }

    private void addHead() {
        // Inflated without a parent and handed back as the header view. Its three TextViews are
        // kept so getSuccess can fill in the totals directly.
        viewHeader = LayoutInflater.from(this).inflate(R.layout.my_invite_head_view, null);
        invite_person = viewHeader.findViewById(R.id.invite_person);
        inviter_money = viewHeader.findViewById(R.id.inviter_money);
        invite_now = viewHeader.findViewById(R.id.invite_now);
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return viewHeader;
            }

            // Nothing is bound here; the header's numbers are written straight to the kept
            // TextViews when data arrives.
            @Override
            public void onBindView(View headerView) {

            }
        });
        invite_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyInviteActivity.this, ShowUsActivity.class);
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.go_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    public void happenError() {
        // Stops whichever indicator is running so the layout does not stay in its refreshing or
        // loading state. A failed load-more steps pageNum back, so the same page is asked again.
        if (inviteRefreshLayout.isRefreshing()) {
            inviteRefreshLayout.finishRefresh();

        }
        if (inviteRefreshLayout.isLoading()){
            pageNum--;
            inviteRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getShowSuccess(MyShowBean myShowBean) {

    }

    @Override
    public void getSuccess(MyInviteBean myInviteBean) {
        // A refresh result clears the old rows before page 1 is added again.
        if (inviteRefreshLayout.isRefreshing()){
            inviteRefreshLayout.finishRefresh();
            adapter.clear();
        }
        if (inviteRefreshLayout.isLoading()){
            inviteRefreshLayout.finishLoadMore();
        }
        MyInviteBean.DataBean dataBean = myInviteBean.getData();
        pageAll = dataBean.getPageInfo().getPages();
        // Both totals are turned into text by string concatenation.
        invite_person.setText(dataBean.getInvitedCount()+"");
        inviter_money.setText(dataBean.getTotalProfit()+"");
        // The no-data image appears only when the adapter has no rows at all, so an empty last
        // page after earlier rows keeps the list showing. Example: a refresh that returns an empty
        // list first clears the adapter, which leaves size 0, so the image is shown.
        if (dataBean.getPageInfo().getList().size()>0){
            inviteNoDataImg.setVisibility(View.GONE);
            adapter.addAll(dataBean.getPageInfo().getList());
        }else{
            if (adapter.getAllData().size()==0)
            inviteNoDataImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pageAll 3 and pageNum 3, pageNum becomes 4, no request is sent and the
        // loading indicator is closed.
        pageNum++;
        if (pageNum>pageAll){
            inviteRefreshLayout.finishLoadMore();
        }else{
            mPresenter.getInviteList(pageNum);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset to 1 so that later load-mores continue from page 2.
        pageNum = 1;
        mPresenter.getInviteList(pageNum);
    }
}
