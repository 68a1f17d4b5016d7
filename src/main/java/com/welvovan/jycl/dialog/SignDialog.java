/*
 * Shows a daily sign-in dialog. When its view is created, it asks SignInPresenter for this month's
 * sign-in data and renders it as text, and one button signs the user in. The presenter calls
 * success() with a SignBean to fill the text and button. It calls signSuccess() after a sign-in,
 * which disables the button and fetches the data again so the text refreshes.
 */
package com.welvovan.jycl.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.SignBean;
import com.welvovan.jycl.contract.SignInContract;
import com.welvovan.jycl.presenter.SignInPresenter;
import com.welvovan.jycl.utils.StringUtils;
import com.welvovan.jycl.utils.ToastUtils;

import java.util.List;

/**
 * 每日签到对话框：打开时查询本月签到信息，显示在 mContentView 中；点击 mTvSign 签到。
 * 用法：new SignDialog().show(getSupportFragmentManager(), "SignDialog")。
 */
public class SignDialog extends DialogFragment implements SignInContract.View {

    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.fl_View)
    FrameLayout mContentView;
    private TextView mTvSignInfo;
    private Unbinder mUnbinder;
    private SignInContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_sign, container, false);
        // The Unbinder is kept for onDestroyView. Unbinding resets the bound views to null, and
        // both callbacks test for that.
        mUnbinder = ButterKnife.bind(this, view);
        mTvSignInfo = mContentView.findViewById(R.id.tv_sign_info);
        mTvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.startSign();
            }
        });
        // The click listener reads mPresenter only on a click, which can come only after this
        // method returns, by which point mPresenter is set.
        mPresenter = new SignInPresenter(getActivity(), this);
        mPresenter.getSignInfo(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    //本月签到信息
    @Override
    public void success(SignBean bean) {
        // 请求返回前对话框已关闭
        if (mTvSign == null || bean.getData() == null) return;
        SignBean.DataBean data = bean.getData();
        StringBuilder sb = new StringBuilder();
        // For continuousDays 2, signDays [1, 2] and todayPoint "10", the text has three lines: a
        // 2-day streak, days 1 and 2 joined by the 、 separator each with the 日 suffix, and a
        // 10-point reward.
        sb.append("已连续签到 ").append(data.getContinuousDays()).append(" 天\n本月已签到：");
        List<Integer> days = data.getSignDays();
        if (days == null || days.isEmpty()) {
            sb.append("无");
        } else {
            for (int i = 0; i < days.size(); i++) {
                if (i > 0) sb.append("、");
                sb.append(days.get(i)).append("日");
            }
        }
        // The reward line is left out when StringUtils.isEmpty reports todayPoint empty.
        if (!StringUtils.isEmpty(data.getTodayPoint())) {
            sb.append("\n今日签到可得 ").append(data.getTodayPoint()).append(" 积分");
        }
        mTvSignInfo.setText(sb.toString());
        setSigned(data.isSignedToday());
    }

    //签到成功
    @Override
    public void signSuccess(String signPoint) {
        // The toast comes before the null check, so it appears even if the dialog was already
        // closed.
        ToastUtils.show("签到成功，获得" + signPoint + "积分");
        if (mTvSign == null) return;
        setSigned(true);
        // Refetching lets the server's data replace the button state just set locally and redraws
        // the text.
        mPresenter.getSignInfo(false);
    }

    private void setSigned(boolean signed) {
        // Being signed both relabels the button and disables it, so it cannot be tapped again
        // while today counts as signed.
        mTvSign.setText(signed ? "今日已签到" : "签到");
        mTvSign.setEnabled(!signed);
    }

    @Override
    public BaseView getBaseView() {
        return this;
    }

    @Override
    public void happenError() {

    }
}
