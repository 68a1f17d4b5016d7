/*
 * Shows a one-button notice popup with a checkbox, configured by a Builder passed to getInstance.
 * onCreateView inflates dialog_strategy and binds views, onViewCreated takes the text either from
 * the builder's message or from one of three built-in texts chosen by the type string, and onStart
 * sizes the window. Checkbox changes and the confirm tap go to the builder's listener. The static
 * mDialog links getInstance, showDialog and onDestroy.
 */
package com.welvovan.jycl.dialog;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvovan.jycl.R;
import com.welvovan.jycl.utils.DialogUtils;

/**
 * Notice dialog with an optional checkbox. Build it with getInstance, which hands over the builder.
 */
public class StrategyDialog extends DialogFragment {
    /**
     * Set by getInstance, read by showDialog and cleared in onDestroy of any instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static StrategyDialog mDialog;
    @BindView(R.id.tv_message)
    TextView mTvMsg;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.btn_confirm)
    Button mBtn_confirm;
    /**
     * Null when the system recreates the fragment without getInstance.
     */
    private Builder mBuilder;
    private Unbinder mUnbinder;
    /**
     * Stays null if onCreateView found no dialog, and then onStart does nothing.
     */
    private Dialog dialog;
    private Activity mContext;

    public static StrategyDialog getInstance(Builder builder) {
        mDialog = new StrategyDialog();
        mDialog.mBuilder = builder;
        return mDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        dialog = getDialog();
        if (dialog == null) {
            return null;
        }
        // Has to precede the dialog's setContentView, which happens after onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleAlphaDialog;
        }
        View view = inflater.inflate(R.layout.dialog_strategy, container);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws ClassCastException.
        mContext = (Activity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dialog.getWindow() != null)
                dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ActionBar.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A copy rebuilt by the system after a restart has no builder, so it closes.
        if (mBuilder == null) {
            dismissAllowingStateLoss();
            return;
        }
        // A non-empty message wins over type: it is shown as plain text, the confirm label is used
        // only here, and the checkbox keeps its layout visibility.
        if (!TextUtils.isEmpty(mBuilder.message)) {
            mTvMsg.setText(mBuilder.message);
            if (!TextUtils.isEmpty(mBuilder.confirm)) {
                mBtn_confirm.setText(mBuilder.confirm);
            }
        } else {
            SpannableString text = null;
            // Each plain type and its qualifier_ variant share one text; an unknown type leaves
            // text null, so the layout's text and button label stay.
            if ("strategy_1".equals(mBuilder.type) || "qualifier_strategy_1".equals(mBuilder.type)) {
                mCheckBox.setVisibility(View.VISIBLE);
                mBtn_confirm.setText("确定");
                text = new SpannableString("按照嘉盈策略策略撮合相关协议，交易日最后5分钟不提供策略撮合服务。");
                // Red covers indexes 20 to 22 of the fixed text, since the end index 23 is
                // exclusive.
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#E93030")), 20, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("guide_certification".equals(mBuilder.type) || "qualifier_guide_certification".equals(mBuilder.type)) {
                mCheckBox.setVisibility(View.GONE);
                mBtn_confirm.setText("我知道了");
                text = new SpannableString("今日有策略即将过期，14点45分跟投人将卖出策略，请及时延期策略。");
                // Red covers indexes 28 to 31.
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#E93030")), 28, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("strategy_stop_loss".equals(mBuilder.type) || "qualifier_strategy_stop_loss".equals(mBuilder.type)) {
                mCheckBox.setVisibility(View.GONE);
                mBtn_confirm.setText("我知道了");
                text = new SpannableString("您有策略即将到达止损价，跟投人即将卖出策略，请尽快调整止损价格。");
                // Red covers indexes 25 to 28.
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#E93030")), 25, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (text != null) {
                mTvMsg.setText(text);
            }

        }

        // Registered on every path, even where the checkbox is hidden; a builder without a
        // listener throws NullPointerException on a toggle.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBuilder.mListener.onCheckedListener(isChecked);
            }
        });

        mBtn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, the reverse of PaymentDialog's order.
                mBuilder.mListener.onClickButtonListener();
                StrategyDialog.this.dismiss();
            }
        });
    }

    public void showDialog(FragmentManager manager) {
        // Checks the static instance, so a call on any instance shows the newest one, and only
        // once.
        if (mDialog != null && !mDialog.isAdded()
                && !mDialog.isVisible() && !mDialog.isRemoving()) {
            // The tag is DialogUtils' class name, not this class's.
            mDialog.show(manager, DialogUtils.class.getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Afterwards showDialog does nothing until getInstance is called again.
        mDialog = null;
        dialog = null;
    }

    public static class Builder {
        private String message;
        private String type;
        private String confirm;
        private OnClickButtonListener mListener;

        /**
         * Message and type are set together; pass an empty message to get the built-in text for
         * the type.
         */
        public Builder setMessage(String msg, String type) {
            this.message = msg;
            this.type = type;
            return this;
        }

        public Builder setonClickButtonListener(OnClickButtonListener l) {
            this.mListener = l;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }
    }

    public interface OnClickButtonListener {
        void onClickButtonListener();

        void onCheckedListener(boolean isChecked);
    }
}
