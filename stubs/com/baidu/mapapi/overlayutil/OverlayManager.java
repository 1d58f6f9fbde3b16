// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

/** Puts a group of overlays on a BaiduMap and takes them off again. */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

	final BaiduMap baiduMap;
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public OverlayManager(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public abstract List<OverlayOptions> getOverlayOptions();

	public final void addToMap() {
		removeFromMap();
		for (OverlayOptions options : getOverlayOptions()) {
			overlays.add(baiduMap.addOverlay(options));
		}
	}

	public final void removeFromMap() {
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		overlays.clear();
	}

	/** Centres the map on the middle of the markers. */
	public void zoomToSpan() {
		double latitude = 0, longitude = 0;
		int count = 0;
		for (Overlay overlay : overlays) {
			if (overlay instanceof Marker) {
				latitude += ((Marker) overlay).getPosition().latitude;
				longitude += ((Marker) overlay).getPosition().longitude;
				count++;
			}
		}
		if (count > 0) {
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude / count, longitude / count)));
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	/** A start and a terminal marker for a route line. */
	static List<OverlayOptions> routeMarkers(RouteLine<?> line, BitmapDescriptor start, BitmapDescriptor terminal) {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		if (line != null && line.getStarting() != null && line.getTerminal() != null) {
			options.add(new MarkerOptions().position(line.getStarting().getLocation()).icon(start));
			options.add(new MarkerOptions().position(line.getTerminal().getLocation()).icon(terminal));
		}
		return options;
	}
}
