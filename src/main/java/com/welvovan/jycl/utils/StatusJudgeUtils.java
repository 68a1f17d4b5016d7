/*
 * Toggles a password field between two input type values and swaps the eye icon to match. After
 * each toggle it moves the cursor to the end of the text.
 */
package com.welvovan.jycl.utils;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;
import android.widget.ImageView;

import com.welvovan.jycl.R;

/**
 * 状态的判断
 */
public class StatusJudgeUtils {

    /**
     * 密码可见或不可见
     */
    public static void setPwdShowOrHidden(EditText view, ImageView image) {
        // Only an exact 144 switches to 129. Any other value, including the field's starting type,
        // switches to 144, so the first tap always goes to 144.
        if (view.getInputType() == 144) {
            view.setInputType(129);
            image.setBackgroundResource(R.mipmap.hint_pwd);
        } else {
            view.setInputType(144);
            image.setBackgroundResource(R.mipmap.look_pwd);
        }
        // Runs after every toggle so the cursor ends up after the last character.
        showEnd(view);
    }

    /**
     * 点击显示或隐藏密码后，光标移动到结尾
     */
    public static void showEnd(EditText view) {
        Editable text = view.getEditableText();
        // Putting the selection at text.length() places the cursor after the last character, for
        // example at 6 for a six-character password.
        Selection.setSelection(text, text.length());
    }
}
