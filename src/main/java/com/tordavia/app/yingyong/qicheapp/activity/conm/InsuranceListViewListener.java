/*
 * Drives pull-to-refresh and load-more for the insurance list. Refresh empties the list and, once
 * a location is known, asks the server for outlets and starts a nearby POI search. Load-more pages
 * through that POI search using activity.pageNo. When the screen is flagged as returning from the
 * map, load-more first restarts the whole search.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import com.ab.view.listener.AbOnListViewListener;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.api.InsuranceApi;

/**
 * InsuranceInfoActivity 监听器接口类
 * 列表监听器
 */
class InsuranceListViewListener implements AbOnListViewListener {
	final InsuranceInfoActivity activity;
	
	InsuranceListViewListener(InsuranceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// 从地图返回后重新加载列表
		if (null != activity.app.getAttribute("returnfrommap") && 0 == (Integer) activity.app.getAttribute("returnfrommap")) {
			while (!activity.insuranceList.isEmpty()) {
				activity.insuranceList.clear();
			}
			// 恢复设置
			ReqParam reqParamRecommend = new ReqParam();
			activity.insuranceRequest.getInsurance(activity, reqParamRecommend, activity.loadCallback);
			activity.poiSearch.poiSearchNearBy("保险", activity.currentPoint, activity.searchRadius);
			activity.app.setAttribute("returnfrommap", null);
			// Load more goes on after the first page of the new search.
			activity.pageNo = 1;
		}
		// With pageNo at 1, this requests page 1 and leaves pageNo at 2 for the next call.
		activity.poiSearch.goToPoiPage(activity.pageNo);
		activity.pageNo++;
	}

	@Override
	public void onRefresh() {
		while (!activity.insuranceList.isEmpty()) {
			activity.insuranceList.clear();
		}
		activity.insuranceAdapter.notifyDataSetChanged();
		// Load more starts again after the first page.
		activity.pageNo = 1;
		// Without a location the list stays empty until the location listener's first fix loads
		// it.
		if (activity.currentPoint != null) {
			if (activity.insuranceRequest == null) {
				activity.insuranceRequest = new InsuranceApi();
			}
			ReqParam reqParamRecommendation = new ReqParam();
			activity.insuranceRequest.getInsurance(activity, reqParamRecommendation, activity.loadCallback);
			activity.poiSearch.poiSearchNearBy("保险", activity.currentPoint, activity.searchRadius);
		}
	}
}
