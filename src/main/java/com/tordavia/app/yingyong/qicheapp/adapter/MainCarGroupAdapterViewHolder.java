package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row's views so findViewById runs once per inflated row.
 */
class MainCarGroupAdapterViewHolder {
	ImageView picimg;
	TextView mingcheng;
	TextView zhidaojia;
	TextView tigongshang;
	TextView yituan;
	TextView _city_tv;
	TextView cost_price_tv;
}
