// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {

	private RouteNode starting;
	private RouteNode terminal;
	private int distance;
	private final List<T> steps = new ArrayList<T>();

	public RouteNode getStarting() {
		return starting;
	}

	public void setStarting(RouteNode starting) {
		this.starting = starting;
	}

	public RouteNode getTerminal() {
		return terminal;
	}

	public void setTerminal(RouteNode terminal) {
		this.terminal = terminal;
	}

	/** The length in metres. */
	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public List<T> getAllStep() {
		return steps;
	}
}
