/*
 * Closes the collection screen when the back image is tapped, by finishing the activity it was
 * given.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CollectionActivity activity;

    BackClickListener(CollectionActivity collectionActivity) {
        activity=collectionActivity;
    }

    @Override
    public void onClick(View v) {
	    activity.finish();

    }
}
