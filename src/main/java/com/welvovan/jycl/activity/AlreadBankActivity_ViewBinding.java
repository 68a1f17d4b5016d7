/*
 * Looks up the five views of an AlreadBankActivity by id and stores them in its bound fields. No
 * listeners are attached here, because the activity sets its own back click in initData. unbind
 * clears those fields once.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class AlreadBankActivity_ViewBinding implements Unbinder {
  private AlreadBankActivity target;

  @UiThread
  public AlreadBankActivity_ViewBinding(AlreadBankActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadBankActivity_ViewBinding(AlreadBankActivity target, View source) {
    this.target = target;

    // Fails with this description if the id is absent or the view is not an ImageView.
    target.imgBankIcon = Utils.findRequiredViewAsType(source, R.id.img_bank_icon, "field 'imgBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankWeihao = Utils.findRequiredViewAsType(source, R.id.tv_bank_weihao, "field 'tvBankWeihao'", TextView.class);
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.go_back = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'go_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadBankActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBankIcon = null;
    target.tvBankName = null;
    target.tvBankWeihao = null;
    target.tv_head_title = null;
    target.go_back = null;
  }
}
