/*
 * Extends RootRsp with a list of DirectDetail entries, stored and returned unchanged.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.DirectDetail;

import java.util.List;

public class DirectDetailRsp extends RootRsp {
	private static final long serialVersionUID = 1L;

	private List<DirectDetail> list;

	/**
	 * Static getter for the serialization version constant; it always returns 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public List<DirectDetail> getList() {
		return list;
	}

	public void setList(List<DirectDetail> list) {
		this.list = list;
	}

}
