// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.map;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

/** Keeps the overlays and the map status in memory; only the info window's view is shown, in the MapView. */
public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView mapView;
	final List<Overlay> overlays = new ArrayList<Overlay>();
	LatLng target;
	float zoom;
	InfoWindow infoWindow;
	boolean myLocationEnabled;
	MyLocationData myLocationData;
	OnMapClickListener mapClickListener;
	OnMarkerClickListener markerClickListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void clear() {
		overlays.clear();
		hideInfoWindow();
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.getOverlay();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		if (update.zoom != null) {
			zoom = update.zoom;
		}
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void showInfoWindow(InfoWindow window) {
		hideInfoWindow();
		infoWindow = window;
		if (window.view() != null) {
			mapView.addView(window.view());
		}
	}

	public void hideInfoWindow() {
		if (infoWindow != null && infoWindow.view() != null) {
			mapView.removeView(infoWindow.view());
		}
		infoWindow = null;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}
}
