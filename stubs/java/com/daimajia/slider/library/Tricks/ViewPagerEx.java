/* Stand-in for daimajia's AndroidImageSlider library (Tricks.ViewPagerEx): the served artifact is built on the
 * pre-AndroidX support library and does not fit the app's androidx classes. Here the slider's pager is an
 * androidx ViewPager; the app uses only its OnPageChangeListener type (FeaturedProductItemRecycleAdapter). */
package com.daimajia.slider.library.Tricks;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/** The pager inside a SliderLayout. */
public class ViewPagerEx extends ViewPager {

    /** Told of the slider's page changes (see SliderLayout.addOnPageChangeListener). */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPagerEx(Context context) {
        super(context);
    }
}
