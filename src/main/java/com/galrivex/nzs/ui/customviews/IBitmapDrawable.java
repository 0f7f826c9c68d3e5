/*
 * Declares a single getter that returns a Bitmap to its caller.
 */
package com.galrivex.nzs.ui.customviews;

import android.graphics.Bitmap;

public interface IBitmapDrawable {
	Bitmap getBitmap();
}
