/* Stand-in for the swipe layout library (com.daimajia.swipe, not served by any registry):
 * a FrameLayout with two children, the bottom view (first child) and the surface view (last
 * child). The bottom view sits at the right edge under the surface; dragging the surface to the
 * left opens the layout and shows the bottom view, dragging it back (or close()) closes it.
 * On release it settles open or closed by position and fling speed. SwipeListeners hear
 * onStartOpen/onOpen/onStartClose/onClose, each movement (onUpdate, with the surface's left
 * offset) and the release (onHandRelease, with the fling speed). setSwipeEnabled(false) stops
 * the dragging. */
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private boolean swipeEnabled = true;
    /** Surface offset: 0 = closed, -bottom width = open. */
    private int offset;
    private float downX;
    private float downY;
    private int dragStartOffset;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator settle;

    /**
     * Attributes beyond those FrameLayout reads are ignored in this stub, and the bottom view
     * always sits at the right edge, whereas the library's SwipeLayout reads its own layout
     * attributes such as drag_edge and show_mode to choose the edge and how the bottom view is
     * shown.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeAllSwipeListener() {
        listeners.clear();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /** The view on top (the last child). */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int openDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    /** Closes with a short animation. */
    public void close() {
        settleTo(0);
    }

    private void open() {
        settleTo(-openDistance());
    }

    private void settleTo(int target) {
        if (settle != null) {
            settle.cancel();
        }
        if (offset == target) {
            return;
        }
        settle = ValueAnimator.ofInt(offset, target);
        settle.setDuration(200);
        settle.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        settle.start();
    }

    private void moveTo(int newOffset) {
        int distance = openDistance();
        newOffset = Math.max(-distance, Math.min(0, newOffset));
        if (newOffset == offset) {
            return;
        }
        int old = offset;
        List<SwipeListener> ls = new ArrayList<>(listeners);
        if (old == 0) {
            for (SwipeListener l : ls) {
                l.onStartOpen(this);
            }
        } else if (old == -distance) {
            for (SwipeListener l : ls) {
                l.onStartClose(this);
            }
        }
        offset = newOffset;
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        int left = surface == null ? offset : surface.getLeft() + offset;
        int top = surface == null ? 0 : surface.getTop();
        for (SwipeListener l : ls) {
            l.onUpdate(this, left, top);
        }
        if (offset == -distance) {
            for (SwipeListener l : ls) {
                l.onOpen(this);
            }
        } else if (offset == 0) {
            for (SwipeListener l : ls) {
                l.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View b = getBottomView();
        if (b != null) {
            int r = right - left - getPaddingRight();
            b.layout(r - b.getMeasuredWidth(), b.getTop(), r, b.getBottom());
        }
        int distance = openDistance();
        if (offset < -distance) {
            moveTo(-distance);
        }
    }

    private boolean canSwipe() {
        return swipeEnabled && getBottomView() != null && openDistance() > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                track(ev);
                return checkDragStart(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onTouchEvent(ev);
        }
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                track(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || checkDragStart(ev)) {
                    moveTo(dragStartOffset + Math.round(ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                endGesture();
                return true;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent ev) {
        if (settle != null) {
            settle.cancel();
        }
        downX = ev.getX();
        downY = ev.getY();
        dragStartOffset = offset;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = VelocityTracker.obtain();
    }

    private void track(MotionEvent ev) {
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
    }

    private boolean checkDragStart(MotionEvent ev) {
        if (dragging) {
            return true;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            downX = ev.getX();
            dragStartOffset = offset;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void release() {
        float xvel = 0;
        float yvel = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            xvel = velocityTracker.getXVelocity();
            yvel = velocityTracker.getYVelocity();
        }
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onHandRelease(this, xvel, yvel);
        }
        if (xvel < -minFlingVelocity) {
            open();
        } else if (xvel > minFlingVelocity) {
            close();
        } else if (offset < -openDistance() / 2) {
            open();
        } else {
            close();
        }
    }

    private void endGesture() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
