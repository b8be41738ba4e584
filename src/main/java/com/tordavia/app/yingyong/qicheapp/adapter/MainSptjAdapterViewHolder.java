package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the five row views found once per inflated row.
 */
class MainSptjAdapterViewHolder {
	ImageView pic_iv;
	TextView name_tv;
	TextView xj_tv;
	TextView yj_tv;
	TextView ys_tv;
}
