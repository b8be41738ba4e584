package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.bbs.BbsmForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

/**
 * Fills the board grid from a result whose need_message is JSON holding a further JSON array
 * string in result.
 */
class MainBbsResultCallback implements HttpCallback {

	final MainBbsActivty activity;

	MainBbsResultCallback(MainBbsActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		ResultModel model = (ResultModel) result;
		if (model != null && model.isSuccess()) {
			
			ResultString resultString = JSON.parseObject(
					model.getNeed_message(), ResultString.class);

			activity.bbsForms = (ArrayList<BbsmForm>) JSON
					.parseArray(resultString.getResult(),
							BbsmForm.class);
			// Grids are rebuilt from the new bbsForms before the adapter is told to redraw.
			activity.buildGrids();
			activity.mainAdapter.notifyDataSetChanged();
		} else {
			Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
		}
	}
	
}
