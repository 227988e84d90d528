/*
 * Turns touches on a view into left and right swipe callbacks: onTouch feeds each event to a
 * GestureDetector, whose fling handler compares horizontal with vertical travel and calls
 * onSwipeRight or onSwipeLeft, both empty hooks for subclasses to override.
 */
package com.allatix.whalesgames;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                //only a mostly horizontal fling is a swipe
                if (Math.abs(diffX) <= Math.abs(diffY)) {
                    return false;
                }
                // A fling from x 400 to x 100 at one height gives diffX of -300, so onSwipeLeft
                // runs.
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        //let the view scroll as well
        return false;
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
