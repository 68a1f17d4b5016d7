/*
 * Fills GoldRunningFragment's two bound view fields by looking up their ids in the source view
 * when it is built, and sets both fields back to null in unbind. findRequiredViewAsType fails at
 * bind time if a view is missing or has the wrong type, so the layout must contain both ids with
 * matching view classes.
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

public class GoldRunningFragment_ViewBinding implements Unbinder {
  private GoldRunningFragment target;

  @UiThread
  public GoldRunningFragment_ViewBinding(GoldRunningFragment target, View source) {
    this.target = target;

    target.recyclerGoldRun = Utils.findRequiredViewAsType(source, R.id.recycler_gold_run, "field 'recyclerGoldRun'", EasyRecyclerView.class);
    target.matchRunRefresh = Utils.findRequiredViewAsType(source, R.id.match_run_refresh, "field 'matchRunRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRunningFragment target = this.target;
    // target is cleared after the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGoldRun = null;
    target.matchRunRefresh = null;
  }
}
