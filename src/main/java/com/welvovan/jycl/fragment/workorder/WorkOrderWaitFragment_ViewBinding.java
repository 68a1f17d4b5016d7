/*
 * Connects the two annotated view fields of WorkOrderWaitFragment to the inflated layout. The
 * constructor looks up each id in source and casts it to the field's type, and unbind sets both
 * fields and target back to null.
 */
package com.welvovan.jycl.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkOrderWaitFragment_ViewBinding implements Unbinder {
    private WorkOrderWaitFragment target;

    @UiThread
    public WorkOrderWaitFragment_ViewBinding(WorkOrderWaitFragment target, View source) {
        this.target = target;

        target.recyclerWait = Utils.findRequiredViewAsType(source, R.id.recycler_wait, "field 'recyclerWait'", EasyRecyclerView.class);
        target.waitRefresh = Utils.findRequiredViewAsType(source, R.id.wait_refresh, "field 'waitRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderWaitFragment target = this.target;
        // Because target is cleared first, a second unbind call throws here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerWait = null;
        target.waitRefresh = null;
    }
}
