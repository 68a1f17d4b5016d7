/*
 * Dialog fragment whose content all comes from a Builder. getInstance stores the builder and its
 * cancel flag, and onCreateView inflates the layout without a window title. onViewCreated copies
 * the title, message, button texts and click handling from the builder, and onStart sizes the
 * window. The builder lives only in a field, not in fragment arguments, so it is absent after the
 * system recreates the fragment, and showDialog is the entry point for displaying it.
 */
package com.welvovan.jycl.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.welvovan.jycl.R;

/**
 * 通用提示框:标题,内容,取消/确定按钮。用getInstance(Builder)创建,showDialog显示
 */
public class DialogUtils extends DialogFragment {
    private Builder mBuilder;

    public static DialogUtils getInstance(Builder builder) {
        DialogUtils dialog = new DialogUtils();
        dialog.mBuilder = builder;
        // setCancelable covers both the back key and touches outside the dialog; Builder defaults
        // isCancel to true.
        dialog.setCancelable(builder.isCancel);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature must be dropped before the dialog's content is set, which is why
            // it is done here in onCreateView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dialog_util_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A copy rebuilt by the system after a restart has no builder, so it closes.
        if (mBuilder == null) {
            dismissAllowingStateLoss();
            return;
        }
        TextView tvTitle = view.findViewById(R.id.dialog_util_title);
        TextView tvMessage = view.findViewById(R.id.dialog_util_message);
        TextView tvNegtive = view.findViewById(R.id.dialog_util_negtive);
        TextView tvPositive = view.findViewById(R.id.dialog_util_positive);
        // 没有标题时不显示标题栏
        if (TextUtils.isEmpty(mBuilder.title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mBuilder.title);
        }
        tvMessage.setText(mBuilder.message);
        // Empty negtive or positive text leaves the button text from the layout in place.
        if (!TextUtils.isEmpty(mBuilder.negtive)) {
            tvNegtive.setText(mBuilder.negtive);
        }
        if (!TextUtils.isEmpty(mBuilder.positive)) {
            tvPositive.setText(mBuilder.positive);
        }
        if (mBuilder.isHiddenNegtive) {
            tvNegtive.setVisibility(View.GONE);
        }
        tvNegtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses first and then calls the builder's listener without a null
                // check, so a listener must be set before either button is tapped.
                dismiss();
                mBuilder.mListener.clickNegtive();
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mBuilder.mListener.clickPositive();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // 宽度为屏幕的80%
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Example: a 1080-pixel-wide screen gives a dialog 864 pixels wide, with height
            // following the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showDialog(FragmentManager manager) {
        // Skips showing when this instance is already added, visible or being removed, since
        // adding the same fragment twice throws IllegalStateException; the class name serves as
        // the fragment tag.
        if (!isAdded() && !isVisible() && !isRemoving()) {
            show(manager, DialogUtils.class.getName());
        }
    }

    public static class Builder {
        private String title;
        private String message;
        private String negtive;
        private String positive;
        private boolean isCancel = true;
        private boolean isHiddenNegtive;
        /**
         * The enclosing class reads these fields directly; each setter returns this for chaining.
         */
        private onClickButtonListener mListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setIsCancel(boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }

        public Builder setNegtive(String negtive) {
            this.negtive = negtive;
            return this;
        }

        public Builder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public Builder setIsHiddenNegtive(boolean isHiddenNegtive) {
            this.isHiddenNegtive = isHiddenNegtive;
            return this;
        }

        public Builder setonClickButtonListener(onClickButtonListener listener) {
            this.mListener = listener;
            return this;
        }
    }

    public interface onClickButtonListener {
        void clickNegtive();

        void clickPositive();
    }
}
