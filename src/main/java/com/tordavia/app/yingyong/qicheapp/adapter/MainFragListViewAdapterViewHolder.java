package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon, title and arrow views found once per inflated row.
 */
class MainFragListViewAdapterViewHolder {
	ImageView image1;
	TextView tView;
	ImageView image2;
}
