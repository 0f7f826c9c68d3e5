/* Stand-in for the ViewPagerIndicator library (com.viewpagerindicator): the served artifact is built on the
 * pre-AndroidX support library and its types do not fit androidx ViewPager (its setViewPager takes
 * android.support.v4.view.ViewPager). Only what the app uses: the PageIndicator type of the product-detail
 * fragments' pager_indicator field and its setViewPager(ViewPager). */
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/** An indicator that follows the pages of a ViewPager. */
public interface PageIndicator {

    /** Follows the given pager from now on (its page count and its current page). */
    void setViewPager(ViewPager view);
}
