package com.tordavia.app.yingyong.qicheapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the four views of one address row, found once when it is inflated.
 */
class AddressListViewHolder {
	ImageView defaultIcon;//默认图标
	TextView ssq_tv;//所在区域
	TextView detail_tv;//详细地址
	TextView ntc_tv;//收货人、电话、邮编
}
