package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the icon and two text views of a board row after its first inflation.
 */
class BbsMainViewHolder {
	ImageView head_iv;//图像icon
	TextView head_tv;//版块名字
	TextView head_number_tv;//帖子个数
}
