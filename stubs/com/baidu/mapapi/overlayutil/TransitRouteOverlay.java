// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.overlayutil;

import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay extends OverlayManager {

	private TransitRouteLine routeLine;

	public TransitRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(TransitRouteLine routeLine) {
		this.routeLine = routeLine;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		return routeMarkers(routeLine, getStartMarker(), getTerminalMarker());
	}

	public BitmapDescriptor getStartMarker() {
		return null;
	}

	public BitmapDescriptor getTerminalMarker() {
		return null;
	}
}
