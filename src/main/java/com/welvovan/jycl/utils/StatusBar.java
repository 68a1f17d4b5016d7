/*
 * Makes the translucent status bar area match the title bar by sizing a placeholder view to the
 * status bar's height and giving it a color or drawable. Each public method differs only in the
 * parent's layout type and the background it applies. All of them do nothing below KitKat and get
 * the height from getBarHight.
 */
package com.welvovan.jycl.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvovan.jycl.R;

/**
 * 设置通知栏和标题栏为同一颜色
 */
public class StatusBar {

    /**
     * 默认通知栏颜色已经设置
     * */
    public static void init(Activity activity, LinearLayout layout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With FLAG_TRANSLUCENT_STATUS, content draws under the status bar, so the placeholder
            // view must fill exactly that strip.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // If the system dimension cannot be found, this is 0 and the placeholder collapses to
            // zero height.
            int barHight = getBarHight(activity);
            // getLayoutParams returns the parent's params type, so this cast needs the passed
            // layout to sit inside a LinearLayout parent, or a ClassCastException is thrown.
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            layout.setBackgroundColor(activity.getResources().getColor(R.color.app_title_bar));//通知栏出来
            titleParams.height = barHight;
            // setLayoutParams is called again so the new height takes effect on the next layout
            // pass.
            layout.setLayoutParams(titleParams);
        }
    }

    /**
     * 默认通知栏颜色已经设置
     * */
    public static void initHight(Activity activity, RelativeLayout layout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int barHight = getBarHight(activity);
            // The cast needs a RelativeLayout parent for the passed view, not just a
            // RelativeLayout view.
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            layout.setBackgroundColor(activity.getResources().getColor(R.color.app_title_bar));//通知栏出来
            titleParams.height = barHight;
            layout.setLayoutParams(titleParams);
        }
    }

    /**
     * Same as init, but with a caller-supplied color value instead of the app title bar color.
     */
    public static void setBarColor(Activity activity, LinearLayout layout,int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int barHight = getBarHight(activity);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            layout.setBackgroundColor(color);//通知栏出来
            titleParams.height = barHight;
            layout.setLayoutParams(titleParams);
        }
    }

    /**
     * RelativeLayout-parent version of setBarColor.
     */
    public static void setBarColorR(Activity activity, RelativeLayout layout,int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int barHight = getBarHight(activity);
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            layout.setBackgroundColor(color);//通知栏出来
            titleParams.height = barHight;
            layout.setLayoutParams(titleParams);
        }
    }

    /**
     * Uses a drawable background instead of a flat color, for title bars that are not one solid
     * color.
     */
    public static void initBarDrawable(Activity activity, LinearLayout layout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int barHight = getBarHight(activity);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            layout.setBackgroundResource(R.drawable.my_bar_bg_shape);//通知栏出来
            titleParams.height = barHight;
            layout.setLayoutParams(titleParams);
        }
    }

    /**
     * RelativeLayout-parent version of initBarDrawable.
     */
    public static void initBarDrawableRl(Activity activity, RelativeLayout layout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int barHight = getBarHight(activity);
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            layout.setBackgroundResource(R.drawable.my_bar_bg_shape);//通知栏出来
            titleParams.height = barHight;
            layout.setLayoutParams(titleParams);
        }
    }

    /**
     * Same sizing as initBarDrawableRl, with the invite drawable as background.
     */
    public static void initBarInvite(Activity activity, RelativeLayout layout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int barHight = getBarHight(activity);
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            layout.setBackgroundResource(R.drawable.my_invite_shape);//通知栏出来
            titleParams.height = barHight;
            layout.setLayoutParams(titleParams);
        }
    }

    /**
     * Reads the platform's own "status_bar_height" dimension through getIdentifier and returns it
     * in pixels for the current screen density.
     */
    public static int getBarHight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, so any positive value is a
        // valid ID.
        if (resourceId > 0) {
            // 获取成功
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
