package com.welvovan.jycl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.MessageBean;
import com.welvovan.jycl.view.RoundImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Binds a message row. A null user name marks a system message.
 */
public class MessageViewHolder extends BaseViewHolder<MessageBean.DataBean.ListBean> {

    private RoundImageView message_icon;
    private View message_dot;
    private TextView message_title;
    private TextView message_content;
    private LinearLayout message_ll;
    private TextView mTvMessageTime;
    private ReadMessageListener mListener;
    private Context mContext;

    public interface ReadMessageListener{
        void readMessage(String messageId,View view);
    }
    public MessageViewHolder(ViewGroup parent, Context context, ReadMessageListener listener) {
        super(parent, R.layout.message_view_holder_layout);
        mContext = context;
        mListener = listener;
        message_icon = $(R.id.message_icon);
        message_dot = $(R.id.message_dot);
        message_title = $(R.id.message_title);
        message_content = $(R.id.message_content);
        message_ll = $(R.id.message_ll);
        mTvMessageTime = $(R.id.message_time);

    }

    @Override
    public void setData(final MessageBean.DataBean.ListBean data) {
        if (data.getUserName() != null){
            RequestOptions options = RequestOptions
                    .placeholderOf(R.mipmap.un_login);
            Glide.with(mContext).load(data.getHeadImage()).apply(options).into(message_icon);
            // An 11-character name is masked like a phone number. It keeps characters 0-2 and
            // 7-10, so "13812345678" shows "138****5678".
            if (data.getUserName().length() == 11){
                String phoneNum = data.getUserName().substring(0,3) + "****" +
                        data.getUserName().substring(7,11);
                message_title.setText(phoneNum);
            }else {
                message_title.setText(data.getUserName());
            }
        }else {
            // System messages use a fixed title and a local icon instead of a loaded avatar.
            message_title.setText("系统消息");
            message_icon.setImageResource(R.mipmap.system_msg_icon);
        }
        // Concatenating with "" turns the time into text whatever its type, and a null time
        // becomes "null".
        mTvMessageTime.setText(data.getCreateTime() + "");
        message_content.setText(data.getContent());
        // The dot shows only when the status is exactly "success". Any other value, null included,
        // hides it, which also resets a recycled row.
        if ("success".equals(data.getSendStatus())){
            message_dot.setVisibility(View.VISIBLE);
        }else {
            message_dot.setVisibility(View.GONE);
        }
        message_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    // The dot view is passed along with the id, so the receiver can update this
                    // row's dot.
                    mListener.readMessage(data.getMessageId(),message_dot);
                }
            }
        });
    }
}
