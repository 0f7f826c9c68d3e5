/*
 * A GestureDetector receives every touch and reports flings to the inner listener. The listener
 * picks the dominant axis and calls one of the two empty hooks, for leftward or upward flings
 * only.
 */
package com.galrivex.nzs.ui.utils.v2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a fling on the view into onSwipeLeft / onSwipeTop. Subclasses
 * override the swipes they need; onTouch hands every event to the gesture detector.
 */
public class OnSwipeTouchListener_v11 implements View.OnTouchListener {

    /**
     * The distance in pixels and the speed in pixels per second that a fling must exceed.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener_v11(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event makes onTouch return true for it, so the view keeps
            // receiving the rest of the gesture.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null) return false;
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // Ties go to the vertical branch. For example, dx -150, dy 30 and vx -400 call
            // onSwipeLeft, while a rightward or downward fling returns false.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (diffX < -SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    onSwipeLeft();
                    return true;
                }
            } else if (diffY < -SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                onSwipeTop();
                return true;
            }
            return false;
        }
    }
}
