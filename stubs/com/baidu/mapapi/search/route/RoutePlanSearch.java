// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * The route server: answers on the main thread with a straight route between the two nodes, its length on the
 * sphere, one step leaving the start towards the end and one arriving there. A node without a location:
 * RESULT_NOT_FOUND.
 */
public class RoutePlanSearch {

	private static final String[] DIRECTIONS = { "北", "东北", "东", "东南", "南", "西南", "西", "西北" };

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	/** Drops the listener and any answer not yet delivered. */
	public void destroy() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		final DrivingRouteResult result = new DrivingRouteResult();
		DrivingRouteLine line = new DrivingRouteLine();
		result.error = plan(line, option.from, option.to, new DrivingRouteLine.DrivingStep(), new DrivingRouteLine.DrivingStep(), "行驶");
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			result.getRouteLines().add(line);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetDrivingRouteResult(result);
				}
			}
		});
		return true;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		final WalkingRouteResult result = new WalkingRouteResult();
		WalkingRouteLine line = new WalkingRouteLine();
		result.error = plan(line, option.from, option.to, new WalkingRouteLine.WalkingStep(), new WalkingRouteLine.WalkingStep(), "步行");
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			result.getRouteLines().add(line);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetWalkingRouteResult(result);
				}
			}
		});
		return true;
	}

	private static <T extends RouteStep> SearchResult.ERRORNO plan(RouteLine<T> line, PlanNode from, PlanNode to, T leave, T arrive, String verb) {
		if (from == null || to == null || from.location == null || to.location == null) {
			return SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		LatLng a = from.location, b = to.location;
		double f1 = Math.toRadians(a.latitude), f2 = Math.toRadians(b.latitude), dl = Math.toRadians(b.longitude - a.longitude);
		double h = Math.pow(Math.sin((f2 - f1) / 2), 2) + Math.cos(f1) * Math.cos(f2) * Math.pow(Math.sin(dl / 2), 2);
		int distance = (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
		double bearing = Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(f2), Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl)));
		String direction = DIRECTIONS[(int) Math.round((bearing + 360) % 360 / 45) % 8];
		line.setStarting(RouteNode.location(a));
		line.setTerminal(RouteNode.location(b));
		line.setDistance(distance);
		leave.setEntrance(line.getStarting());
		leave.setInstructions("从起点向" + direction + verb + distance + "米");
		arrive.setEntrance(line.getTerminal());
		arrive.setInstructions("到达终点");
		line.getAllStep().add(leave);
		line.getAllStep().add(arrive);
		return SearchResult.ERRORNO.NO_ERROR;
	}
}
