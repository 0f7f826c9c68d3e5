/*
 * A nested scroll view whose measured height never exceeds 300dp. The dp value is turned into
 * pixels using the density from the context kept by each constructor.
 */
package com.galrivex.nzs.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class MaxHeightNestedScrollView extends NestedScrollView {

    Context context;

    public MaxHeightNestedScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * The parent's height spec is replaced rather than combined, so any EXACTLY or tighter limit
     * from the parent is ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caps the height at 300dp
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(convertDpToPx(300), View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Multiplies by the screen density and rounds: 300dp is 600px at density 2.0 and 450px at 1.5.
     */
    public int convertDpToPx(int dp){
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
