/*
 * Adds to the RootRsp return fields a total of charges still unpaid and the list of Sheet items
 * behind it, both kept exactly as set.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.Sheet;

import java.util.List;

/**
 * 门诊缴费
 *
 */
public class ClinicalBillRsp extends RootRsp{
	private static final long serialVersionUID = 1L;
	private String totalcharge;//某患者未交费用合计
	private List<Sheet>list;//详细项目列表
	

	public List<Sheet> getList() {
		return list;
	}
	public String getTotalcharge() {
		return totalcharge;
	}
	public void setList(List<Sheet> list) {
		this.list = list;
	}
	public void setTotalcharge(String totalcharge) {
		this.totalcharge = totalcharge;
	}
	@Override
	public String toString() {
		// The list is printed through its own toString, so how much item detail appears depends on
		// Sheet.
		return "ClinicalBillRsp [totalcharge=" + totalcharge + ", list=" + list
				+ "]";
	}
	
	
}
