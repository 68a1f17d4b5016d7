/*
 * A titleless dialog that shows the risk warning text from a StockInitBean data object and closes
 * on its confirm button.
 */
package com.welvovan.jycl.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.StockInitBean;

/**
 * 风险提示对话框：显示 data.getRiskWarnMessage()，点"我知道了"关闭。
 */
public class WarningDialog extends Dialog {

    public WarningDialog(Context context, StockInitBean.DataBean data) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_view_warning);
        TextView message = findViewById(R.id.warning_dialog_message);
        // data is read here in the constructor, so it must be non-null when the dialog is created.
        message.setText(data.getRiskWarnMessage());
        findViewById(R.id.warning_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
