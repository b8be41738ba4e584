/*
 * Reacts to a letter picked on the index bar. If CityListAdapter recorded a start position for
 * that letter, the list jumps there and the overlay shows the letter for 1.5 seconds.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.activity.set.location.LocationCallback;

class LocationLetterListener implements LocationCallback {
    final LocationActivity activity;

    LocationLetterListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String letter) {
        // Letters with no city are ignored, and the list and overlay stay unchanged.
        if (activity.letterPositions.get(letter) != null) {
            int position = activity.letterPositions.get(letter);
            activity.cityListView.setSelection(position);
            activity.overlayTv.setText(activity.letters[position]);
            activity.overlayTv.setVisibility(View.VISIBLE);
            // Removing the pending hide task first restarts the 1500 ms timer on every pick, so
            // during fast scrolling the overlay stays visible until 1.5 s after the last letter.
            activity.handler.removeCallbacks(activity.hideOverlayTask);
            activity.handler.postDelayed(activity.hideOverlayTask, 1500);
        }
    }
}
