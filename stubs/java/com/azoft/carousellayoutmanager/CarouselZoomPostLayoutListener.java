/* Stand-in for the carousel layout manager library (com.azoft.carousellayoutmanager, not served
 * by any registry): shrinks each carousel item by its distance from the middle, so the centre
 * item is shown full size and its neighbours smaller ("zoom" effect). */
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    public CarouselZoomPostLayoutListener() {
    }

    @Override
    public void transformChild(View child, float offset) {
        float scale = 1f / (1f + 0.5f * Math.abs(offset));
        child.setScaleX(scale);
        child.setScaleY(scale);
        // pull the shrunken neighbours a little towards the middle
        child.setTranslationX(-Math.signum(offset) * child.getWidth() * (1f - scale) / 2f);
    }
}
