/*
 * Finds the two views of GoldEndFragment by id, assigns them to its fields, and clears those
 * fields again on unbind.
 */
package com.welvovan.jycl.fragment.goldchild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldEndFragment_ViewBinding implements Unbinder {
    private GoldEndFragment target;

    @UiThread
    public GoldEndFragment_ViewBinding(GoldEndFragment target, View source) {
        this.target = target;

        // Throws an exception that names the field if the id is missing from source or the view
        // found is not of the given type.
        target.recyclerGoldEnd = Utils.findRequiredViewAsType(source, R.id.recycler_gold_end, "field 'recyclerGoldEnd'", EasyRecyclerView.class);
        target.goldEndRefresh = Utils.findRequiredViewAsType(source, R.id.gold_end_refresh, "field 'goldEndRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldEndFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the views.
        target.recyclerGoldEnd = null;
        target.goldEndRefresh = null;
    }
}
