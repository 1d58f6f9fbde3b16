/*
 * Serializable pair of strings for one floor of a building, a floor label and its content text,
 * read and written through plain getters and setters.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class Building implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String floor;
	private String floorContent;
	public String getFloor() {
		return floor;
	}
	public String getFloorContent() {
		return floorContent;
	}
	public void setFloor(String floor) {
		this.floor = floor;
	}
	public void setFloorContent(String floorContent) {
		this.floorContent = floorContent;
	}
}
