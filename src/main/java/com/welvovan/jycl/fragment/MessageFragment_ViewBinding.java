/*
 * Connects a MessageFragment to its inflated layout. The constructor looks up each view by
 * resource id, stores typed references in the fragment's fields, and attaches click listeners that
 * all route to the fragment's single onViewClicked handler. Each view that gets a listener is also
 * kept in a private field so unbind can later detach it. The constructor runs on the UI thread
 * once the layout exists; unbind then undoes the work and throws on a second call.
 */
package com.welvovan.jycl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set in the constructor and nulled by unbind, which uses null to detect a
   * repeated call.
   */
  private MessageFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other six View fields below
   * serve the same purpose for their own views.
   */
  private View view2131231251;

  private View view2131231256;

  private View view2131231253;

  private View view2131231263;

  private View view2131231262;

  private View view2131231258;

  private View view2131231249;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so dropping or retyping a view fails here instead of leaving a null field.
    target.view = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'view'", LinearLayout.class);
    target.messageRecy = Utils.findRequiredViewAsType(source, R.id.message_recy, "field 'messageRecy'", EasyRecyclerView.class);
    target.messageLl = Utils.findRequiredViewAsType(source, R.id.message_ll, "field 'messageLl'", LinearLayout.class);
    // Reused for each clickable view in turn; its value is copied into the matching field before
    // the next lookup overwrites it.
    View view;
    // The description string only feeds the error message thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.message_all, "field 'messageAll' and method 'onViewClicked'");
    target.messageAll = Utils.castView(view, R.id.message_all, "field 'messageAll'", TextView.class);
    view2131231251 = view;
    // The debouncing listener lets one click through and ignores others that arrive before it is
    // re-enabled, so a quick double tap calls onViewClicked once. The clicked view is passed on so
    // the handler can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_liang, "field 'messageLiang' and method 'onViewClicked'");
    target.messageLiang = Utils.castView(view, R.id.message_liang, "field 'messageLiang'", TextView.class);
    view2131231256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_ding, "field 'messageDing' and method 'onViewClicked'");
    target.messageDing = Utils.castView(view, R.id.message_ding, "field 'messageDing'", TextView.class);
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_sys, "field 'messageSys' and method 'onViewClicked'");
    target.messageSys = Utils.castView(view, R.id.message_sys, "field 'messageSys'", TextView.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refreshLayout, "field 'messageRefreshLayout'", SmartRefreshLayout.class);
    // These last three views get a click listener but no fragment field, since the fragment only
    // reacts to their clicks.
    view = Utils.findRequiredView(source, R.id.message_shuai, "method 'onViewClicked'");
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_read, "method 'onViewClicked'");
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mesage_num, "method 'onViewClicked'");
    view2131231249 = view;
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
    MessageFragment target = this.target;
    // Because target is cleared before the field resets, a second unbind hits this check instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.view = null;
    target.messageRecy = null;
    target.messageLl = null;
    target.messageAll = null;
    target.messageLiang = null;
    target.messageDing = null;
    target.messageSys = null;
    target.messageRefreshLayout = null;

    // Removing each listener also drops the anonymous listener's reference to the fragment.
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
  }
}
