/*
 * Stand-in for the Baidu map SDK 2.x MKDrivingRouteResult: the plans of a driving search.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKDrivingRouteResult {
	final MKPlanNode start;
	final MKPlanNode end;
	final ArrayList<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();

	MKDrivingRouteResult(MKPlanNode start, MKPlanNode end) {
		this.start = start;
		this.end = end;
	}

	public int getNumPlan() {
		return plans.size();
	}

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}

	public MKPlanNode getStart() {
		return start;
	}
}
