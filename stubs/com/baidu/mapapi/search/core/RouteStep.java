// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.search.core;

/** A step of a route: the node it starts at and what to do there. */
public class RouteStep {

	private RouteNode entrance;
	private String instructions;

	public RouteNode getEntrace() {
		return entrance;
	}

	public void setEntrance(RouteNode entrance) {
		this.entrance = entrance;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}
}
