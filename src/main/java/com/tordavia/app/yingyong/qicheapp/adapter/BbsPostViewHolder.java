package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the five views of a post row so findViewById runs only at inflation.
 */
class BbsPostViewHolder {
	ImageView head_image;//头像
	TextView username;//名字
	TextView fatieriqi;//发帖日期
	TextView loushu;//楼数
	TextView neirong;//内容
}
