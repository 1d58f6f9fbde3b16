/*
 * Extends RootRsp with a list of HealthCardInfo entries under the name infoList rather than list,
 * stored and returned as given.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.HealthCardInfo;

import java.util.List;

public class MyHealthCardRsp extends RootRsp{

	private static final long serialVersionUID = 1L;
	private List<HealthCardInfo> infoList;
		
	public List<HealthCardInfo> getInfoList() {
		return infoList;
	}
	
	public void setInfoList(List<HealthCardInfo> infoList) {
		this.infoList = infoList;
	}

}
