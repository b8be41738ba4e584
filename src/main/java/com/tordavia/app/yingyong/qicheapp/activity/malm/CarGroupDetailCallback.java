/*
 * Fills CarGroupActivity with a car group's dates, car name and colour options from a server
 * reply. The colour selector becomes clickable only after a successful reply.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CarGroupForm;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class CarGroupDetailCallback implements HttpCallback {
	final CarGroupActivity activity;

	CarGroupDetailCallback(CarGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object ob) {
		ResultModel result = (ResultModel) ob;
		if (result != null && result.isSuccess()) {
			// need_message is wrapped twice: a ResultString whose result is itself the JSON of a
			// CarGroupForm.
			ResultString rsr = JSON.parseObject(result.getNeed_message(),
					ResultString.class);
			CarGroupForm form = JSON.parseObject(rsr.getResult(),
					CarGroupForm.class);
			activity.timeView.setText(form.startDate+" 至 "+form.endDate);
			activity.carTypeView.setText(form.getCarName());
			// Colours arrive joined by underscores, so "A_B" gives two options. An empty string
			// gives one empty option, which the next check tests for.
			activity.colorOptions = form.carColors.split("_");
			if (activity.colorOptions.length>0&&!activity.colorOptions[0].equals("")) {
			}
			activity.colorLayout.setClickable(true);
		}
	}
}
