// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {

	PlanNode from;
	PlanNode to;

	public DrivingRoutePlanOption from(PlanNode from) {
		this.from = from;
		return this;
	}

	public DrivingRoutePlanOption to(PlanNode to) {
		this.to = to;
		return this;
	}
}
