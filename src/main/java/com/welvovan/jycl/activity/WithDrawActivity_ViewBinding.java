/*
 * Binds the withdraw screen's views into a WithDrawActivity's fields and sends text and click
 * events back to it. The constructor looks up every required view under the given root and assigns
 * it to the target. It also keeps its own reference to each view that receives a listener, so
 * unbind can later detach those listeners and then null the target's fields. The one-argument
 * constructor searches from the activity window's decor view, so the content view must already be
 * set. unbind works once; a second call throws.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value marks the binding as
   * already cleared.
   */
  private WithDrawActivity target;

  private View view2131231766;

  /**
   * Kept so unbind can pass this exact watcher instance to removeTextChangedListener, which only
   * removes the same object that was added.
   */
  private TextWatcher view2131231766TextWatcher;

  private View view2131231767;

  private View view2131231042;

  private View view2131231424;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.withdrawYu = Utils.findRequiredViewAsType(source, R.id.withdraw_yu, "field 'withdrawYu'", TextView.class);
    // findRequiredView throws rather than returning null when the id is absent, and the
    // description string goes into that exception's message.
    view = Utils.findRequiredView(source, R.id.withdraw_input, "field 'withdrawInput' and method 'onTextChanged'");
    target.withdrawInput = Utils.castView(view, R.id.withdraw_input, "field 'withdrawInput'", EditText.class);
    view2131231766 = view;
    // Only onTextChanged forwards to the activity, and it passes just the current text; the before
    // and after callbacks do nothing.
    view2131231766TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131231766TextWatcher);
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled on the main thread, so a rapid double tap reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.withdraw_next, "field 'withdrawNext' and method 'onViewClicked'");
    target.withdrawNext = Utils.castView(view, R.id.withdraw_next, "field 'withdrawNext'", Button.class);
    view2131231767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withDrawLl = Utils.findRequiredViewAsType(source, R.id.with_draw_ll, "field 'withDrawLl'", LinearLayout.class);
    target.withdrawShouxu = Utils.findRequiredViewAsType(source, R.id.withdraw_shouxu, "field 'withdrawShouxu'", TextView.class);
    target.mTvDrawRule3 = Utils.findRequiredViewAsType(source, R.id.tv_draw_rule3, "field 'mTvDrawRule3'", TextView.class);
    target.mTvDrawRule5 = Utils.findRequiredViewAsType(source, R.id.tv_draw_rule5, "field 'mTvDrawRule5'", TextView.class);
    target.tv_withdraw_fee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee, "field 'tv_withdraw_fee'", TextView.class);
    // The back button, the withdraw button and the all-amount text all call the same
    // onViewClicked, which has to tell them apart by the passed view's id.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'goBack' and method 'onViewClicked'");
    target.goBack = Utils.castView(view, R.id.go_back, "field 'goBack'", LinearLayout.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_all, "field 'rechargeAll' and method 'onViewClicked'");
    target.rechargeAll = Utils.castView(view, R.id.recharge_all, "field 'rechargeAll'", TextView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIconkuaijie = Utils.findRequiredViewAsType(source, R.id.img_iconkuaijie, "field 'imgIconkuaijie'", ImageView.class);
    target.tvKuanjieTitle = Utils.findRequiredViewAsType(source, R.id.tv_kuanjie_title, "field 'tvKuanjieTitle'", TextView.class);
    target.checkboxKuanjie = Utils.findRequiredViewAsType(source, R.id.checkbox_kuanjie, "field 'checkboxKuanjie'", CheckBox.class);
    target.rlKuaijie = Utils.findRequiredViewAsType(source, R.id.rl_kuaijie, "field 'rlKuaijie'", RelativeLayout.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.tvAlipayTitle = Utils.findRequiredViewAsType(source, R.id.tv_alipay_title, "field 'tvAlipayTitle'", TextView.class);
    target.checkboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'checkboxAlipay'", CheckBox.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled after this binding is marked as unbound.
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawYu = null;
    target.withdrawInput = null;
    target.withdrawNext = null;
    target.withDrawLl = null;
    target.withdrawShouxu = null;
    target.mTvDrawRule3 = null;
    target.mTvDrawRule5 = null;
    target.tv_withdraw_fee = null;
    target.goBack = null;
    target.rechargeAll = null;
    target.imgIconkuaijie = null;
    target.tvKuanjieTitle = null;
    target.checkboxKuanjie = null;
    target.rlKuaijie = null;
    target.imgAlipay = null;
    target.tvAlipayTitle = null;
    target.checkboxAlipay = null;
    target.rlAlipay = null;
    target.tv_head_title = null;

    ((TextView) view2131231766).removeTextChangedListener(view2131231766TextWatcher);
    view2131231766TextWatcher = null;
    view2131231766 = null;
    view2131231767.setOnClickListener(null);
    view2131231767 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
  }
}
