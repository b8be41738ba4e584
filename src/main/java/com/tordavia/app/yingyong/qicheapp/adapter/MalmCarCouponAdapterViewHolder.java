package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the image and four text views found once per inflated row.
 */
class MalmCarCouponAdapterViewHolder {
	ImageView picIv;
	TextView nameTv;
	TextView priceTv;
	TextView saleTv;
	TextView oldPriceTv;
}
