/*
 * Shows a user's medals as six name labels and six description labels, each grey or red according
 * to the tags in the user's info. loadData and pull-to-refresh both ask the presenter for
 * getMyMedal, and the reply is handled in getMyInfoSuccess. That method passes the bean to the
 * hosting activity, stops a running refresh and recolours all twelve labels. The labels are fixed
 * views bound from the layout, so only the six tag codes checked there can change what is shown.
 */
package com.welvovan.jycl.fragment.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.MySelfHomePageActivity;
import com.welvovan.jycl.adapter.MyMedalViewHolder;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.MyHomePageBean;
import com.welvovan.jycl.bean.MySelfInfoBean;
import com.welvovan.jycl.contract.MySelfHomePageContract;
import com.welvovan.jycl.presenter.MySelfHomePagePresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyMedalFragment extends BaseLazyFragment implements MySelfHomePageContract.View, OnRefreshListener {
    private MySelfHomePageContract.Presenter mPresenter;
    private RecyclerArrayAdapter<MySelfInfoBean.DataBean.TagsBean> adapter;
    private boolean isReresh = true;
    @BindView(R.id.recycler_medal)
    EasyRecyclerView recyclerMedal;
    @BindView(R.id.medal_refreshLayout)
    SmartRefreshLayout medalRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.medal_daka_tv)
    TextView medalDakaTv;
    @BindView(R.id.medal_yingli_tv)
    TextView medalYingliTv;
    @BindView(R.id.medal_paiwei_tv)
    TextView medalPaiweiTv;
    @BindView(R.id.medal_shiming_tv)
    TextView medalShimingTv;
    @BindView(R.id.medal_chuchu_tv)
    TextView medalChuchuTv;
    @BindView(R.id.medal_juren_tv)
    TextView medalJurenTv;
    @BindView(R.id.medal_daka_desc)
    TextView medalDakaDesc;
    @BindView(R.id.medal_yingli_desc)
    TextView medalYingliDesc;
    @BindView(R.id.medal_paiwei_desc)
    TextView medalPaiweiDesc;
    @BindView(R.id.medal_shiming_desc)
    TextView medalShimingDesc;
    @BindView(R.id.medal_chuchu_desc)
    TextView medalChuchuDesc;
    @BindView(R.id.medal_juren_desc)
    TextView medalJurenDesc;

    /**
     * Stores position in the arguments bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static MyMedalFragment getInstance(int position) {
        MyMedalFragment fragment = new MyMedalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MySelfHomePagePresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        // Only the refresh listener is attached here; the labels need no setup because each reply
        // resets their colours.
        medalRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerMedal.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<MySelfInfoBean.DataBean.TagsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses MyMedalViewHolder, whatever the viewType.
                return new MyMedalViewHolder(parent, getActivity());
            }
        };
        recyclerMedal.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Requests the medal data; this fragment updates its views only from getMyInfoSuccess.
        mPresenter.getMyMedal();
    }

    @Override
    public void getSuccess(MyHomePageBean bean) {

    }

    /**
     * The cast requires the host to be MySelfHomePageActivity; any other activity throws
     * ClassCastException before the refresh is finished or any label changes.
     */
    @Override
    public void getMyInfoSuccess(MySelfInfoBean bean) {
        ((MySelfHomePageActivity) getActivity()).setData(bean);
        if (medalRefreshLayout.isRefreshing()) {
            medalRefreshLayout.finishRefresh();
        }
        // Every label goes back to the layout's grey first, then the held medals turn red.
        // Unknown tag codes and duplicates have no further effect.
        for (TextView label : new TextView[]{medalDakaTv, medalDakaDesc, medalYingliTv, medalYingliDesc,
                medalPaiweiTv, medalPaiweiDesc, medalShimingTv, medalShimingDesc, medalChuchuTv, medalChuchuDesc,
                medalJurenTv, medalJurenDesc}) {
            // Without this reset, a medal present in an earlier reply but gone from a later one
            // would stay red.
            label.setTextColor(getResources().getColor(R.color.world_tv_gray));
        }
        // An empty tag list leaves all twelve labels grey; a null data object or tag list throws
        // here, after the refresh is finished and the labels are already grey.
        for (MySelfInfoBean.DataBean.TagsBean tag : bean.getData().getTags()) {
            // Calling equals on the literal means a null tag code matches nothing. For example,
            // tags with codes pai_wei_niu_ren and ju_ren_jian_mang turn those two
            // name-and-description pairs red, and the other eight labels stay grey.
            if ("ce_lve_da_ka".equals(tag.getTagCode())) {
                // Both labels of a medal get the same parsed colour, so a name and its description
                // always match.
                medalDakaTv.setTextColor(Color.parseColor("#E93030"));
                medalDakaDesc.setTextColor(Color.parseColor("#E93030"));
            } else if ("ying_li_shou_ge_ji".equals(tag.getTagCode())) {
                medalYingliTv.setTextColor(Color.parseColor("#E93030"));
                medalYingliDesc.setTextColor(Color.parseColor("#E93030"));
            } else if ("pai_wei_niu_ren".equals(tag.getTagCode())) {
                medalPaiweiTv.setTextColor(Color.parseColor("#E93030"));
                medalPaiweiDesc.setTextColor(Color.parseColor("#E93030"));
            } else if ("shi_ming_hui_zhang".equals(tag.getTagCode())) {
                medalShimingTv.setTextColor(Color.parseColor("#E93030"));
                medalShimingDesc.setTextColor(Color.parseColor("#E93030"));
            } else if ("chu_cu_mao_lu".equals(tag.getTagCode())) {
                medalChuchuTv.setTextColor(Color.parseColor("#E93030"));
                medalChuchuDesc.setTextColor(Color.parseColor("#E93030"));
            } else if ("ju_ren_jian_mang".equals(tag.getTagCode())) {
                medalJurenTv.setTextColor(Color.parseColor("#E93030"));
                medalJurenDesc.setTextColor(Color.parseColor("#E93030"));
            }
        }

    }

    @Override
    public void happenError() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isReresh = true;
        // Fetches the same data as loadData; the spinner started by the pull is stopped in
        // getMyInfoSuccess.
        mPresenter.getMyMedal();
    }

    @Override
    public void attenOrCancelsuccess() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_medal_recy_fragment;
    }

}
