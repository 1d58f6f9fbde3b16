// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
