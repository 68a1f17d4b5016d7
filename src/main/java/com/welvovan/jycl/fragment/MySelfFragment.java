/*
 * Shows the signed-in user's profile page (avatar, nickname, two people counts, three money
 * amounts and up to three badge icons) and opens other screens from its tappable rows. Data comes
 * through MySelfPresenter, which is asked for info in onResume, when the fragment is shown again,
 * and on pull-to-refresh. The presenter answers through success or happenError, and both first
 * stop a running refresh animation. Views are injected through the @BindView fields, so they may
 * only be touched after the layout has been bound.
 */
package com.welvovan.jycl.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.AboutUsActivity;
import com.welvovan.jycl.activity.CapitalDetailActivity;
import com.welvovan.jycl.activity.MyInviteActivity;
import com.welvovan.jycl.activity.MySettingActivity;
import com.welvovan.jycl.activity.PointDetailActivity;
import com.welvovan.jycl.activity.QuestionActivity;
import com.welvovan.jycl.activity.RechargeActivity;
import com.welvovan.jycl.activity.RedPackageActivity;
import com.welvovan.jycl.activity.WithDrawActivity;
import com.welvovan.jycl.base.BaseFragment;
import com.welvovan.jycl.bean.MySelfInfoBean;
import com.welvovan.jycl.contract.MySelfContract;
import com.welvovan.jycl.presenter.MySelfPresenter;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusBar;
import com.welvovan.jycl.utils.StringUtils;
import com.welvovan.jycl.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MySelfFragment extends BaseFragment implements MySelfContract.View, OnRefreshListener {
    @BindView(R.id.top_ll)
    LinearLayout view;
    @BindView(R.id.my_person_icon)
    RoundImageView myPersonIcon;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_foot_num)
    TextView myFootNum;
    @BindView(R.id.my_love_num)
    TextView myLoveNum;
    @BindView(R.id.my_invite_money)
    TextView myInviteMoney;
    @BindView(R.id.my_red_money)
    TextView myRedMoney;
    @BindView(R.id.my_blance_money)
    TextView myBlanceMoney;
    @BindView(R.id.my_zuan)
    ImageView myZuan;
    @BindView(R.id.my_jiang)
    ImageView myJiang;
    @BindView(R.id.my_shi)
    ImageView myShi;
    @BindView(R.id.my_refreshLayout)
    SmartRefreshLayout myRefreshLayout;
    /**
     * Created in initPresenter with this fragment as its view, and used by every fetch path below.
     */
    private MySelfContract.Presenter mPresenter;

    /**
     * Plain factory; the fragment needs no arguments.
     */
    public static MySelfFragment getInStance() {
        return new MySelfFragment();

    }

    @Override
    protected void initPresenter() {
        mPresenter = new MySelfPresenter(getActivity(),this);
    }

    @Override
    protected void initData() {
        // Passes the top LinearLayout to StatusBar for status-bar styling; registering the refresh
        // listener here sends each pull to onRefresh.
        StatusBar.initBarDrawable(getActivity(),view);
        myRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.myself_fragment;
    }

    @Override
    protected LinearLayout getLinearLayout() {
        return null;
    }

    /**
     * The thirteen ids here are the same ones the binding class wires to this method; an id that
     * is added here but missing from the layout makes binding throw.
     */
    @OnClick({R.id.my_invite, R.id.my_money, R.id.my_red, R.id.my_home, R.id.my_tv_invite, R.id.my_tv_recharge,
            R.id.my_tv_withdraw, R.id.my_tv_red_detail, R.id.my_tv_money_detail,
            R.id.my_tv_sore_detail,R.id.my_tv_set, R.id.my_tv_question, R.id.my_tv_about})
    public void onViewClicked(View view) {
        // Each case builds its own Intent. my_home matches but does nothing, and pairs such as
        // my_money and my_tv_money_detail open the same screen.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.my_tv_set:
                 intent = new Intent(getActivity(), MySettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_tv_question:
                intent = new Intent(getActivity(), QuestionActivity.class);
                startActivity(intent);
                break;
            case R.id.my_tv_about:
                intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.my_home:
                break;
            case R.id.my_money:
            case R.id.my_tv_money_detail:
                intent = new Intent(getActivity(), CapitalDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.my_red:
            case R.id.my_tv_red_detail:
                intent = new Intent(getActivity(), RedPackageActivity.class);
                startActivity(intent);
                break;
            case R.id.my_invite:
            case R.id.my_tv_invite:
                intent = new Intent(getActivity(), MyInviteActivity.class);
                startActivity(intent);
                break;
            // Recharge and withdraw are launched through the host activity's startActivity, not
            // the fragment's own.
            case R.id.my_tv_recharge:
                intent = new Intent(getActivity(), RechargeActivity.class);
                getActivity().startActivity(intent);

                break;
            case R.id.my_tv_withdraw:
                intent = new Intent(getActivity(), WithDrawActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.my_tv_sore_detail:
                intent = new Intent(getActivity(), PointDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // A signed-out user triggers no request, so the views keep whatever they last showed.
        if(SharedPrefUtils.getInstance().isLogin()) {
            mPresenter.getInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // With show/hide fragment switching, onResume does not fire when the fragment reappears,
        // so the logged-in fetch is repeated whenever hidden turns false.
        if(!hidden){
            if(SharedPrefUtils.getInstance().isLogin()) {
                mPresenter.getInfo();
            }
        }
    }

    /**
     * Holds the last balance text shown, falling back to "0" when formatting fails.
     */
    private String balanceMoney = "0";
    @Override
    public void success(MySelfInfoBean bean) {
        if(myRefreshLayout.isRefreshing()){
            myRefreshLayout.finishRefresh();
        }
        MySelfInfoBean.DataBean data = bean.getData();

        // A logged-in user without an avatar URL gets the default head image. Otherwise Glide
        // loads the URL into the round view and shows the un_login image as a placeholder until
        // the image arrives.
        if(SharedPrefUtils.getInstance().isLogin() && StringUtils.isEmpty(data.getHeaderImg())){
            myPersonIcon.setImageResource(R.mipmap.defaulthead);
        }else {
            RequestOptions options = RequestOptions.placeholderOf(R.mipmap.un_login);
            Glide.with(this).load(data.getHeaderImg())
                    .apply(options).into(myPersonIcon);
        }
        myName.setText(data.getNickName());
        // Counts get the suffix 人 appended, so a count of 12 is shown as "12人".
        myFootNum.setText(data.getStarCount()+"人");
        myLoveNum.setText(data.getFansCount()+"人");

        // The exact string "0" is shown as is, and any other commission string goes through
        // NumUtil.format2Point. The red packet amount below is shown raw with no formatting.
        if("0".equals(data.getCommission())){
            myInviteMoney.setText("0");
        }else {
            myInviteMoney.setText(NumUtil.format2Point(data.getCommission()));
        }
        if("0".equals(data.getRedpacket())){
            myRedMoney.setText("0");
        }else {
            myRedMoney.setText(""+data.getRedpacket());
        }
        // Only the exact string "0.0000" is shortcut to "0.00"; a balance such as "0" or "0.00"
        // still goes through format2Point.
        if("0.0000".equals(data.getAccountBalance())){
            myBlanceMoney.setText("0.00");
        }else {
            // Any exception thrown by format2Point is caught, and the balance text falls back to
            // "0".
            try{
                balanceMoney = NumUtil.format2Point(data.getAccountBalance());
                myBlanceMoney.setText(balanceMoney);
            }catch (Exception e){
                balanceMoney = "0";
                myBlanceMoney.setText(balanceMoney);
            }
        }

        // All badges are hidden first, then this loop shows those the current data holds.
        // Several known codes and all unknown codes change nothing.
        myZuan.setVisibility(View.GONE);
        myJiang.setVisibility(View.GONE);
        myShi.setVisibility(View.GONE);
        if(data.getTags().size()>0){
            for (MySelfInfoBean.DataBean.TagsBean tag:data.getTags()) {
                // Only three codes map to icons: ying_li_shou_ge_ji to myZuan, pai_wei_niu_ren to
                // myJiang and shi_ming_hui_zhang to myShi. A repeated code just sets the same icon
                // visible again.
                if("ce_lve_da_ka".equals(tag.getTagCode())){

                }else if("ying_li_shou_ge_ji".equals(tag.getTagCode())){
                     myZuan.setVisibility(View.VISIBLE);
                }else if("pai_wei_niu_ren".equals(tag.getTagCode())){
                    myJiang.setVisibility(View.VISIBLE);
                }else if("shi_ming_hui_zhang".equals(tag.getTagCode())){
                    myShi.setVisibility(View.VISIBLE);
                }else if("chu_cu_mao_lu".equals(tag.getTagCode())){

                }else if("ju_ren_jian_mang".equals(tag.getTagCode())){

                }
            }
        }

    }

    @Override
    public void happenError() {
        // On failure only the refresh animation is stopped; the views keep the values from the
        // last success.
        if(myRefreshLayout.isRefreshing()){
            myRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike onResume and onHiddenChanged, a pull fetches without checking the login state.
        mPresenter.getInfo();
    }
}
