/*
 * A titleless dialog for entering a take-profit or stop-loss value. The constructor inflates the
 * layout and wires both buttons. showInput() records the type, sets the title and leaves an empty
 * focused field. Confirm then passes the trimmed text and that type to the listener. Without a
 * showInput() call, mType keeps Java's default 0.
 */
package com.welvovan.jycl.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.utils.ToastUtils;

/**
 * 输入止盈/止损数值的对话框。先 showInput(type) 再 show()；点确定把输入和 type 交给 posClickListener。
 * type 0 为止盈，其他为止损。
 */
public class EditDialog extends Dialog {

    private TextView mTvTitle;
    private EditText mEtInput;
    private int mType;
    private OnPosNegClickListener mListener;

    public EditDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_view_edit);
        mTvTitle = findViewById(R.id.edit_dialog_title);
        mEtInput = findViewById(R.id.edit_dialog_input);
        findViewById(R.id.edit_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.edit_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = mEtInput.getText().toString().trim();
                // Empty or whitespace-only input shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.show("请输入数值");
                    return;
                }
                // The dialog closes before the listener runs, and it closes even when no listener
                // is set; the value is handed over as unparsed text.
                dismiss();
                if (mListener != null) {
                    mListener.posClickListener(value, mType);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Asks for the soft keyboard to be shown when the dialog window appears.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * 准备输入：记下 type，按 type 设置标题并清空输入框。
     */
    public void showInput(int type) {
        mType = type;
        mTvTitle.setText(type == 0 ? "设置止盈" : "设置止损");
        mEtInput.setText("");
        mEtInput.requestFocus();
    }

    public void setOnPosNegClickListener(OnPosNegClickListener listener) {
        this.mListener = listener;
    }

    public interface OnPosNegClickListener {
        void posClickListener(String value, int type);
    }
}
