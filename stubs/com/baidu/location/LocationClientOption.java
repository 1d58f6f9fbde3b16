// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	String coorType;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
