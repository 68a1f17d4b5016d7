/*
 * Binds and releases the annotated views of MainActivity. The two-argument constructor looks up
 * each id under the given root and stores it in the matching field, failing when a view is absent
 * or of the wrong type; the one-argument form uses the window's decor view as the root. unbind
 * nulls the same eight fields and works only once, because a second call finds target cleared and
 * throws.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view is absent.
    target.radioWord = Utils.findRequiredViewAsType(source, R.id.radio_word, "field 'radioWord'", RadioButton.class);
    target.radioMy = Utils.findRequiredViewAsType(source, R.id.radio_my, "field 'radioMy'", RadioButton.class);
    target.radioMessage = Utils.findRequiredViewAsType(source, R.id.radio_message, "field 'radioMessage'", RadioButton.class);
    target.mainGroup = Utils.findRequiredViewAsType(source, R.id.main_group, "field 'mainGroup'", RadioGroup.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.radioGold = Utils.findRequiredViewAsType(source, R.id.radio_gold, "field 'radioGold'", RadioButton.class);
    target.radio_gold2 = Utils.findRequiredViewAsType(source, R.id.radio_gold2, "field 'radio_gold2'", RadioButton.class);
    target.radio_game = Utils.findRequiredViewAsType(source, R.id.radio_game, "field 'radio_game'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call throws.
    this.target = null;

    target.radioWord = null;
    target.radioMy = null;
    target.radioMessage = null;
    target.mainGroup = null;
    target.message = null;
    target.radioGold = null;
    target.radio_gold2 = null;
    target.radio_game = null;
  }
}
