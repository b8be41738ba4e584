package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the image and four text views found once per inflated row.
 */
class MalmCarCouponAdapterViewHolder {
	ImageView iv_01;
	TextView tv_01;
	TextView tv_02;
	TextView tv_04;
	TextView tv_05;
}
