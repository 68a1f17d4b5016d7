/*
 * Shows only a 1-based row number in the shared rank-row layout; the bound string itself is not
 * displayed.
 */
package com.welvovan.jycl.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class GameMatchEndViewHolder extends BaseViewHolder<String> {
    /**
     * Row number shown by this holder, taken from its data position, starting at 1.
     */
    private int num = 1;

    private TextView run_pai_num;

    public GameMatchEndViewHolder(ViewGroup parent) {
        super(parent, R.layout.game_run_view_holder);
        run_pai_num = (TextView) $(R.id.run_pai_num);
    }

    @Override
    public void setData(String data) {
        super.setData(data);

        // Adds one to the zero-based position, so the first row reads "1" and the tenth reads
        // "10".
        num = getDataPosition() + 1;
        run_pai_num.setText(num + "");
    }
}
