/*
 * Wires BindBankCardActivity's view fields and callbacks to the views under a root, and removes
 * them again. The constructor looks up every bound id and assigns each view to the activity field
 * of the same role. It attaches a TextWatcher to each of the four inputs that forwards to
 * onTextChange, and attaches debounced click listeners to the bind and back buttons that forward
 * to onClick. The views and watchers are kept in private fields only so unbind can detach exactly
 * those listeners later. unbind may run once; a second call throws because target is already null.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.welvovan.jycl.view.ClearEditText;

public class BindBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
     */
    private BindBankCardActivity target;

    /**
     * Each input view is paired with its own watcher, so unbind can pass the same instance to
     * removeTextChangedListener.
     */
    private View personNameView;
    private TextWatcher personNameWatcher;
    private View personIdView;
    private TextWatcher personIdWatcher;
    private View personBankView;
    private TextWatcher personBankWatcher;
    private View personPhoneView;
    private TextWatcher personPhoneWatcher;
    private View bindBankView;
    private View goBackView;

    @UiThread
    public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout. The activity must therefore have set its content view before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTitle'", TextView.class);
        // The found view is kept in a local and cast separately because it serves both the field
        // and the text listener.
        view = Utils.findRequiredView(source, R.id.person_name, "field 'mPersonName' and method 'onTextChange'");
        target.mPersonName = Utils.castView(view, R.id.person_name, "field 'mPersonName'", ClearEditText.class);
        personNameView = view;
        // Only onTextChanged forwards; before and after are empty. The activity therefore gets one
        // call per edit, at a point where the field already holds the new text.
        personNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(personNameWatcher);
        view = Utils.findRequiredView(source, R.id.person_id, "field 'mPersonId' and method 'onTextChange'");
        target.mPersonId = Utils.castView(view, R.id.person_id, "field 'mPersonId'", ClearEditText.class);
        personIdView = view;
        personIdWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(personIdWatcher);
        view = Utils.findRequiredView(source, R.id.person_bank, "field 'mPersonBank' and method 'onTextChange'");
        target.mPersonBank = Utils.castView(view, R.id.person_bank, "field 'mPersonBank'", ClearEditText.class);
        personBankView = view;
        personBankWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(personBankWatcher);
        view = Utils.findRequiredView(source, R.id.person_phone, "field 'mPersonPhone' and method 'onTextChange'");
        target.mPersonPhone = Utils.castView(view, R.id.person_phone, "field 'mPersonPhone'", ClearEditText.class);
        personPhoneView = view;
        personPhoneWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(personPhoneWatcher);
        target.mHintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'mHintText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bind_bank, "field 'mBindBank' and method 'onClick'");
        target.mBindBank = Utils.castView(view, R.id.bind_bank, "field 'mBindBank'", Button.class);
        bindBankView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // does not call onClick twice. The bind and back buttons both route to the same onClick,
        // which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five views are assigned but get no listener, so unbind only has to null their
        // fields.
        target.mShowLl = Utils.findRequiredViewAsType(source, R.id.show_bank_ll, "field 'mShowLl'", LinearLayout.class);
        target.mAddLl = Utils.findRequiredViewAsType(source, R.id.add_bank_ll, "field 'mAddLl'", LinearLayout.class);
        target.mBankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'mBankIcon'", ImageView.class);
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
        target.mBankTail = Utils.findRequiredViewAsType(source, R.id.bank_tail, "field 'mBankTail'", TextView.class);
        // No activity field holds the back button; its view is kept here only so unbind can clear
        // its listener.
        view = Utils.findRequiredView(source, R.id.go_back, "method 'onClick'");
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and clears the field first, so the binding counts as cleared
        // before any view is touched.
        BindBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views it no longer owns after
        // unbinding.
        target.mTitle = null;
        target.mPersonName = null;
        target.mPersonId = null;
        target.mPersonBank = null;
        target.mPersonPhone = null;
        target.mHintText = null;
        target.mBindBank = null;
        target.mShowLl = null;
        target.mAddLl = null;
        target.mBankIcon = null;
        target.mBankName = null;
        target.mBankTail = null;

        ((TextView)personNameView).removeTextChangedListener(personNameWatcher);
        personNameWatcher = null;
        personNameView = null;
        ((TextView)personIdView).removeTextChangedListener(personIdWatcher);
        personIdWatcher = null;
        personIdView = null;
        ((TextView)personBankView).removeTextChangedListener(personBankWatcher);
        personBankWatcher = null;
        personBankView = null;
        ((TextView)personPhoneView).removeTextChangedListener(personPhoneWatcher);
        personPhoneWatcher = null;
        personPhoneView = null;

        // Clearing the click listeners drops the anonymous listeners, which each hold the activity
        // as target.
        bindBankView.setOnClickListener(null);
        bindBankView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
