package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.TextView;

/**
 * Holds the five text views that the mTo ids resolve to, in the same order.
 */
class BbsTopicViewHolder {
	TextView titleTv;//主标题
	TextView contentTv;//正文
	TextView userTv;//用户名
	TextView timeTv;//时间 
	TextView replyCountTv;//回复数量
}
