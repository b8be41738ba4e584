package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon and title views found once per inflated row.
 */
class MainSetListViewAdapterViewHolder {
	ImageView image1;
	TextView tView;
	
}
