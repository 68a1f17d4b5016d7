/*
 * Generated view binder that assigns the fragment's recycler and refresh fields from the inflated
 * layout. It must run after inflation, and unbind releases those references.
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

public class WorkOrderFinishFragment_ViewBinding implements Unbinder {

    private WorkOrderFinishFragment target;

    @UiThread
    public WorkOrderFinishFragment_ViewBinding(WorkOrderFinishFragment target, View source) {
        this.target = target;
        // Throws if either id is missing from the layout or the view found is not of the expected
        // class. The quoted field name is used in that error message.
        target.recyclerFinish = Utils.findRequiredViewAsType(source, R.id.recycler_finish, "field 'recyclerFinish'", EasyRecyclerView.class);
        target.finishRefresh = Utils.findRequiredViewAsType(source, R.id.finish_refresh, "field 'finishRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderFinishFragment target = this.target;
        // Clearing target makes a second unbind call fail here rather than silently nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerFinish = null;
        target.finishRefresh = null;
    }
}
