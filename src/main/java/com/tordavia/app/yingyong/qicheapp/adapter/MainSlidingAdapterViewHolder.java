package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the image and caption views found once per inflated row.
 */
class MainSlidingAdapterViewHolder {
	ImageView mPlayImage;
	TextView mPlayText;
	
}
