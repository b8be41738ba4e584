/*
 * Puts the server's recommended insurers at the top of the insurance list. A successful reply is
 * parsed into a ConvenienceResult. Each entry gets its distance from activity.currentPoint and is
 * inserted ahead of the rows already shown, and then the adapter redraws.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceForm;
import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * InsuranceInfoActivity 监听器接口类
 * 距离最小推荐保险回调函数
 */
class RecommendConvenienceCallback implements HttpCallback {
	final InsuranceInfoActivity activity;

	RecommendConvenienceCallback(InsuranceInfoActivity activity) {
		this.activity = activity;
	}

	// 请求消息返回后的回调函数
	@Override
	public void onResult(Object obj) {

		ResultModel resultModel = (ResultModel) obj;
		// A null or failed reply only shows a toast, and the list is left unchanged.
		if (resultModel == null || !resultModel.isSuccess()) {
			Toast.makeText(activity, "获取推荐列表失败", Toast.LENGTH_SHORT).show();
			return;
		}
		ConvenienceResult convenienceResult = JSON.parseObject(resultModel.getNeed_message(), ConvenienceResult.class);
		// An empty reply, a null or an empty result list gives the same toast as no more
		// recommendations.
		if (convenienceResult != null && convenienceResult.result != null && convenienceResult.result.size() > 0) {
			for (int i = 0; i < convenienceResult.result.size(); i++) {
				ConvenienceForm form = convenienceResult.result.get(i);
				// 经纬度坐标
				GeoPoint geoPoint = new GeoPoint(Integer.valueOf(form.latitude), Integer.valueOf(form.longitude));
				// currentPoint holds the first location fix, so each distance is measured from
				// where the user was then.
				int distance = (int) DistanceUtil.getDistance(geoPoint, activity.currentPoint);
				convenienceResult.result.get(i).distance = distance;
				// Inserting at index i keeps the server's order at the front: a list of [x, y]
				// with results [a, b] becomes [a, b, x, y].
				activity.insuranceList.add(i, convenienceResult.result.get(i));
			}
			activity.insuranceAdapter.notifyDataSetChanged();
		} else {
			Toast.makeText(activity, "没有推荐保险了", Toast.LENGTH_SHORT).show();
		}
	}
}
