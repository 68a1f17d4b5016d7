/*
 * Lists red packet items as tappable tags, each showing "¥" plus the item's real amount, with a
 * background that shows whether it is selected. A tap toggles the tapped item and clears the
 * select flag on every other item, so after a tap at most one is selected. It then redraws the
 * list and reports the position, record id and new selected state to the registered listener. The
 * flags are written into the beans of the list passed to the constructor.
 */
package com.welvovan.jycl.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.RedPackageBean;

import java.util.List;

public class GoldNewIdeaRecyAdapter extends RecyclerView.Adapter<GoldNewIdeaRecyAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The caller's own list. The adapter changes the select flag on its items but never adds or
     * removes entries.
     */
    private List<RedPackageBean.DataBean> mList;

    public GoldNewIdeaRecyAdapter(Context context, List<RedPackageBean.DataBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gold_red_recy_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.red_tv.setText("¥"+mList.get(position).getRealAmount());

        // Selected items get the red_youhui_red background and all others get red_hongbao_reder,
        // so every bind resets the look of a recycled row.
        if (mList.get(position).isSelect()) {
            holder.red_tv.setBackgroundResource(R.mipmap.red_youhui_red);
        } else {
            holder.red_tv.setBackgroundResource(R.mipmap.red_hongbao_reder);
        }


        // The handler uses the position captured at bind time. notifyDataSetChanged rebinds the
        // rows, which replaces these listeners after each change.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, taps do nothing at all: no selection change and no redraw.
                if (mListener != null) {

                    // Example with three items where item 1 is selected: tapping item 1 leaves all
                    // three unselected, while tapping item 2 selects item 2 and clears item 1.
                    for (int i = 0; i < mList.size(); i++) {

                        if (i == position){

                            if (mList.get(position).isSelect()){
                                mList.get(position).setSelect(false);
                            }else {
                                mList.get(position).setSelect(true);
                            }

                        }else {
                            //未被点击的都改为false，保证只有一个选中
                            mList.get(i).setSelect(false);
                        }
                    }

                    // A full redraw is used because up to two rows change background, the old
                    // selection and the new one.
                    notifyDataSetChanged();
                    // isSelect is read after the toggle, so isCheck carries the new state and is
                    // false when the tap deselected the item.
                    mListener.clickRed(position,mList.get(position).getRecordId(),mList.get(position).isSelect());

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView red_tv;

        public MyViewHolder(View view) {
            super(view);
            red_tv = view.findViewById(R.id.red_tv);
        }
    }


    public void setClickRedPackageListener(ClickRedPackageListener listener) {
        mListener = listener;
    }

    private ClickRedPackageListener mListener;

    public interface ClickRedPackageListener {
        //点击
        void clickRed(int position, String recordId,boolean isCheck);
    }


}
