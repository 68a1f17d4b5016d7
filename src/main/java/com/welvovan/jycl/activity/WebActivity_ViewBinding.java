/*
 * Binds WebActivity's WebView and header title from the layout, and forwards debounced clicks on
 * go_back to the activity's no-argument onViewClicked. unbind() clears both fields and that
 * listener, and throws if it is called twice.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View view2131231042;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.web = Utils.findRequiredViewAsType(source, R.id.agree_web, "field 'web'", WebView.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
        view2131231042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web = null;
        target.tvHeadTitle = null;

        // Removing the listener releases its captured reference to the activity.
        view2131231042.setOnClickListener(null);
        view2131231042 = null;
    }
}
