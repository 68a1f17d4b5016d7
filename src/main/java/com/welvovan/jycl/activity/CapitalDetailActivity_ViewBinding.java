/*
 * Binds CapitalDetailActivity's title, tab layout and pager fields from the view tree, and routes
 * a debounced click on the back button to onViewClicked. unbind clears those fields and the back
 * listener, and throws if it is called a second time.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class CapitalDetailActivity_ViewBinding implements Unbinder {
    private CapitalDetailActivity target;

    private View goBackView;

    @UiThread
    public CapitalDetailActivity_ViewBinding(CapitalDetailActivity target) {
        // Searches from the decor view, so the content view must be set before construction.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CapitalDetailActivity_ViewBinding(final CapitalDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.capitalTab = Utils.findRequiredViewAsType(source, R.id.capital_tab, "field 'capitalTab'", TabLayout.class);
        target.capitalVp = Utils.findRequiredViewAsType(source, R.id.capital_vp, "field 'capitalVp'", ViewPager.class);
        // Only the back view is kept, because it is the one view with a listener that unbind must
        // remove.
        view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before anything else makes a second unbind hit the
        // IllegalStateException.
        CapitalDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeadTitle = null;
        target.capitalTab = null;
        target.capitalVp = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
