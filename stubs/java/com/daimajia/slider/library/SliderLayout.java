/* Stand-in for daimajia's AndroidImageSlider library (SliderLayout): the served artifact is built on the
 * pre-AndroidX support library and does not fit the app's androidx classes. Only what the app's
 * FeaturedProductItemRecycleAdapter (and its HeaderViewHolder binding, R.id.slider) calls; built in code,
 * no resources. A frame holding a pager of slides with a row of dots over its bottom edge; it moves to the
 * next slide every "duration" milliseconds while it is attached to a window (touching it restarts the wait). */
package com.daimajia.slider.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

/** Shows one slide at a time, swipeable, moving on by itself; dots below show which slide is current. */
public class SliderLayout extends FrameLayout {

    /** How a slide moves in and out. */
    public enum Transformer {
        /** The slides fold up towards their outer edges as they move. */
        Accordion
    }

    /** Where the dots are shown. */
    public enum PresetIndicators {
        Center_Bottom
    }

    /** The row of dots, one per slide, the current one in the selected colour. */
    public static class PagerIndicator extends View {
        private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private final float gap;
        private int count;
        private int current;

        private PagerIndicator(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            radius = 3.5f * density;
            gap = 6f * density;
            selectedPaint.setColor(0xFFFFFFFF);
            unselectedPaint.setColor(0x80FFFFFF);
        }

        /** The colours of the current slide's dot and of the other dots. */
        public void setDefaultIndicatorColor(int selectedColor, int unselectedColor) {
            selectedPaint.setColor(selectedColor);
            unselectedPaint.setColor(unselectedColor);
            invalidate();
        }

        private void setPages(int pageCount, int currentPage) {
            boolean resize = pageCount != count;
            count = pageCount;
            current = currentPage;
            if (resize) {
                requestLayout();
            }
            invalidate();
        }

        private float rowWidth() {
            return count <= 0 ? 0f : count * 2f * radius + (count - 1) * gap;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
            int h = (int) Math.ceil(2f * radius) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (count <= 1) {
                return; // one slide needs no dots
            }
            float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float left = getPaddingLeft() + (contentWidth - rowWidth()) / 2f;
            float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            for (int i = 0; i < count; i++) {
                float cx = left + radius + i * (2f * radius + gap);
                canvas.drawCircle(cx, cy, radius, i == current ? selectedPaint : unselectedPaint);
            }
        }
    }

    private final ViewPagerEx pager;
    private final PagerIndicator indicator;
    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final List<ViewPagerEx.OnPageChangeListener> pageListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 4000;
    private boolean autoCycle = true;
    private boolean touching;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            int count = sliders.size();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            scheduleNext();
        }
    };

    private final PagerAdapter slideAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position).getView();
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    private final ViewPager.PageTransformer accordion = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            float p = Math.max(-1f, Math.min(1f, position));
            page.setPivotX(p < 0 ? 0f : page.getWidth());
            page.setPivotY(page.getHeight() / 2f);
            page.setScaleX(p < 0 ? 1f + p : 1f - p);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPagerEx(context);
        pager.setAdapter(slideAdapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new PagerIndicator(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPagerEx.OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setPages(sliders.size(), position);
                for (ViewPagerEx.OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPagerEx.OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Adds a slide after the others. */
    public <T extends BaseSliderView> void addSlider(T slider) {
        sliders.add(slider);
        slidesChanged();
    }

    /** Removes every slide. */
    public void removeAllSliders() {
        sliders.clear();
        slidesChanged();
    }

    /** The slide now shown, or null when there is none. */
    public BaseSliderView getCurrentSlider() {
        if (sliders.isEmpty()) {
            return null;
        }
        int i = Math.min(Math.max(pager.getCurrentItem(), 0), sliders.size() - 1);
        return sliders.get(i);
    }

    /** (Re)starts moving to the next slide every duration milliseconds. */
    public void startAutoCycle() {
        autoCycle = true;
        scheduleNext();
    }

    /** The dots under the slides. */
    public PagerIndicator getPagerIndicator() {
        return indicator;
    }

    public void setPresetTransformer(Transformer transformer) {
        if (transformer == Transformer.Accordion) {
            pager.setPageTransformer(true, accordion);
        }
    }

    /** The transformer whose name matches, ignoring case; an unknown name changes nothing. */
    public void setPresetTransformer(String transformerName) {
        for (Transformer t : Transformer.values()) {
            if (t.toString().equalsIgnoreCase(transformerName)) {
                setPresetTransformer(t);
                return;
            }
        }
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
        if (presetIndicator == PresetIndicators.Center_Bottom) {
            LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            indicator.setLayoutParams(lp);
        }
    }

    /** Milliseconds each slide stays before the next one comes. */
    public void setDuration(long duration) {
        this.duration = Math.max(1L, duration);
        scheduleNext();
    }

    /** Told of every page change of the slider (a listener added twice is told once). */
    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener onPageChangeListener) {
        if (onPageChangeListener != null && !pageListeners.contains(onPageChangeListener)) {
            pageListeners.add(onPageChangeListener);
        }
    }

    private void slidesChanged() {
        slideAdapter.notifyDataSetChanged();
        int count = sliders.size();
        int current = count == 0 ? 0 : Math.min(pager.getCurrentItem(), count - 1);
        indicator.setPages(count, current);
        scheduleNext();
    }

    private void scheduleNext() {
        handler.removeCallbacks(nextSlide);
        if (autoCycle && !touching && isAttachedToWindow() && sliders.size() > 1) {
            handler.postDelayed(nextSlide, duration);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            handler.removeCallbacks(nextSlide);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }
}
