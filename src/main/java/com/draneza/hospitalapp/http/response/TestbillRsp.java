/*
 * Extends RootRsp with a list of Testbill entries, kept exactly as set and null until setList is
 * called.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.Testbill;

import java.util.List;

public class TestbillRsp extends RootRsp {
	private static final long serialVersionUID = 1L;
	private List<Testbill> list;
	

	public List<Testbill> getList() {
		return list;
	}


	public void setList(List<Testbill> list) {
		this.list = list;
	}


	
}
