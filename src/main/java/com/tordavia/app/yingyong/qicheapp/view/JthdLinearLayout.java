/*
 * Logs each intercepted touch action under the tag "ITSActivity" and never intercepts, so child
 * views still receive every event.
 */
package com.tordavia.app.yingyong.qicheapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class JthdLinearLayout extends LinearLayout {

    public JthdLinearLayout(Context context) {
        super(context);
    }

    public JthdLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tag used by every log line in onInterceptTouchEvent.
     */
    static final String TAG = "ITSActivity";

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ret is never changed, so every branch returns false and touch handling stays with the
        // children.
        boolean ret = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onInterceptTouchEvent action:ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "onInterceptTouchEvent action:ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onInterceptTouchEvent action:ACTION_MOVE");
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.d(TAG, "onInterceptTouchEvent action:ACTION_CANCEL");
                break;
            default:
                break;
        }
        return ret;
    }

}
