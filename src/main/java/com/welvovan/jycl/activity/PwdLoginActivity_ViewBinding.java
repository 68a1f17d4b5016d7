/*
 * Binds PwdLoginActivity's fields under a root view and wires three kinds of input to it. Text
 * changes in pwd_et go to onTextChanged. Clicks on pwd_login, go_back and pwd_code_check go to
 * onViewClicked. Each listener is kept in a field so unbind can detach it, and unbind may run only
 * once.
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

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  /**
   * The go_back view, kept for listener removal.
   */
  private View view2131231042;

  /**
   * The pwd_code_check view, which is bound only for clicks and has no matching field in the
   * activity.
   */
  private View view2131231407;

  private View view2131231408;

  /**
   * Kept because removing a TextWatcher needs the same instance that was added.
   */
  private TextWatcher view2131231408TextWatcher;

  private View view2131231409;

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pwd_et, "field 'pwdEt' and method 'onTextChanged'");
    target.pwdEt = Utils.castView(view, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view2131231408 = view;
    // Only onTextChanged is forwarded, and the activity receives just the new text. The before and
    // after callbacks do nothing.
    view2131231408TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231408TextWatcher);
    // The login button is both a field, enabled by the text watcher, and a click source.
    view = Utils.findRequiredView(source, R.id.pwd_login, "field 'pwdLogin' and method 'onViewClicked'");
    target.pwdLogin = Utils.castView(view, R.id.pwd_login, "field 'pwdLogin'", Button.class);
    view2131231409 = view;
    // Debouncing drops a second tap that comes right away, so a quick double tap sends one login
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click. No field in the activity receives this view.
    view = Utils.findRequiredView(source, R.id.pwd_code_check, "method 'onViewClicked'");
    view2131231407 = view;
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
    PwdLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvHeadRight = null;
    target.pwdEt = null;
    target.pwdLogin = null;

    ((TextView) view2131231408).removeTextChangedListener(view2131231408TextWatcher);
    // Dropped only after the watcher has been taken off pwd_et, so the EditText no longer calls
    // into the activity.
    view2131231408TextWatcher = null;
    view2131231408 = null;
    // Each click listener is detached before its view reference is dropped, which releases the
    // anonymous classes that hold the activity.
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
