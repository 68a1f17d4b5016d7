/*
 * Connects WorkOrderNewFragment to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's fields, and forwards content text changes to onTextChanged and
 * clicks on the three image slots and the commit button to onViewClicked. Views carrying listeners
 * are kept in fields so unbind can detach exactly those listeners; unbind then clears every field
 * it set and works only once.
 */
package com.welvovan.jycl.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class WorkOrderNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private WorkOrderNewFragment target;

  private View view2131231319;

  /**
   * Kept so unbind removes the same watcher instance that was added.
   */
  private TextWatcher view2131231319TextWatcher;

  private View view2131231323;

  private View view2131231325;

  private View view2131231324;

  private View view2131231318;



  /**
   * The required lookups throw when an id is missing from source, naming the quoted field or
   * method, so every listed view must exist in the layout.
   */
  @UiThread
  public WorkOrderNewFragment_ViewBinding(final WorkOrderNewFragment target, View source) {
    this.target = target;

    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", EditText.class);
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'orderRl'", LinearLayout.class);
    target.orderGroupOne = Utils.findRequiredViewAsType(source, R.id.order_group_one, "field 'orderGroupOne'", RadioGroup.class);
    target.orderGroupTwo = Utils.findRequiredViewAsType(source, R.id.order_group_two, "field 'orderGroupTwo'", RadioGroup.class);
    target.orderButtonOne = Utils.findRequiredViewAsType(source, R.id.order_button_one, "field 'orderButtonOne'", RadioButton.class);
    // The content view is fetched once as a plain View and then cast for the field, because the
    // same reference also receives the text watcher.
    view2131231319 = Utils.findRequiredView(source, R.id.order_content, "field 'orderContent' and method 'onTextChanged'");
    target.orderContent = Utils.castView(view2131231319, R.id.order_content, "field 'orderContent'", EditText.class);
    // Only onTextChanged forwards, passing just the new text; the other two callbacks do nothing.
    view2131231319TextWatcher = new TextWatcher() {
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
    ((TextView) view2131231319).addTextChangedListener(view2131231319TextWatcher);
    target.orderTvNum = Utils.findRequiredViewAsType(source, R.id.order_tv_num, "field 'orderTvNum'", TextView.class);
    target.orderImgNum = Utils.findRequiredViewAsType(source, R.id.order_img_num, "field 'orderImgNum'", TextView.class);
    view2131231323 = Utils.findRequiredView(source, R.id.order_img_one, "field 'orderImgOne' and method 'onViewClicked'");
    target.orderImgOne = Utils.castView(view2131231323, R.id.order_img_one, "field 'orderImgOne'", ImageView.class);
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view2131231323.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131231325 = Utils.findRequiredView(source, R.id.order_img_two, "field 'orderImgTwo' and method 'onViewClicked'");
    target.orderImgTwo = Utils.castView(view2131231325, R.id.order_img_two, "field 'orderImgTwo'", ImageView.class);
    view2131231325.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131231324 = Utils.findRequiredView(source, R.id.order_img_three, "field 'orderImgThree' and method 'onViewClicked'");
    target.orderImgThree = Utils.castView(view2131231324, R.id.order_img_three, "field 'orderImgThree'", ImageView.class);
    view2131231324.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button has no fragment field; the reference is kept only so unbind can clear its
    // listener.
    view2131231318 = Utils.findRequiredView(source, R.id.order_commit, "method 'onViewClicked'");
    view2131231318.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderNewFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared before the fields are reset.
    this.target = null;

    target.orderTitle = null;
    target.orderRl = null;
    target.orderGroupOne = null;
    target.orderGroupTwo = null;
    target.orderButtonOne = null;
    target.orderContent = null;
    target.orderTvNum = null;
    target.orderImgNum = null;
    target.orderImgOne = null;
    target.orderImgTwo = null;
    target.orderImgThree = null;

    ((TextView) view2131231319).removeTextChangedListener(view2131231319TextWatcher);
    view2131231319TextWatcher = null;
    view2131231319 = null;
    view2131231323.setOnClickListener(null);
    view2131231323 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231324.setOnClickListener(null);
    view2131231324 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
  }
}
