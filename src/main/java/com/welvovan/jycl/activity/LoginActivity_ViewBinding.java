/*
 * Attaches LoginActivity's two fields, its text watcher and a shared click handler to the view
 * hierarchy. The next button and the back row both go through a DebouncingOnClickListener to
 * onViewClicked, which dispatches on the view id. Each attached view and the watcher are kept in
 * fields so unbind can detach exactly what was attached. Nulling target makes a second unbind
 * throw.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginEtView;
  private TextWatcher loginEtTextWatcher;
  private View loginNextView;
  private View goBackView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_et, "field 'loginEt' and method 'onTextChanged'");
    target.loginEt = Utils.castView(view, R.id.login_et, "field 'loginEt'", EditText.class);
    loginEtView = view;
    // Forwards only the new text to the activity, dropping the position arguments.
    loginEtTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(loginEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_next, "field 'loginNext' and method 'onViewClicked'");
    target.loginNext = Utils.castView(view, R.id.login_next, "field 'loginNext'", Button.class);
    loginNextView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps starts
    // SendCodeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // go_back has no field on the activity; it is bound only for clicks. The lookup is still
    // required, so a layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEt = null;
    target.loginNext = null;

    ((TextView) loginEtView).removeTextChangedListener(loginEtTextWatcher);
    loginEtTextWatcher = null;
    loginEtView = null;
    // Clearing the click listeners releases the anonymous listeners, which hold the target
    // activity.
    loginNextView.setOnClickListener(null);
    loginNextView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
