/*
 * A titleless dialog that fills a LinearLayout with one text row per ex-rights field of
 * ExcludeBean's data. A null bean or null data gives a single placeholder row instead, and the
 * close button dismisses the dialog. Rows are built in code, so they appear in the order of the
 * addRow calls.
 */
package com.welvovan.jycl.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.ExcludeBean;

/**
 * 除权除息信息对话框：逐行列出 ExcludeBean.data 的各项，空值显示 "--"。
 */
public class ExcludeDialog extends Dialog {

    public ExcludeDialog(Context context, ExcludeBean bean) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_view_exclude);
        LinearLayout content = findViewById(R.id.exclude_dialog_content);
        ExcludeBean.DataBean data = bean == null ? null : bean.getData();
        if (data == null) {
            addRow(content, "暂无除权信息");
        } else {
            addRow(content, "类型：" + value(data.getExcludeType()));
            addRow(content, "详情：" + value(data.getDetail()));
            addRow(content, "派息（每10股）：" + value(data.getDividend()));
            addRow(content, "股权登记日：" + value(data.getDateOfRecord()));
            addRow(content, "发行日：" + value(data.getIssueStockDate()));
            addRow(content, "新发股数：" + value(data.getIssueStockQuantity()));
            addRow(content, "转增股数：" + value(data.getTransferStockQuantity()));
            addRow(content, "转增日：" + value(data.getTransferStockDate()));
            addRow(content, "发放流通股至账户：" + value(data.getCirculationDate()));
        }
        findViewById(R.id.exclude_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Maps both null and empty strings to "--", so no row ends with only its label.
     */
    private static String value(String s) {
        return TextUtils.isEmpty(s) ? "--" : s;
    }

    private void addRow(LinearLayout content, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Opaque dark grey, written as ARGB.
        tv.setTextColor(0xff333333);
        // 6dp converted to pixels and truncated: density 2.0 gives 12px above and below each row,
        // density 1.5 gives 9.
        int padding = (int) (6 * getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(0, padding, 0, padding);
        content.addView(tv);
    }
}
