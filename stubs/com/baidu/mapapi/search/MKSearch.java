/*
 * Stand-in for the Baidu map SDK 2.x MKSearch (the map search service). poiSearchNearBy finds
 * the places of Places whose name or address holds the keyword within the radius of the point,
 * five a page, page 0 first; goToPoiPage gives another page of the last such search (error 100
 * when there is none). drivingSearch gives one plan of one route whose distance is the distance
 * between the two points (error 4 when a point is missing). Like the SDK, it answers the
 * listener later on the main thread.
 */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class MKSearch {
	static final int PAGE_SIZE = 5;
	static final int RESULT_NOT_FOUND = 100;
	static final int ROUTE_ADDR = 4;
	final Handler handler = new Handler(Looper.getMainLooper());
	MKSearchListener listener;
	ArrayList<MKPoiInfo> found = new ArrayList<MKPoiInfo>();

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int poiSearchNearBy(String key, GeoPoint pt, int radius) {
		found = new ArrayList<MKPoiInfo>();
		for (String[] place : Places.ALL) {
			MKPoiInfo info = new MKPoiInfo();
			info.name = place[0];
			info.address = place[1];
			info.phoneNum = place[2];
			info.pt = new GeoPoint(Integer.parseInt(place[3]), Integer.parseInt(place[4]));
			if (key != null && (info.name.contains(key) || info.address.contains(key))
					&& DistanceUtil.getDistance(pt, info.pt) <= radius) {
				found.add(info);
			}
		}
		return goToPoiPage(0);
	}

	public int goToPoiPage(int page) {
		int from = page * PAGE_SIZE;
		if (page < 0 || from >= found.size()) {
			answerPoi(null, RESULT_NOT_FOUND);
		} else {
			answerPoi(new MKPoiResult(new ArrayList<MKPoiInfo>(
					found.subList(from, Math.min(found.size(), from + PAGE_SIZE)))), 0);
		}
		return 0;
	}

	void answerPoi(final MKPoiResult result, final int error) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetPoiResult(result, 0, error);
			}
		});
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKDrivingRouteResult result;
		final int error;
		if (start == null || end == null || start.pt == null || end.pt == null) {
			result = null;
			error = ROUTE_ADDR;
		} else {
			result = new MKDrivingRouteResult(start, end);
			MKRoutePlan plan = new MKRoutePlan();
			plan.routes.add(new MKRoute(start.pt, end.pt, (int) DistanceUtil.getDistance(start.pt, end.pt)));
			result.plans.add(plan);
			error = 0;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result, error);
			}
		});
		return 0;
	}
}
