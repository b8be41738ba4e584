/*
 * Collapses any expanded reservation row when a touch goes down on the watched view; the event is
 * never consumed.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.MotionEvent;
import android.view.View;

class ReservationTouchListener implements View.OnTouchListener {
    final MyReservationActivity activity;

    ReservationTouchListener(MyReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // -1 means no row is expanded, so the adapter is reset and redrawn only when one
                // is.
                if (activity.adapter.getExpandedPosition() != -1) {
                    activity.adapter.resetExpandedPosition();
                    activity.adapter.notifyDataSetChanged();
                }
                break;
        }
        // Returning false lets the view keep handling the same touch for scrolling and clicks.
        return false;
    }
}
