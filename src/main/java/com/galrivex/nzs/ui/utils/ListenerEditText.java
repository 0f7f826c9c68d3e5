/*
 * A Material text field that passes each key event seen before the input method to an optional
 * callback, which decides whether it is consumed.
 */
package com.galrivex.nzs.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;

public class ListenerEditText extends com.google.android.material.textfield.TextInputEditText {

    public interface KeyImeChange{
        boolean onKeyIme(int keyCode, KeyEvent event);
    }

    private KeyImeChange keyImeChangeListener;

    public void setKeyImeChangeListener(KeyImeChange listener) {
        keyImeChangeListener = listener;
    }

    public ListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // With no listener set it returns false, so the event carries on to normal handling.
        if (keyImeChangeListener != null)
            return keyImeChangeListener.onKeyIme(keyCode, event);
        else
            return false;
    }
}
