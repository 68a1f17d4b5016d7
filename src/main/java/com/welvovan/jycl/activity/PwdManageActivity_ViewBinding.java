/*
 * Connects PwdManageActivity's annotated fields and handlers to the views of its layout, and later
 * detaches them. The constructor looks up each required view and casts it into the activity field.
 * It then registers either a text watcher that forwards to onTextChanged or a debouncing click
 * listener that forwards to onViewClicked. Each view that gets a listener is also kept in a field
 * here, so unbind can remove exactly what was added. unbind clears the activity's fields and
 * removes the watchers and listeners, and it works only once.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class PwdManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check at the start of unbind depends on that.
   */
  private PwdManageActivity target;

  private View view2131231210;

  private View view2131231206;

  /**
   * The same watcher instance must be passed to removeTextChangedListener, so it is kept here; a
   * new instance would not match the registered one.
   */
  private TextWatcher view2131231206TextWatcher;

  private View view2131231209;

  private TextWatcher view2131231209TextWatcher;

  private View view2131231208;

  private View view2131231207;

  private View view2131231042;

  @UiThread
  public PwdManageActivity_ViewBinding(PwdManageActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdManageActivity_ViewBinding(final PwdManageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the required view cannot be
    // found or cast.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manner_code_et, "field 'mannerCodeEt' and method 'onTextChanged'");
    target.mannerCodeEt = Utils.castView(view, R.id.manner_code_et, "field 'mannerCodeEt'", EditText.class);
    view2131231206 = view;
    view2131231206TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      // TextWatcher requires these two callbacks, and they do nothing here.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231206TextWatcher);
    view = Utils.findRequiredView(source, R.id.manner_send_code, "field 'mannerSendCode' and method 'onViewClicked'");
    target.mannerSendCode = Utils.castView(view, R.id.manner_send_code, "field 'mannerSendCode'", TextView.class);
    view2131231210 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession across all its
    // instances, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manner_new_password, "field 'mannerNewPassword' and method 'onTextChanged'");
    target.mannerNewPassword = Utils.castView(view, R.id.manner_new_password, "field 'mannerNewPassword'", EditText.class);
    view2131231209 = view;
    view2131231209TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131231209TextWatcher);
    view = Utils.findRequiredView(source, R.id.manner_img_status, "field 'mannerImgStatus' and method 'onViewClicked'");
    target.mannerImgStatus = Utils.castView(view, R.id.manner_img_status, "field 'mannerImgStatus'", ImageView.class);
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manner_commit, "field 'mannerCommit' and method 'onViewClicked'");
    target.mannerCommit = Utils.castView(view, R.id.manner_commit, "field 'mannerCommit'", Button.class);
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field in the activity; only its click handler is bound, and it is kept
    // here just so unbind can clear its listener.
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
    PwdManageActivity target = this.target;
    // A second call to unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding the views after unbind.
    target.tvHeadTitle = null;
    target.mannerCodeEt = null;
    target.mannerSendCode = null;
    target.mannerNewPassword = null;
    target.mannerImgStatus = null;
    target.mannerCommit = null;

    ((TextView) view2131231206).removeTextChangedListener(view2131231206TextWatcher);
    view2131231206TextWatcher = null;
    view2131231206 = null;
    // Each anonymous listener captured the activity, so clearing the listener releases that
    // reference from the view.
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    ((TextView) view2131231209).removeTextChangedListener(view2131231209TextWatcher);
    view2131231209TextWatcher = null;
    view2131231209 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
