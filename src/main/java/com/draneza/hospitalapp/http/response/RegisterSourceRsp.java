/*
 * Extends RootRsp with a list of RegisterSource entries and the id of the hospital they belong to.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.RegisterSource;

import java.util.List;

/**
 * 挂号源
 *
 */
public class RegisterSourceRsp extends RootRsp{
	private static final long serialVersionUID = 1L;
	private List<RegisterSource> list;
	/**
	 * Kept as text, so leading zeros in ids such as 00001 survive; a numeric type would drop them.
	 */
	private String hosId;//医院ID,格式例如:00001,00002,00008
	
	public String getHosId() {
		return hosId;
	}
	public List<RegisterSource> getList() {
		return list;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	
	public void setList(List<RegisterSource> list) {
		this.list = list;
	}
	
}
