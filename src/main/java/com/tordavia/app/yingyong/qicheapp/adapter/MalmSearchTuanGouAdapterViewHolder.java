package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the same six views as MalmSearchDanPinAdapterViewHolder.
 */
class MalmSearchTuanGouAdapterViewHolder {
	ImageView tupian;
	TextView xianjia;
	TextView yuanjia;
	TextView dianmin;
	TextView shijian;
	TextView shanpin;
	
	
}
