// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {

	void onGetDrivingRouteResult(DrivingRouteResult result);

	void onGetTransitRouteResult(TransitRouteResult result);

	void onGetWalkingRouteResult(WalkingRouteResult result);
}
