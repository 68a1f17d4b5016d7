/*
 * Connects SearchActivity's annotated view fields to views of its layout and sends clicks on
 * go_back, search_scan and search_start to onViewClicked. The constructor looks up every view,
 * failing if one is missing or of the wrong type, and installs the click listeners. unbind clears
 * the activity's fields and removes those listeners.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These three fields keep the clicked views, so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view2131231042;

  private View view2131231521;

  private View view2131231523;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", EasyRecyclerView.class);
    target.searchRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refreshLayout, "field 'searchRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onViewClicked'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", LinearLayout.class);
    view2131231042 = view;
    // The debouncing listener drops a repeated click that comes straight after the first, so one
    // tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search_scan and search_start have no field on the activity; they are looked up only to
    // receive clicks.
    view = Utils.findRequiredView(source, R.id.search_scan, "method 'onViewClicked'");
    view2131231521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_start, "method 'onViewClicked'");
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws instead of silently clearing bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLl = null;
    target.searchInput = null;
    target.recyclerSearch = null;
    target.searchRefreshLayout = null;
    target.go_back = null;

    // Removing each listener drops its reference to the activity, which the views would otherwise
    // keep.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
  }
}
