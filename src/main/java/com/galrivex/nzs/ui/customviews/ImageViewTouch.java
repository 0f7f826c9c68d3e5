package com.galrivex.nzs.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The full-screen image view. The image is shown fitted to the view and is not zoomed, so it never
 * has a hidden part to pan to: canScroll tells ExtendedViewPager to let the page swipe.
 */
public class ImageViewTouch extends AppCompatImageView {

	public ImageViewTouch(Context context) {
		super(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean canScroll(int direction) {
		return false;
	}
}
