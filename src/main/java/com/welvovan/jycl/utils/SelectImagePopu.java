/*
 * Shows a full-screen bottom popup with two choices, picking an image or taking a photo, and
 * reports the choice to a listener. The constructor inflates the layout, configures the window and
 * registers this class as the click handler for all four views. onClick always dismisses the popup
 * first and then calls the listener if one is set. showLoca and showLocaRl toggle the popup's
 * visibility.
 */
package com.welvovan.jycl.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovan.jycl.R;

/**
 * 选择上传图片途径 PopupWindow
 */
public class SelectImagePopu extends PopupWindow implements View.OnClickListener{

    private View view;
    private Context mContext;

    private TextView image_camer,image_select,image_cancel;
    private RelativeLayout img_rl;

    public SelectImagePopu(Context context) {
        this.mContext = context;
        // Inflated with a null parent, so the root's layout params come from setWidth and
        // setHeight below rather than from the XML.
        view = LayoutInflater.from(mContext).inflate(R.layout.select_image_popu, null);
        //设置SelectImagePopu的View
        this.setContentView(view);
        // SOFT_INPUT_ADJUST_RESIZE lets the window resize when a soft keyboard appears while the
        // popup is shown.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置SelectImagePopu弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置SelectImagePopu弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置SelectImagePopu弹出窗体可点击
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置SelectImagePopu弹出窗体动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        image_select = (TextView) view.findViewById(R.id.image_select);
        image_camer = (TextView) view.findViewById(R.id.image_camer);
        image_cancel = (TextView) view.findViewById(R.id.image_cancel);
        img_rl = (RelativeLayout) view.findViewById(R.id.img_rl);

        // The same listener serves every view. img_rl is also wired up, so tapping it dismisses
        // the popup the same way the cancel button does.
        image_cancel.setOnClickListener(this);
        image_camer.setOnClickListener(this);
        image_select.setOnClickListener(this);
        img_rl.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Each branch dismisses before calling the listener, so the popup is already closing when
        // camera or gallery work starts. If no listener is set, a tap only dismisses.
        switch (v.getId()){
            case R.id.image_camer:
                dismiss();
                if (mListener!=null)mListener.startCamera();
                break;
            case R.id.image_cancel:
            case R.id.img_rl:
                dismiss();
                break;
            case R.id.image_select:
                dismiss();
                if (mListener!=null)mListener.startSelect();
                break;
        }
    }
    /**
     * Acts as a toggle: a call while the popup is showing hides it instead of showing it again.
     * The anchor view only supplies the window, and the popup sits at the bottom with no offset.
     */
    public void showLoca(LinearLayout bottom){
        if (isShowing()){
            dismiss();
        }else{
            //设置SelectImagePopu弹出窗体的显示位置
            this.showAtLocation(bottom, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Same toggle as showLoca, for callers whose anchor is a RelativeLayout.
     */
    public void showLocaRl(RelativeLayout bottom){
        if (isShowing()){
            dismiss();
        }else{
            //设置SelectImagePopu弹出窗体的显示位置
            this.showAtLocation(bottom, Gravity.BOTTOM, 0, 0);
        }
    }
    /**
     * Stays null until setPopuSelectListener is called, which is why onClick checks it before each
     * call.
     */
    private PopuSelectListener mListener;

    public void setPopuSelectListener(PopuSelectListener listener){
        mListener = listener;
    }

    public interface PopuSelectListener{
        void startSelect();
        void startCamera();
    }
}
