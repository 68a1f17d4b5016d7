/*
 * Connects ChangeNameActivity's title, nickname input and submit button to the views under a root.
 * It forwards each text change to onTextChanged, and debounced clicks on the submit and back
 * buttons to onViewClicked. The input view and its watcher are kept so unbind can remove that
 * listener, and both click views are kept so unbind can clear their listeners. Unbinding twice
 * throws an IllegalStateException.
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

public class ChangeNameActivity_ViewBinding implements Unbinder {
    private ChangeNameActivity target;

    private View changeNameEtView;
    private TextWatcher changeNameEtWatcher;
    private View changeNameView;
    private View goBackView;

    @UiThread
    public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
        // The decor-view root means the lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.change_name_et, "field 'changeNameEt' and method 'onTextChanged'");
        target.changeNameEt = Utils.castView(view, R.id.change_name_et, "field 'changeNameEt'", EditText.class);
        changeNameEtView = view;
        // Only the on-change callback is forwarded. The activity reads the field itself, so the
        // text argument passed here does not drive the button state.
        changeNameEtWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(changeNameEtWatcher);
        // Submit and back both get debounced listeners, so a quick double tap cannot start two
        // uploads.
        view = Utils.findRequiredView(source, R.id.change_name, "field 'changeName' and method 'onViewClicked'");
        target.changeName = Utils.castView(view, R.id.change_name, "field 'changeName'", Button.class);
        changeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is looked up only for its click; no activity field holds it.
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
        // Clearing target first is what marks the binding as released.
        ChangeNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeadTitle = null;
        target.changeNameEt = null;
        target.changeName = null;

        ((TextView)changeNameEtView).removeTextChangedListener(changeNameEtWatcher);
        changeNameEtWatcher = null;
        changeNameEtView = null;
        changeNameView.setOnClickListener(null);
        changeNameView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
