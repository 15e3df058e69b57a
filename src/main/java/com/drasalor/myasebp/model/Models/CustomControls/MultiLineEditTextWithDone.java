/*
 * Edit text that keeps the keyboard's action key available even when the field holds several
 * lines.
 */
package com.drasalor.myasebp.model.Models.CustomControls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class MultiLineEditTextWithDone extends AppCompatEditText {
    public MultiLineEditTextWithDone(Context context) {
        super(context);
    }

    public MultiLineEditTextWithDone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineEditTextWithDone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The superclass fills outAttrs first, and for multi-line text it sets the no-enter-action
        // flag that makes the keyboard show a newline key. Clearing the flag afterwards lets the
        // configured IME action, such as Done, appear instead.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Remove flag IME_FLAG_NO_ENTER_ACTION
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
