/*
 * Extends RootRsp with a list of TestbillDetail entries, stored and returned as given and null
 * until set.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.TestbillDetail;

import java.util.List;

public class TestbillDetailRsp extends RootRsp{
	private static final long serialVersionUID = 1L;
	private List<TestbillDetail> list;

	public List<TestbillDetail> getList() {
		return list;
	}

	public void setList(List<TestbillDetail> list) {
		this.list = list;
	}
	
}
