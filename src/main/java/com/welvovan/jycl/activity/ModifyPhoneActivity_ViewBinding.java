/*
 * Wires a ModifyPhoneActivity's layout to its fields and handlers, and later undoes that wiring.
 * The constructor looks up each required view by id, stores it in the activity's field, and
 * attaches listeners. Edits in the four EditTexts all go to the activity's single
 * onTextChanged(CharSequence). Taps on the two send views, the state image, the commit button and
 * the back view all go to onViewClicked(View). Each view that gets a listener is also kept in a
 * private field here, so unbind can detach exactly those listeners. The constructor runs on the UI
 * thread before use, and unbind may run only once afterwards.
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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null means the bindings were already
   * released.
   */
  private ModifyPhoneActivity target;

  /**
   * Each view field keeps the view a listener was attached to, and each TextWatcher field keeps
   * the exact watcher instance. removeTextChangedListener needs that same instance, so a watcher
   * cannot simply be recreated at unbind time.
   */
  private View modifyOldCodeView;
  private TextWatcher modifyOldCodeTextWatcher;
  private View modifyOldCodeSendView;
  private View modifyNewPhoneView;
  private TextWatcher modifyNewPhoneTextWatcher;
  private View modifyNewCodeView;
  private TextWatcher modifyNewCodeTextWatcher;
  private View modifyNewCodeSendView;
  private View modifyNewPwdView;
  private TextWatcher modifyNewPwdTextWatcher;
  private View modifyImgStateView;
  private View modifyCommitView;
  private View goBackView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type. A layout change that drops any of these ids therefore fails at bind
    // time rather than later.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    View view;
    // The view is fetched once and then cast, because it serves both as a field and as the host of
    // a listener. The description names both uses, so a failure message says why the view was
    // required.
    view = Utils.findRequiredView(source, R.id.modify_old_code, "field 'modifyOldCode' and method 'onTextChanged'");
    target.modifyOldCode = Utils.castView(view, R.id.modify_old_code, "field 'modifyOldCode'", EditText.class);
    modifyOldCodeView = view;
    // Only onTextChanged forwards anything, and it passes only the new text. The activity receives
    // neither the source input nor the edit position, and the same handler serves all four inputs.
    modifyOldCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(modifyOldCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.modify_old_code_send, "field 'modifyOldCodeSend' and method 'onViewClicked'");
    target.modifyOldCodeSend = Utils.castView(view, R.id.modify_old_code_send, "field 'modifyOldCodeSend'", TextView.class);
    modifyOldCodeSendView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // clicking, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_new_phone, "field 'modifyNewPhone' and method 'onTextChanged'");
    target.modifyNewPhone = Utils.castView(view, R.id.modify_new_phone, "field 'modifyNewPhone'", EditText.class);
    modifyNewPhoneView = view;
    modifyNewPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(modifyNewPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.modify_new_code, "field 'modifyNewCode' and method 'onTextChanged'");
    target.modifyNewCode = Utils.castView(view, R.id.modify_new_code, "field 'modifyNewCode'", EditText.class);
    modifyNewCodeView = view;
    modifyNewCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(modifyNewCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.modify_new_code_send, "field 'modifyNewCodeSend' and method 'onViewClicked'");
    target.modifyNewCodeSend = Utils.castView(view, R.id.modify_new_code_send, "field 'modifyNewCodeSend'", TextView.class);
    modifyNewCodeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_new_pwd, "field 'modifyNewPwd' and method 'onTextChanged'");
    target.modifyNewPwd = Utils.castView(view, R.id.modify_new_pwd, "field 'modifyNewPwd'", EditText.class);
    modifyNewPwdView = view;
    modifyNewPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(modifyNewPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.modify_img_state, "field 'modifyImgState' and method 'onViewClicked'");
    target.modifyImgState = Utils.castView(view, R.id.modify_img_state, "field 'modifyImgState'", ImageView.class);
    modifyImgStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_commit, "field 'modifyCommit' and method 'onViewClicked'");
    target.modifyCommit = Utils.castView(view, R.id.modify_commit, "field 'modifyCommit'", Button.class);
    modifyCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // go_back is bound only for its click, so no activity field receives it and unbind clears only
    // goBackView for it.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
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
    ModifyPhoneActivity target = this.target;
    // A second call throws instead of passing quietly, because the listener views below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the bindings count as released even if a later step
    // throws.
    this.target = null;

    target.tvHeadTitle = null;
    target.modifyOldCode = null;
    target.modifyOldCodeSend = null;
    target.modifyNewPhone = null;
    target.modifyNewCode = null;
    target.modifyNewCodeSend = null;
    target.modifyNewPwd = null;
    target.modifyImgState = null;
    target.modifyCommit = null;

    ((TextView) modifyOldCodeView).removeTextChangedListener(modifyOldCodeTextWatcher);
    // Each watcher is removed using the same instance that was added; only then are the stored
    // references dropped.
    modifyOldCodeTextWatcher = null;
    modifyOldCodeView = null;
    // Clearing the click listener releases the anonymous listener, which holds the activity
    // through the captured target.
    modifyOldCodeSendView.setOnClickListener(null);
    modifyOldCodeSendView = null;
    ((TextView) modifyNewPhoneView).removeTextChangedListener(modifyNewPhoneTextWatcher);
    modifyNewPhoneTextWatcher = null;
    modifyNewPhoneView = null;
    ((TextView) modifyNewCodeView).removeTextChangedListener(modifyNewCodeTextWatcher);
    modifyNewCodeTextWatcher = null;
    modifyNewCodeView = null;
    modifyNewCodeSendView.setOnClickListener(null);
    modifyNewCodeSendView = null;
    ((TextView) modifyNewPwdView).removeTextChangedListener(modifyNewPwdTextWatcher);
    modifyNewPwdTextWatcher = null;
    modifyNewPwdView = null;
    modifyImgStateView.setOnClickListener(null);
    modifyImgStateView = null;
    modifyCommitView.setOnClickListener(null);
    modifyCommitView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
