/*
 * Shows one user in a relation list: an avatar loaded by Glide with a placeholder, a nickname, and
 * a follow button. The button's border, icon, label and colour reflect the relation state. Tapping
 * the button gives the other user's id and the label view to an AttentionOrCancelUserListener, so
 * the owner can run the follow or unfollow request and update the label in place.
 */
package com.welvovan.jycl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.MyHomePageBean;
import com.welvovan.jycl.utils.DisplayUtil;
import com.welvovan.jycl.view.RoundImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class HomePageViewHolder extends BaseViewHolder<MyHomePageBean.DataBean> {

    private RoundImageView page_img;
    private TextView page_name;
    private LinearLayout page_ll;
    private Context mContext;
    private AttentionOrCancelUserListener mListener;
    private ImageView page_img_bg;
    private TextView page_tv;
    private int position;

    public HomePageViewHolder(ViewGroup parent, Context context, int position, AttentionOrCancelUserListener listener) {
        super(parent, R.layout.home_page_fragment_list);
        mContext = context;
        this.position=position;
        mListener = listener;
        page_img = $(R.id.page_img);
        page_name = $(R.id.page_name);
        page_ll = $(R.id.page_ll);
        page_img_bg = $(R.id.page_img_bg);
        page_tv = $(R.id.page_tv);
    }


    @Override
    public void setData(final MyHomePageBean.DataBean data) {
        super.setData(data);
        // The placeholder is shown while the avatar loads, so a recycled row does not keep showing
        // the previous user's picture.
        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.un_login);
        Glide.with(mContext).load(data.getRefHeadImg()).apply(options).into(page_img);
        page_name.setText(data.getRefNickName());
        // State 0 shows "已抱住" with a grey border and tick, 1 shows "抱大腿" in red with a plus icon,
        // and 2 shows "相互抱住" in grey. Any other value changes none of these views, so a recycled
        // row keeps the look of the user bound before it.
        int state = data.getState();
        // mutate() gives this row's background its own drawable state, so changing the stroke does
        // not recolour other views that share the resource. The cast requires the background to be
        // a GradientDrawable, and the stroke is 0.5 dp converted to pixels.
        if (state==0){

            ((GradientDrawable) (page_ll.getBackground().mutate())).setStroke(DisplayUtil.dip2px(mContext,0.5f),
                    Color.parseColor("#BFBFBF"));
            page_img_bg.setImageResource(R.mipmap.gou);
            page_tv.setText("已抱住");
            page_tv.setTextColor(Color.parseColor("#666666"));

        }else if (state==1){

            ((GradientDrawable) (page_ll.getBackground().mutate())).setStroke(DisplayUtil.dip2px(mContext,0.5f),
                    Color.parseColor("#E93030"));
            page_img_bg.setImageResource(R.mipmap.add_red);
            page_tv.setText("抱大腿");
            page_tv.setTextColor(Color.parseColor("#E93030"));

        }else if (state==2){

            ((GradientDrawable) (page_ll.getBackground().mutate())).setStroke(DisplayUtil.dip2px(mContext,0.5f),
                    Color.parseColor("#BFBFBF"));
            page_img_bg.setImageResource(R.mipmap.huxiang);
            page_tv.setText("相互抱住");
            page_tv.setTextColor(Color.parseColor("#666666"));
        }

        page_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    // The label TextView is passed, not the state, so the listener works on the
                    // view as it is currently bound.
                    mListener.attrnOrCancel(data.getRefUserId(),page_tv);
                }
            }
        });

    }


    /**
     * Implemented by the list's owner and called only when a listener was given to the
     * constructor.
     */
    public interface AttentionOrCancelUserListener {
        void attrnOrCancel(String refUserId,TextView textView);
    }
}
