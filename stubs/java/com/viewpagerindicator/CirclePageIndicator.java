/* Stand-in for the ViewPagerIndicator library's circle indicator (com.viewpagerindicator): the served
 * artifact is built on the pre-AndroidX support library and its types do not fit androidx ViewPager. This is
 * the View that layouts put under R.id.pager_indicator (bound by ButterKnife as a PageIndicator); built in
 * code, no resources. It draws one dot per page of the followed ViewPager, the current page's dot filled,
 * the others as rings. */
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** One dot per page of the followed ViewPager; the current page's dot is filled and drawn in a darker colour. */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    private ViewPager pager;
    private PagerAdapter observedAdapter;
    private int currentPage;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Moves the filled dot only when a page is selected; the library's indicator also
            // slides it along during a scroll.
            currentPage = position;
            invalidate();
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            pagesChanged();
        }

        @Override
        public void onInvalidated() {
            pagesChanged();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            observe(newAdapter);
            pagesChanged();
        }
    };

    /**
     * Dot size and colours are fixed here and the layout attributes are not read, unlike the
     * library, whose CirclePageIndicator takes its radius and colours from styled attributes.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4f * density;
        gap = 8f * density;
        currentPaint.setStyle(Paint.Style.FILL);
        currentPaint.setColor(0xFF505050);
        otherPaint.setStyle(Paint.Style.STROKE);
        otherPaint.setStrokeWidth(Math.max(1f, density));
        otherPaint.setColor(0xFF9E9E9E);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Unlike the library, which returns at once for the same pager and throws
        // IllegalStateException for a pager without an adapter, this stub refreshes here and
        // accepts null or adapterless pagers.
        if (pager == view) {
            // The app calls this again after giving the same pager a new adapter.
            observe(view == null ? null : view.getAdapter());
            currentPage = view == null ? 0 : view.getCurrentItem();
            pagesChanged();
            return;
        }
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
            pager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        pager = view;
        if (view != null) {
            view.addOnPageChangeListener(pageListener);
            view.addOnAdapterChangeListener(adapterChangeListener);
            currentPage = view.getCurrentItem();
            observe(view.getAdapter());
        } else {
            currentPage = 0;
            observe(null);
        }
        pagesChanged();
    }

    private void observe(PagerAdapter adapter) {
        if (observedAdapter == adapter) {
            return;
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
    }

    private void pagesChanged() {
        int count = pageCount();
        if (currentPage >= count) {
            currentPage = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return observedAdapter == null ? 0 : observedAdapter.getCount();
    }

    private float rowWidth(int count) {
        return count <= 0 ? 0f : count * 2f * radius + (count - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int stroke = (int) Math.ceil(otherPaint.getStrokeWidth());
        int wantedWidth = (int) Math.ceil(rowWidth(pageCount())) + stroke + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(2f * radius) + stroke + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count <= 0) {
            return;
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + (contentWidth - rowWidth(count)) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + radius + i * (2f * radius + gap);
            canvas.drawCircle(cx, cy, radius, i == currentPage ? currentPaint : otherPaint);
        }
    }
}
