/*
 * Pages views like ViewPager, except that when it checks whether a child can scroll horizontally,
 * an ImageViewTouch answers through its own canScroll(dx). Every other view uses the default
 * check.
 */
package com.galrivex.nzs.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {

	public ExtendedViewPager(Context context) {
		super(context);
	}

	public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if(v instanceof ImageViewTouch) {
			return ((ImageViewTouch) v).canScroll(dx);
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
}
