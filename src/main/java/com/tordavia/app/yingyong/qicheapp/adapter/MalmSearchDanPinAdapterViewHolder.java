package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the image and five text views found once per inflated row.
 */
class MalmSearchDanPinAdapterViewHolder {
	ImageView tupian;
	TextView xianjia;
	TextView yuanjia;
	TextView dianmin;
	TextView shijian;
	TextView shanpin;
	
	
}
