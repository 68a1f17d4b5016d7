/*
 * Shows a two-button confirmation popup whose text, button labels, cancelability and click
 * callbacks all come from a Builder handed to getInstance. getInstance stores the new instance in
 * the static mDialog, and showDialog adds that stored instance to a FragmentManager. The fragment
 * lifecycle then inflates and binds the layout in onCreateView, fills it from the builder in
 * onViewCreated and sizes the window in onStart. Each button dismisses the popup and then calls
 * its listener method, and onDestroy unbinds the views and clears the shared mDialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvovan.jycl.R;

/**
 * Confirm-style dialog configured by a Builder. Create it with getInstance, which hands over the
 * builder.
 */
public class PaymentDialog extends DialogFragment {
    /**
     * Shared by all instances: getInstance sets it, onDestroy clears it, and showDialog reads it
     * instead of this.
     */
    @SuppressLint("StaticFieldLeak")
    public static PaymentDialog mDialog;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.btn_cancel)
    Button mBtn_cancel;
    @BindView(R.id.btn_confirm)
    Button mBtn_confirm;
    @BindView(R.id.tv_message)
    TextView tv_message;
    /**
     * Set only by getInstance, so it is null when the system recreates the fragment on its own.
     */
    private Builder mBuilder;
    private Unbinder mUnbinder;
    /**
     * Cached in onCreateView; it stays null when no dialog exists, and then onStart skips its
     * sizing.
     */
    private Dialog dialog;
    /**
     * Used in onStart to read the screen width.
     */
    private Activity mContext;

    /**
     * Each call replaces the static mDialog, so showDialog acts on the newest instance.
     */
    public static PaymentDialog getInstance(Builder builder) {
        mDialog = new PaymentDialog();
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
        // Must run before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns; called later, it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleAlphaDialog;
        }
        View view = inflater.inflate(R.layout.payment_dialog, container);
        // Fills the @BindView fields through PaymentDialog_ViewBinding; the returned Unbinder is
        // released in onDestroy.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes an Activity host a precondition; any other Context throws
        // ClassCastException.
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
        // Type 1 shows the builder content in tvContent and type 2 a fixed message in tv_message.
        // Any other value, including the default 0, shows the content as plain text in tv_message.
        if (1 == mBuilder.type) {
            tv_message.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            //设置内容中某一段文字改变颜色
            SpannableString spannableString = null;
            // Empty or null content leaves tvContent with the layout's text.
            if (!TextUtils.isEmpty(mBuilder.content)) {
                spannableString = new SpannableString(mBuilder.content);
                // Colors from index 11 to the end, e.g. a 20-character content gets characters 11
                // to 19 in red; content must have at least 11 characters or setSpan throws.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E93030")), 11, mBuilder.content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (spannableString != null) {
                    tvContent.setText(spannableString);
                }
            }
        } else if (2 == mBuilder.type) {
            tv_message.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            //设置内容中某一段文字改变颜色
            String msg = "您尚未绑定支付宝账号,请前往绑定页面进行支付宝账号绑定";
            SpannableString spannableString = new SpannableString(msg);
            // Colors the fixed message from index 20 to its end.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E93030")), 20, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_message.setText(spannableString);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            tv_message.setText(mBuilder.content);
        }
        // isCancel defaults to false, so without setIsCancel(true) neither back press nor an
        // outside tap closes the popup.
        if (mBuilder.isCancel) {
            setCancelable(true);
        } else {
            setCancelable(false);
        }
        // Null or empty labels keep the layout's button text.
        if (!TextUtils.isEmpty(mBuilder.leftButtonStr)) {
            mBtn_cancel.setText(mBuilder.leftButtonStr);
        }

        if (!TextUtils.isEmpty(mBuilder.rightButtonStr)) {
            mBtn_confirm.setText(mBuilder.rightButtonStr);
        }

        mBtn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before the callback; a builder without a listener throws
                // NullPointerException on either click.
                PaymentDialog.this.dismiss();
                mBuilder.mListener.onClickButtonCancel();
            }
        });
        mBtn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentDialog.this.dismiss();
                mBuilder.mListener.onClickButtonListener();
            }
        });
    }

    public void showDialog(FragmentManager manager) {
        // Acts on the static mDialog, not this, and only when it is not already added, visible or
        // being removed, so repeated calls add no second copy.
        if (mDialog != null && !mDialog.isAdded()
                && !mDialog.isVisible() && !mDialog.isRemoving()) {
            mDialog.show(manager, PaymentDialog.class.getName());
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
        // Clears the shared field whichever instance it points to, so after any instance is
        // destroyed showDialog does nothing until getInstance runs again.
        mDialog = null;
        dialog = null;
    }

    /**
     * Unset fields default to type 0, not cancelable, no listener and no labels.
     */
    public static class Builder {
        private String content;
        private OnClickButtonListener mListener;
        private String leftButtonStr;
        private String rightButtonStr;
        private int type;
        private boolean isCancel;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setonClickButtonListener(OnClickButtonListener l) {
            this.mListener = l;
            return this;
        }

        public Builder setButtonString(String left, String right) {
            this.leftButtonStr = left;
            this.rightButtonStr = right;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setIsCancel(boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }
    }

    public interface OnClickButtonListener {
        void onClickButtonCancel();

        void onClickButtonListener();
    }
}
