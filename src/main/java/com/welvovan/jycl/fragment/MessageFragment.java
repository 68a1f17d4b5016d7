/*
 * Shows a paged list of messages filtered by type, with pull-down refresh and load-more on the
 * same SmartRefreshLayout. Requests go to MessagePresenter.getMessageList(pageNum, messageType,
 * flag), and results come back in getMsgSuccess. That method replaces the list when isRefresh is
 * set and appends otherwise. The click handler, the lifecycle callbacks and the refresh listeners
 * all share pageNum, pageAll, messageType and isRefresh, so each caller sets pageNum and isRefresh
 * before it requests. Reading one message or all messages also goes through the presenter, and a
 * full read is announced to other listeners through RxBusUtil.
 */
package com.welvovan.jycl.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.MessageViewHolder;
import com.welvovan.jycl.base.BaseFragment;
import com.welvovan.jycl.base.Event;
import com.welvovan.jycl.bean.MessageBean;
import com.welvovan.jycl.contract.MessageContract;
import com.welvovan.jycl.presenter.MessagePresenter;
import com.welvovan.jycl.utils.DisplayUtil;
import com.welvovan.jycl.utils.RxBusUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 消息的fragment
 */

public class MessageFragment extends BaseFragment implements MessageContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.message_all)
    TextView messageAll;
    @BindView(R.id.message_liang)
    TextView messageLiang;
    @BindView(R.id.message_ding)
    TextView messageDing;
    @BindView(R.id.message_sys)
    TextView messageSys;
    @BindView(R.id.message_recy)
    EasyRecyclerView messageRecy;
    @BindView(R.id.message_ll)
    LinearLayout messageLl;
    @BindView(R.id.top_ll)
    LinearLayout view;
    @BindView(R.id.message_refreshLayout)
    SmartRefreshLayout messageRefreshLayout;
    private MessageContract.Presenter mPresenter;
    private RecyclerArrayAdapter<MessageBean.DataBean.ListBean> adapter;
    /**
     * The 1-based page requested most recently. Every reload path resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Total pages from the last successful response. It stays 0 until one arrives, so a load-more
     * before then stops at once.
     */
    private int pageAll;
    //默认所有
    private String messageType = null;
    //是否为刷新（收到数据时先清空列表）
    private boolean isRefresh = true;
    //判断是否是首次进入
    private boolean isFirst = true;

    public static MessageFragment getInStance() {
        return new MessageFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessagePresenter(getActivity(), this);
        // Requests page 1 of all types as soon as the presenter exists. The third argument is true
        // here and in the filter clicks, and false for refresh, load-more and resume reloads.
        mPresenter.getMessageList(pageNum, messageType, true);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears isFirst and leaves the first load to initPresenter. Later
        // resumes reload page 1 of the current filter when logged in, and isRefresh makes the
        // result replace the list.
        if (!isFirst) {
            if (SharedPrefUtils.getInstance().isLogin()) {
                isRefresh = true;
                pageNum = 1;
                mPresenter.getMessageList(pageNum, messageType, false);
            }
        }
        isFirst = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show do not pass through onResume, so becoming visible repeats the same
        // logged-in reload of page 1.
        if (!hidden) {
            if (SharedPrefUtils.getInstance().isLogin()) {
                isRefresh = true;
                pageNum = 1;
                mPresenter.getMessageList(pageNum, messageType, false);
            }
        }
    }

    @Override
    protected void initData() {
        //适配
        StatusBar.init(getActivity(), view);
        //设置recycler属性
        initRecycler();
        messageRefreshLayout.setOnRefreshListener(this);
        messageRefreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Draws a 0.5dp divider with 18dp padding on each side, converted to pixels for this
        // screen.
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#E2E2E2"), DisplayUtil.dip2px(getActivity(), 0.5f), DisplayUtil.dip2px(getActivity(), 18f), DisplayUtil.dip2px(getActivity(), 18f));
        messageRecy.addItemDecoration(divider);
        messageRecy.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<MessageBean.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each created holder gets a listener that forwards a single read to the
                // presenter, with the message id and the item's view.
                return new MessageViewHolder(parent, getActivity(), new MessageViewHolder.ReadMessageListener() {
                    @Override
                    public void readMessage(String msgId, View view) {
                        mPresenter.readMsg(msgId, view);
                    }
                });
            }
        };
        messageRecy.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected LinearLayout getLinearLayout() {
        return null;
    }

    /**
     * Filter clicks clear the list before requesting, so the list starts empty even if isRefresh
     * is still false from an earlier load-more.
     */
    @OnClick({R.id.message_sys, R.id.message_ding, R.id.message_liang, R.id.message_all, R.id.message_read, R.id.message_shuai, R.id.mesage_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resets to all types and page 1, but leaves the four labels' colors unchanged.
            case R.id.mesage_num:
                adapter.clear();
                messageType = null;
                pageNum = 1;
                mPresenter.getMessageList(pageNum, messageType, true);
                break;
            case R.id.message_sys:
                adapter.clear();
                // The chosen label takes the highlight color and the other three take the plain
                // one. The same pattern repeats for each filter.
                messageAll.setTextColor(Color.parseColor("#A7A7A7"));
                messageLiang.setTextColor(Color.parseColor("#A7A7A7"));
                messageDing.setTextColor(Color.parseColor("#A7A7A7"));
                messageSys.setTextColor(Color.parseColor("#FA5C2E"));
                messageType = "system";
                pageNum = 1;
                mPresenter.getMessageList(pageNum, messageType, true);
                break;
            // Tapping this label does nothing.
            case R.id.message_ding:
                break;
            case R.id.message_liang:
                adapter.clear();
                messageAll.setTextColor(Color.parseColor("#A7A7A7"));
                messageLiang.setTextColor(Color.parseColor("#FA5C2E"));
                messageDing.setTextColor(Color.parseColor("#A7A7A7"));
                messageSys.setTextColor(Color.parseColor("#A7A7A7"));
                messageType = "strategy";
                pageNum = 1;
                mPresenter.getMessageList(pageNum, messageType, true);
                break;
            case R.id.message_all:
                adapter.clear();
                messageAll.setTextColor(Color.parseColor("#FA5C2E"));
                messageLiang.setTextColor(Color.parseColor("#A7A7A7"));
                messageDing.setTextColor(Color.parseColor("#A7A7A7"));
                messageSys.setTextColor(Color.parseColor("#A7A7A7"));
                messageType = null;
                pageNum = 1;
                mPresenter.getMessageList(pageNum, messageType, true);
                break;
            case R.id.message_read:
                // Success comes back through readAllSuccess, which reloads the list.
                mPresenter.readMsgAll();
                break;
            case R.id.message_shuai:
                // Toggles messageLl: GONE becomes VISIBLE, and VISIBLE or INVISIBLE becomes GONE.
                if (messageLl.getVisibility() == View.GONE) {
                    messageLl.setVisibility(View.VISIBLE);
                } else {
                    messageLl.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void happenError() {
        // On failure, only indicators that are actually running are stopped, and a failed
        // load-more steps pageNum back. The list keeps its current items.
        if (messageRefreshLayout.isRefreshing()) {
            messageRefreshLayout.finishRefresh();
        }
        if (messageRefreshLayout.isLoading()) {
            // For example, if page 3 fails, pageNum goes back to 2, so the next load-more asks for
            // page 3 again.
            pageNum -= 1;
            messageRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void getMsgSuccess(MessageBean messageBean) {
        // pageAll is updated on every response, so a change in the page total takes effect on the
        // next load-more.
        pageAll = messageBean.getData().getPages();
        // The list is cleared only once data has arrived, so a failed refresh leaves the old items
        // in place.
        if (isRefresh) {
            adapter.clear();
        }
        if (messageRefreshLayout.isRefreshing()) {
            messageRefreshLayout.finishRefresh();
        }
        if (messageRefreshLayout.isLoading()) {
            messageRefreshLayout.finishLoadMore();
        }
        // Added after any clear, so a refresh shows only the new page 1, while a load-more adds
        // below the existing items.
        adapter.addAll(messageBean.getData().getList());
    }

    @Override
    public void readAllSuccess() {
        pageNum = 1;
        // Other subscribers on the bus receive an Event tagged "read". The list is then cleared
        // and page 1 of the current filter is reloaded.
        RxBusUtil.getInstance().post(new Event("read"));
        adapter.clear();
        mPresenter.getMessageList(pageNum, messageType, true);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNum is advanced before the bound check. With pageAll 3 and pageNum 3, it becomes 4,
        // the loader is closed and no request is made. pageNum then stays past the end until a
        // refresh or filter change resets it.
        pageNum += 1;
        // Set to false so that getMsgSuccess appends instead of replacing.
        isRefresh = false;
        if (pageNum > pageAll) {
            messageRefreshLayout.finishLoadMore();
            return;
        }
        mPresenter.getMessageList(pageNum, messageType, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts from page 1 with isRefresh set, so the response replaces the whole list.
        pageNum = 1;
        isRefresh = true;
        mPresenter.getMessageList(pageNum, messageType, false);
    }
}
