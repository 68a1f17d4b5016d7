/*
 * Binds MyMedalFragment's fourteen view fields (a recycler, a refresh layout, six name labels and
 * six description labels) from the inflated view, and clears them again in unbind. The constructor
 * is annotated for the UI thread and takes the fragment's root view as source. unbind may run only
 * once, and afterwards every bound field is null.
 */
package com.welvovan.jycl.fragment.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMedalFragment_ViewBinding implements Unbinder {
  private MyMedalFragment target;

  /**
   * Assigns straight onto the fragment's fields, which is why those fields are package-visible
   * rather than private there.
   */
  @UiThread
  public MyMedalFragment_ViewBinding(MyMedalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class; the quoted
    // field name only feeds that exception's message, so a mismatch names the fragment field.
    target.recyclerMedal = Utils.findRequiredViewAsType(source, R.id.recycler_medal, "field 'recyclerMedal'", EasyRecyclerView.class);
    target.medalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.medal_refreshLayout, "field 'medalRefreshLayout'", SmartRefreshLayout.class);
    // The six name labels are bound before the six descriptions; the order does not matter because
    // each lookup is independent.
    target.medalDakaTv = Utils.findRequiredViewAsType(source, R.id.medal_daka_tv, "field 'medalDakaTv'", TextView.class);
    target.medalYingliTv = Utils.findRequiredViewAsType(source, R.id.medal_yingli_tv, "field 'medalYingliTv'", TextView.class);
    target.medalPaiweiTv = Utils.findRequiredViewAsType(source, R.id.medal_paiwei_tv, "field 'medalPaiweiTv'", TextView.class);
    target.medalShimingTv = Utils.findRequiredViewAsType(source, R.id.medal_shiming_tv, "field 'medalShimingTv'", TextView.class);
    target.medalChuchuTv = Utils.findRequiredViewAsType(source, R.id.medal_chuchu_tv, "field 'medalChuchuTv'", TextView.class);
    target.medalJurenTv = Utils.findRequiredViewAsType(source, R.id.medal_juren_tv, "field 'medalJurenTv'", TextView.class);
    target.medalDakaDesc = Utils.findRequiredViewAsType(source, R.id.medal_daka_desc, "field 'medalDakaDesc'", TextView.class);
    target.medalYingliDesc = Utils.findRequiredViewAsType(source, R.id.medal_yingli_desc, "field 'medalYingliDesc'", TextView.class);
    target.medalPaiweiDesc = Utils.findRequiredViewAsType(source, R.id.medal_paiwei_desc, "field 'medalPaiweiDesc'", TextView.class);
    target.medalShimingDesc = Utils.findRequiredViewAsType(source, R.id.medal_shiming_desc, "field 'medalShimingDesc'", TextView.class);
    target.medalChuchuDesc = Utils.findRequiredViewAsType(source, R.id.medal_chuchu_desc, "field 'medalChuchuDesc'", TextView.class);
    target.medalJurenDesc = Utils.findRequiredViewAsType(source, R.id.medal_juren_desc, "field 'medalJurenDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMedalFragment target = this.target;
    // Reading target into a local first lets the guard throw on a second call, while the fields
    // below are still cleared through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMedal = null;
    target.medalRefreshLayout = null;
    target.medalDakaTv = null;
    target.medalYingliTv = null;
    target.medalPaiweiTv = null;
    target.medalShimingTv = null;
    target.medalChuchuTv = null;
    target.medalJurenTv = null;
    target.medalDakaDesc = null;
    target.medalYingliDesc = null;
    target.medalPaiweiDesc = null;
    target.medalShimingDesc = null;
    target.medalChuchuDesc = null;
    target.medalJurenDesc = null;
  }
}
