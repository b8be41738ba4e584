/*
 * Turns Baidu POI search results into rows of activity.insuranceList. Each result page is appended
 * in the order returned, after whatever the server callbacks have placed at the front. Every
 * outcome of a POI search ends by stopping the list view's load-more and refresh indicators. Among
 * the other callbacks, only the detail result is handled, with a toast; route, bus, suggestion,
 * address and share-url results are ignored.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceForm;

/**
 * InsuranceInfoActivity 监听器接口类
 * poi搜索监听器
 */
class InsuranceSearchListener implements MKSearchListener {
	final InsuranceInfoActivity activity;
	
	InsuranceSearchListener(InsuranceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {
		Log.v(activity.logTag, "点击数据详细结果开始");
		// Any nonzero error code counts as not found.
		if (error != 0) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "成功，查看详情页面", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
		// Error code 100 is treated as the end of the results: only a notice is shown, and the
		// list keeps its rows.
		if (error == 100) {
			// 数据停止加载
			activity.insuranceListView.stopLoadMore();
			activity.insuranceListView.stopRefresh();
			Toast.makeText(activity, "抱歉，没有了", Toast.LENGTH_SHORT).show();
		} else if (error == 0 && res != null) {
			// A page with POIs adds them. An empty page that names other cities only reports those
			// cities. In both cases the adapter is told to redraw below.
			if (res.getCurrentNumPois() > 0) {
				for (MKPoiInfo info : res.getAllPoi()) {
					// POIs without a point are skipped, because both the distance and the
					// coordinates need it.
					if (info.pt != null) {
						ConvenienceForm convenienceForm = new ConvenienceForm();
						convenienceForm.address = info.address;
						convenienceForm.storeName = info.name;
						
						// 计算两点距离
						convenienceForm.distance = (int) DistanceUtil.getDistance(info.pt, activity.currentPoint);
						// Coordinates are kept as E6 integer strings, the same form the server
						// callbacks parse from their own entries and the item click listener joins
						// with "@".
						convenienceForm.longitude = String.valueOf(info.pt.getLongitudeE6());
						convenienceForm.latitude = String.valueOf(info.pt.getLatitudeE6());
						convenienceForm.telephone = info.phoneNum;
						activity.insuranceList.add(convenienceForm);
					}
				}
			} else if (res.getCityListNum() > 0) {
				// The message lists each city followed by a comma, so two cities A and B give
				// "在A,B,找到结果".
				StringBuilder builder = new StringBuilder();
				builder.append("在");
				// 当在设置城市未找到结果，但在其他城市找到结果时，回调建议检索城市列表
				for (int i = 0; i < res.getCityListNum(); i++) {
					builder.append(res.getCityListInfo(i).city);
					builder.append(",");
				}
				builder.append("找到结果");
				Toast.makeText(activity, builder, Toast.LENGTH_SHORT).show();
			}
			activity.insuranceAdapter.notifyDataSetChanged();
			// 数据停止加载
			activity.insuranceListView.stopLoadMore();
			activity.insuranceListView.stopRefresh();
		} else {
			// 数据停止加载
			activity.insuranceListView.stopLoadMore();
			// Reached for any error code other than 0 or 100, or for error 0 with a null result.
			activity.insuranceListView.stopRefresh();
			Toast.makeText(activity, "抱歉，在地图上未找到结果", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int error) {
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
	}

	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
	}
}
