/*
 * After ScrollView applies each scroll change, the new and old offsets go to the one listener set
 * with setScrollViewListener, if there is one. During touch interception, each down event records
 * the start point and clears mIsBeingDragged. A move that is more vertical than horizontal sets
 * the flag, and ScrollView's own interception logic still decides the result.
 */
package com.tordavia.app.yingyong.qicheapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to a ScrollViewListener and notes when a move is
 * mostly vertical.
 */
public class ChangedScrollView extends ScrollView {

    /**
     * Reference point for the vertical distance; it is set only on a down event, so the distance
     * grows over the whole gesture.
     */
    private float mLastMotionY;
    /**
     * Reference point for the horizontal distance; a vertical move also moves it forward.
     */
    private float mLastMotionX;
    private boolean mIsBeingDragged;
    private ScrollViewListener scrollViewListener = null;

    public ChangedScrollView(Context context) {
        super(context);
    }

    public ChangedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                // Each new gesture starts out not counted as a vertical drag.
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float xDiff = Math.abs(x - mLastMotionX);
                float yDiff = Math.abs(y - mLastMotionY);

                // Only X is reset, so yDiff keeps counting from the down point: down at (100,100),
                // move to (110,130) gives 10 < 30 and sets the flag.
                if (xDiff < yDiff) {
                    mIsBeingDragged = true;
                    mLastMotionX = x;
                }
                break;
        }
        // The result is always ScrollView's own decision; the tracking above does not change it.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 当ScrollView滚动时的回调函数。
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the view's scroll state is updated before the listener sees it.
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; while it is null no callback is made.
        if (scrollViewListener != null) {
            // l and t are the new horizontal and vertical offsets, and oldl and oldt are the
            // previous ones.
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * 设置滚动接口
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

}
