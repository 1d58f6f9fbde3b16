// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.SuggestAddrInfo;

public class DrivingRouteResult extends SearchResult {

	private final List<DrivingRouteLine> routeLines = new ArrayList<DrivingRouteLine>();

	public List<DrivingRouteLine> getRouteLines() {
		return routeLines;
	}

	public SuggestAddrInfo getSuggestAddrInfo() {
		return null;
	}
}
