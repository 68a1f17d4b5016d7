/*
 * Binds a RedPackageFragment's recycler and refresh layout from a root view. The constructor
 * stores both on the target, and unbind() clears them and forgets the target, so a second unbind()
 * throws IllegalStateException.
 */
package com.welvovan.jycl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPackageFragment_ViewBinding implements Unbinder {
  private RedPackageFragment target;

  @UiThread
  public RedPackageFragment_ViewBinding(RedPackageFragment target, View source) {
    this.target = target;

    // Lookup fails when the id is missing or the view has another type, and the error message
    // names the field.
    target.recyclerRed = Utils.findRequiredViewAsType(source, R.id.recycler_red, "field 'recyclerRed'", EasyRecyclerView.class);
    target.redRefreshLayout = Utils.findRequiredViewAsType(source, R.id.red_refreshLayout, "field 'redRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRed = null;
    target.redRefreshLayout = null;
  }
}
