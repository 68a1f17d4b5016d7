/*
 * Attaches ConfirmBindBankCodeActivivity's annotated fields and its text callback to the view
 * hierarchy, and detaches them on unbind. The one-argument constructor uses the window's decor
 * view as the root. Each required view is found by id, cast and stored on the target. The code
 * field and its watcher are kept so that unbind removes the same listener it added. unbind may run
 * once per binding.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class ConfirmBindBankCodeActivivity_ViewBinding implements Unbinder {
  private ConfirmBindBankCodeActivivity target;

  private View changeCodeEtView;
  private TextWatcher changeCodeEtTextWatcher;

  @UiThread
  public ConfirmBindBankCodeActivivity_ViewBinding(ConfirmBindBankCodeActivivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmBindBankCodeActivivity_ViewBinding(final ConfirmBindBankCodeActivivity target,
      View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // Looked up once and cast separately, because the same view serves both the field and the text
    // watcher.
    view = Utils.findRequiredView(source, R.id.change_code_et, "field 'changeCodeEt' and method 'onTextChanged'");
    target.changeCodeEt = Utils.castView(view, R.id.change_code_et, "field 'changeCodeEt'", EditText.class);
    changeCodeEtView = view;
    // Only onTextChanged forwards to the activity, passing the new text and dropping the start,
    // before and count arguments. The other two callbacks do nothing.
    changeCodeEtTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(changeCodeEtTextWatcher);
    target.changeCode = Utils.findRequiredViewAsType(source, R.id.confirm_code, "field 'changeCode'", Button.class);
    target.go_back = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'go_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmBindBankCodeActivivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.changeCodeEt = null;
    target.changeCode = null;
    target.go_back = null;

    ((TextView) changeCodeEtView).removeTextChangedListener(changeCodeEtTextWatcher);
    // The listener removal just above needs both references, so they are cleared only after it.
    changeCodeEtTextWatcher = null;
    changeCodeEtView = null;
  }
}
