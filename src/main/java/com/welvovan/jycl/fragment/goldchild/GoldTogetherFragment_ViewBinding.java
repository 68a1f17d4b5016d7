/*
 * Fills GoldTogetherFragment's recycler and refresh-layout fields by looking up their ids in the
 * source view when it is built, and sets both back to null in unbind. findRequiredViewAsType fails
 * at bind time if either id is missing or its view is not the expected class.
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

public class GoldTogetherFragment_ViewBinding implements Unbinder {
  private GoldTogetherFragment target;

  @UiThread
  public GoldTogetherFragment_ViewBinding(GoldTogetherFragment target, View source) {
    this.target = target;

    target.recyclerGoldTogether = Utils.findRequiredViewAsType(source, R.id.recycler_gold_together, "field 'recyclerGoldTogether'", EasyRecyclerView.class);
    target.goldTogetherRefresh = Utils.findRequiredViewAsType(source, R.id.gold_together_refresh, "field 'goldTogetherRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldTogetherFragment target = this.target;
    // target is set to null after the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGoldTogether = null;
    target.goldTogetherRefresh = null;
  }
}
