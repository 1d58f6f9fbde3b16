// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}

	final Object content;
	final LatLng position;
	final int yOffset;
	final OnInfoWindowClickListener listener;

	public InfoWindow(View view, LatLng position, int yOffset) {
		this(view, position, yOffset, null);
	}

	public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
		this((Object) bitmap, position, yOffset, listener);
	}

	private InfoWindow(Object content, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
		this.content = content;
		this.position = position;
		this.yOffset = yOffset;
		this.listener = listener;
	}

	/** The view shown: the given one, or the one a descriptor was made from. */
	View view() {
		return content instanceof View ? (View) content : content instanceof BitmapDescriptor ? ((BitmapDescriptor) content).view : null;
	}
}
