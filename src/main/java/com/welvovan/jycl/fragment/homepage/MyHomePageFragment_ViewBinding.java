/*
 * Fills MyHomePageFragment's recycler and refresh-layout fields from the inflated view and clears
 * them again in unbind. Each lookup throws if the id is absent or the view has another type, so
 * the layout must contain both.
 */
package com.welvovan.jycl.fragment.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHomePageFragment_ViewBinding implements Unbinder {
  private MyHomePageFragment target;

  @UiThread
  public MyHomePageFragment_ViewBinding(MyHomePageFragment target, View source) {
    this.target = target;

    target.recyclerHomePage = Utils.findRequiredViewAsType(source, R.id.recycler_home_page, "field 'recyclerHomePage'", EasyRecyclerView.class);
    target.homeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'homeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomePageFragment target = this.target;
    // Nulling target makes unbind single-use: a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHomePage = null;
    target.homeRefreshLayout = null;
  }
}
