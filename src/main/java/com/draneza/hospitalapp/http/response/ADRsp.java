/*
 * Adds to the RootRsp return code, message and token a list of ADImage entries, stored and
 * returned as given.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.bean.ADImage;

import java.util.List;

public class ADRsp extends RootRsp{
	private static final long serialVersionUID = 1L;
	private List<ADImage> spreadList;

	public List<ADImage> getSpreadList() {
		return spreadList;
	}

	public void setSpreadList(List<ADImage> spreadList) {
		this.spreadList = spreadList;
	}
	
}
