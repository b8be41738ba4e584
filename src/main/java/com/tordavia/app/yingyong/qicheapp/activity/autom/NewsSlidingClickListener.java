/*
 * Receives the position of a tapped banner in the news carousel; NewsActivity registers it in
 * onCreate.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import com.ab.view.listener.AbOnItemClickListener;

class NewsSlidingClickListener implements AbOnItemClickListener {
	final NewsActivity activity;

	NewsSlidingClickListener(NewsActivity newsActivity) {
		this.activity = newsActivity;
    }

    @Override
    public void onClick(int itemPosition) {
    }
}
