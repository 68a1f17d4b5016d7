// Stand-in for EasyRecyclerView's BaseViewHolder (com.jude:easyrecyclerview, not served by any reachable registry).
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** Set by RecyclerArrayAdapter when it creates the holder; its header count is left out of getDataPosition. */
    RecyclerArrayAdapter mOwner;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** The index in the adapter's data, headers excluded. */
    protected int getDataPosition() {
        int position = getAdapterPosition();
        return mOwner == null ? position : position - mOwner.getHeaderCount();
    }
}
