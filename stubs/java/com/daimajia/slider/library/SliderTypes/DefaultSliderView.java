/* Stand-in for daimajia's AndroidImageSlider library (SliderTypes.DefaultSliderView): the served artifact is
 * built on the pre-AndroidX support library and does not fit the app's androidx classes. A slide that is
 * just its image, built in code. */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** A slide showing only its image. */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(getContext());
        bindImage(imageView);
        return imageView;
    }
}
