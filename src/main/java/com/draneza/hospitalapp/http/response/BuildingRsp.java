package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.Building;

import java.util.List;

/**
 * Adds only a Building list to the RootRsp fields.
 */
public class BuildingRsp extends RootRsp {
	private static final long serialVersionUID = 1L;
	private List<Building> list;

	public List<Building> getList() {
		return list;
	}

	public void setList(List<Building> list) {
		this.list = list;
	}
}
