/*
 * Binds a WorldFragment's top bar, recycler and refresh layout from a root view. Clicks on the
 * search, person and scan views are routed to onViewClicked. unbind() clears the target fields and
 * detaches the three listeners, and a second call throws IllegalStateException.
 */
package com.welvovan.jycl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorldFragment_ViewBinding implements Unbinder {
  private WorldFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners. The search view has
   * no field on the target.
   */
  private View worldSearchView;

  private View worldScanView;

  private View worldPersonView;

  @UiThread
  public WorldFragment_ViewBinding(final WorldFragment target, View source) {
    this.target = target;

    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.world_person, "field 'worldPerson' and method 'onViewClicked'");
    target.worldPerson = Utils.castView(view, R.id.world_person, "field 'worldPerson'", ImageView.class);
    worldPersonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.world_scan, "field 'worldScan' and method 'onViewClicked'");
    target.worldScan = Utils.castView(view, R.id.world_scan, "field 'worldScan'", ImageView.class);
    worldScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", EasyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Search is bound only to the method, so a missing id fails here while no field is set.
    view = Utils.findRequiredView(source, R.id.world_search, "method 'onViewClicked'");
    worldSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail at the null check above.
    this.target = null;

    target.topLl = null;
    target.worldPerson = null;
    target.worldScan = null;
    target.recyclerHome = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from holding the fragment after unbinding.
    worldPersonView.setOnClickListener(null);
    worldPersonView = null;
    worldScanView.setOnClickListener(null);
    worldScanView = null;
    worldSearchView.setOnClickListener(null);
    worldSearchView = null;
  }
}
