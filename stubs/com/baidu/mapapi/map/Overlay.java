// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.map;

public class Overlay {

	BaiduMap map;

	public void remove() {
		if (map != null) {
			map.overlays.remove(this);
			map = null;
		}
	}
}
