// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

	private final LatLng location;

	ReverseGeoCodeResult(LatLng location) {
		this.location = location;
	}

	public LatLng getLocation() {
		return location;
	}
}
