/*
 * Handles a group-buy list reply: on success it unpacks the page of cars and the page count, then
 * ends the pull indicators whether or not the reply succeeded.
 */
package com.tordavia.app.yingyong.qicheapp.activity.appointment;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CarGroupForm;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

class CarGroupListCallback implements HttpCallback {
	final CarGroupActivity activity;

	CarGroupListCallback(CarGroupActivity carGroupActivity) {
		this.activity = carGroupActivity;
	}

	@Override
	public void onResult(Object result) {
		ResultModel rm = (ResultModel) result;
		if (rm != null && rm.isSuccess()) {
			ResultString resultList = JSON.parseObject(rm.getNeed_message(), ResultString.class);
			// The reason field is read as the page count that CarGroupListListener compares
			// pageOffset against. If the value is not numeric, Integer.parseInt throws
			// NumberFormatException.
			activity.pageCount = Integer.parseInt(resultList.getReason());
			ArrayList<CarGroupForm> carGroupForms = (ArrayList<CarGroupForm>) JSON.parseArray(resultList.getResult(), CarGroupForm.class);
			// The page is appended, so pages build up; onRefresh clears the list before it asks
			// for page 0 again.
			activity.carGroups.addAll(carGroupForms);
		}
		activity.carGroupAdapter.notifyDataSetChanged();
		activity.listView.stopLoadMore();
		activity.listView.stopRefresh();
		
	}
	}
