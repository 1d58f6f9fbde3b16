// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** There is no route server: every search is answered at once with RESULT_NOT_FOUND. */
public class RoutePlanSearch {

	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		DrivingRouteResult result = new DrivingRouteResult();
		result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		if (listener != null) {
			listener.onGetDrivingRouteResult(result);
		}
		return true;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		WalkingRouteResult result = new WalkingRouteResult();
		result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		if (listener != null) {
			listener.onGetWalkingRouteResult(result);
		}
		return true;
	}
}
