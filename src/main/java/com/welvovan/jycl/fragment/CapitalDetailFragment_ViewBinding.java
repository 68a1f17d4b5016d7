/*
 * ButterKnife binding for CapitalDetailFragment: the constructor finds the recycler and refresh
 * layout in the inflated view, checks their types, and assigns them to the fragment's fields.
 * unbind sets those fields to null again.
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

public class CapitalDetailFragment_ViewBinding implements Unbinder {
  private CapitalDetailFragment target;

  @UiThread
  public CapitalDetailFragment_ViewBinding(CapitalDetailFragment target, View source) {
    this.target = target;

    target.recyclerCapital = Utils.findRequiredViewAsType(source, R.id.recycler_capital, "field 'recyclerCapital'", EasyRecyclerView.class);
    target.capitalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.capital_refreshLayout, "field 'capitalRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalDetailFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCapital = null;
    target.capitalRefreshLayout = null;
  }
}
