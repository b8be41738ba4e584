/*
 * Fills the car-group banner carousel from a banner reply. A null or unsuccessful reply leaves the
 * carousel unchanged.
 */
package com.tordavia.app.yingyong.qicheapp.activity.appointment;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.ArrayList;

class SlidingCallback implements HttpCallback {
	final CarGroupActivity activity;

	SlidingCallback(CarGroupActivity carGroupActivity) {
		this.activity = carGroupActivity;
	}

	@Override
	public void onResult(Object result) {
		ResultModel rm = (ResultModel)result;

		if (rm != null && rm.isSuccess()) {
			ResultString resultList = JSON.parseObject(rm.getNeed_message(), ResultString.class);
			ArrayList<SlidingForm> slidForms = (ArrayList<SlidingForm>) JSON.parseArray(resultList.getResult(), SlidingForm.class);
			// Appends to what slidingForms already holds, then rebuilds the play view from the
			// whole list, so a second reply would show the earlier banners plus the new ones.
			activity.slidingForms.addAll(slidForms);
			activity.slidingAdapter.notifyDataSetChanged();
			
			ViewUtil.fillAbSlidingPlay(activity, activity.slidingPlayView, activity.slidingForms);
		}
	}
	}
