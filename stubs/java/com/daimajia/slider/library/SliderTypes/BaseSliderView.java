/* Stand-in for daimajia's AndroidImageSlider library (SliderTypes.BaseSliderView): the served artifact is built
 * on the pre-AndroidX support library and does not fit the app's androidx classes. Only what the app's
 * FeaturedProductItemRecycleAdapter calls, plus getView, through which the stand-in's SliderLayout shows a
 * slide. Images are loaded with the app's universal-image-loader when it has been initialised; otherwise
 * only the "empty" image (if any) is shown. */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** One slide: an image url, an image to show when there is none, a bundle of extras and a click listener. */
public abstract class BaseSliderView {

    /** How the image fills the slide. */
    public enum ScaleType {
        /** Stretched to fill the slide. */
        Fit
    }

    /** Told when a slide is clicked. */
    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    private final Context context;
    private String url;
    private int emptyResId;
    private ScaleType scaleType = ScaleType.Fit;
    private Bundle bundle;
    private OnSliderClickListener clickListener;

    BaseSliderView(Context context) {
        this.context = context;
    }

    /** The url of the slide's image. */
    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        this.scaleType = type;
        return this;
    }

    /** The drawable shown when the url is empty, the image cannot be loaded or no loader is set up. */
    public BaseSliderView empty(int resId) {
        this.emptyResId = resId;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /** Extras kept with the slide. */
    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** A new view showing this slide. */
    public abstract View getView();

    Context getContext() {
        return context;
    }

    /** Shows the slide's image in {@code target} and sends clicks on it to the click listener. */
    void bindImage(ImageView target) {
        target.setScaleType(scaleType == ScaleType.Fit ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        showEmpty(target);
        if (url == null || url.isEmpty()) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            return;
        }
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
        if (emptyResId != 0) {
            options.showImageOnLoading(emptyResId).showImageForEmptyUri(emptyResId).showImageOnFail(emptyResId);
        }
        loader.displayImage(url, target, options.build());
    }

    private void showEmpty(ImageView target) {
        if (emptyResId == 0) {
            target.setImageDrawable(null);
            return;
        }
        try {
            target.setImageResource(emptyResId);
        } catch (Resources.NotFoundException e) {
            target.setImageDrawable(null);
        }
    }
}
