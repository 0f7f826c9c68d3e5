/*
 * Nests a one-method back callback; the constructor takes an activity and keeps nothing.
 */
package com.galrivex.nzs.utils;

import androidx.fragment.app.FragmentActivity;

public class BaseBackPressedListener {

    public BaseBackPressedListener(FragmentActivity activity) {
    }

    public interface OnBackPressedListener {
        void doBack();
    }
}
