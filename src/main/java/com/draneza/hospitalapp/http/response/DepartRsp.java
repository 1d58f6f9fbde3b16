/*
 * Extends RootRsp with a list of DepartFirst entries, held and returned as set and null until
 * setList is called.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.DepartFirst;

import java.util.List;

public class DepartRsp extends RootRsp{
	private static final long serialVersionUID = 1L;
	private List<DepartFirst> list;

	public List<DepartFirst> getList() {
		return list;
	}

	public void setList(List<DepartFirst> list) {
		this.list = list;
	}
	
}
