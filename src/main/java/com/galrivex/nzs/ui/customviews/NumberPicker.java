package com.galrivex.nzs.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The label count wheel of the bin maintenance sheet: the platform NumberPicker under the app's
 * own name, so layouts can name it.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
