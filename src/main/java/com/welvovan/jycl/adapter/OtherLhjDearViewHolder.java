/*
 * Inflates a fixed row layout; setData ignores its string, so every row shows the layout's static
 * content.
 */
package com.welvovan.jycl.adapter;

import android.view.ViewGroup;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class OtherLhjDearViewHolder extends BaseViewHolder<String> {
    public OtherLhjDearViewHolder(ViewGroup parent) {
        super(parent, R.layout.other_lhj_dear_view_holder);
    }

    @Override
    public void setData(String data) {
    }
}
