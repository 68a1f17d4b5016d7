/*
 * Connects SendCodeActivity's annotated fields to views of its layout and forwards their events.
 * The code field gets a text watcher that passes each change to onTextChanged. Clicks on
 * send_code, send_code_login, send_code_check and go_back all go to onViewClicked, through
 * debouncing listeners. Every lookup fails if the view is missing or of the wrong type. unbind
 * clears the activity's fields, removes that exact watcher and the click listeners, and throws if
 * called twice.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class SendCodeActivity_ViewBinding implements Unbinder {
  private SendCodeActivity target;

  private View view2131231550;

  private View view2131231548;

  private View view2131231551;

  private View view2131231549;

  private View view2131231042;

  /**
   * Keeps the same watcher instance, because removeTextChangedListener needs the object that was
   * added.
   */
  private TextWatcher view2131231550TextWatcher;

  @UiThread
  public SendCodeActivity_ViewBinding(SendCodeActivity target) {
    // Searches the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCodeActivity_ViewBinding(final SendCodeActivity target, View source) {
    this.target = target;

    View view;
    // This field gets no listener; it is only looked up and assigned.
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_code_et, "field 'sendCodeEt' and method 'onTextChanged'");
    target.sendCodeEt = Utils.castView(view, R.id.send_code_et, "field 'sendCodeEt'", EditText.class);
    view2131231550 = view;
    // Only onTextChanged forwards anything, and it passes just the text. The before and after
    // callbacks do nothing.
    view2131231550TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231550TextWatcher);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131231548 = view;
    // The debouncing listener drops a repeated click that comes straight after the first, so a
    // fast double tap does not send two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code_login, "field 'sendCodeLogin' and method 'onViewClicked'");
    target.sendCodeLogin = Utils.castView(view, R.id.send_code_login, "field 'sendCodeLogin'", Button.class);
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code_check, "field 'sendCodeCheck' and method 'onViewClicked'");
    target.sendCodeCheck = Utils.castView(view, R.id.send_code_check, "field 'sendCodeCheck'", TextView.class);
    view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // go_back has no field on the activity; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view2131231042 = view;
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
    SendCodeActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadRight = null;
    target.sendCodeEt = null;
    target.sendCode = null;
    target.sendCodeLogin = null;
    target.sendCodeCheck = null;

    ((TextView) view2131231550).removeTextChangedListener(view2131231550TextWatcher);
    // The watcher is removed first, while its view is still held; then both references are
    // dropped.
    view2131231550TextWatcher = null;
    view2131231550 = null;
    // Clearing each click listener releases the listener's reference to the activity.
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
    view2131231549.setOnClickListener(null);
    view2131231549 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
