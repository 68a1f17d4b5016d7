/*
 * Connects the fragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each field is required, so a missing view or a wrong type fails while
 * binding.
 */
package com.welvovan.jycl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointdetailFragment_ViewBinding implements Unbinder {
  private PointdetailFragment target;

  @UiThread
  public PointdetailFragment_ViewBinding(PointdetailFragment target, View source) {
    this.target = target;

    target.recyclerPoint = Utils.findRequiredViewAsType(source, R.id.recycler_point, "field 'recyclerPoint'", EasyRecyclerView.class);
    target.pointRefreshLayout = Utils.findRequiredViewAsType(source, R.id.point_refreshLayout, "field 'pointRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointdetailFragment target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPoint = null;
    target.pointRefreshLayout = null;
  }
}
