/*
 * Binds a BankRechargeActivity to its layout. The constructor finds each view by id and stores it
 * in the activity's fields. It also attaches a TextWatcher to et_code that forwards each
 * onTextChanged call to the activity's onTextChange. The edit field and the watcher instance are
 * kept so that unbind can remove exactly that watcher, after which it clears every field it set. A
 * second unbind throws.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class BankRechargeActivity_ViewBinding implements Unbinder {
  private BankRechargeActivity target;

  private View view2131230881;

  /**
   * removeTextChangedListener needs the same instance that was added, so the watcher is stored
   * here rather than recreated.
   */
  private TextWatcher view2131230881TextWatcher;

  @UiThread
  public BankRechargeActivity_ViewBinding(BankRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankRechargeActivity_ViewBinding(final BankRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.tvChargeamount = Utils.findRequiredViewAsType(source, R.id.tv_chargeamount, "field 'tvChargeamount'", TextView.class);
    target.imgBankIcon = Utils.findRequiredViewAsType(source, R.id.img_bank_icon, "field 'imgBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankWeihao = Utils.findRequiredViewAsType(source, R.id.tv_bank_weihao, "field 'tvBankWeihao'", TextView.class);
    target.tvBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_phone, "field 'tvBankPhone'", TextView.class);
    // The view is found first and then cast, so the same View can be stored as the EditText field
    // and also kept as the watcher's host.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onTextChange'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    view2131230881 = view;
    view2131230881TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230881TextWatcher);
    // No click listener is attached here; the activity sets its own in initData.
    target.bindBank = Utils.findRequiredViewAsType(source, R.id.bind_bank, "field 'bindBank'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankRechargeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRight = null;
    target.tvChargeamount = null;
    target.imgBankIcon = null;
    target.tvBankName = null;
    target.tvBankWeihao = null;
    target.tvBankPhone = null;
    target.etCode = null;
    target.bindBank = null;

    ((TextView) view2131230881).removeTextChangedListener(view2131230881TextWatcher);
    view2131230881TextWatcher = null;
    view2131230881 = null;
  }
}
