/*
 * Extends RootRsp with a list of Direct entries, kept as given and null until set.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.Direct;

import java.util.List;

public class DirectRsp extends RootRsp{
	private static final long serialVersionUID = 1L;
	private List<Direct> list;

	public List<Direct> getList() {
		return list;
	}

	public void setList(List<Direct> list) {
		this.list = list;
	}
	
}
