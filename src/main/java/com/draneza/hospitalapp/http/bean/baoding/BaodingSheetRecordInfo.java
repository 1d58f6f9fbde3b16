/*
 * Holds one line item of a settlement bill as strings: bill number, department code, name and
 * location, item name, dose, unit, quantity, unit price and amount due. Fields are set and read
 * only through plain accessors with no validation or parsing, so numeric text stays exactly as
 * received and null stays null. Instances are Serializable with a fixed version id.
 */
package com.draneza.hospitalapp.http.bean.baoding;

import java.io.Serializable;

public class BaodingSheetRecordInfo  implements  Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Nothing here checks that this bill number matches the payBillNo of any BaodingSheetRecord;
	 * any link between the two is kept by the caller.
	 */
	private String billNo;				// 结算单号
	private String departmentCode;		// 就诊科室  
	private String projectName;			// 项目名称名
	private String dose;				// 剂量（short）
	private String growth;				// 单位（短字符）
	/**
	 * count, price and fee are independent strings; fee is not computed from count times price, so
	 * with count "2" and price "3.50" the fee is whatever was set.
	 */
	private String count;				// 数量
	private String price;				// 单价
	private String fee;					// 应收 (费用)
	private String departmentName;		// 申请科室
	private String departmentAddress;	// 科室位置
	
	public String getBillNo() {
		return billNo;
	}
	public String getCount() {
		return count;
	}
	public String getDepartmentAddress() {
		return departmentAddress;
	}
	public String getDepartmentCode() {
		return departmentCode;
	}
	public String getDepartmentName() {
		return departmentName;
	}
	public String getDose() {
		return dose;
	}
	public String getFee() {
		return fee;
	}
	public String getGrowth() {
		return growth;
	}
	public String getPrice() {
		return price;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setDepartmentAddress(String departmentAddress) {
		this.departmentAddress = departmentAddress;
	}
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	public void setDose(String dose) {
		this.dose = dose;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setGrowth(String growth) {
		this.growth = growth;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	
	@Override
	public String toString() {
		// Lists all ten fields in declaration order, printing null for any field never set.
		return "BaodingSheetRecordInfo [billNo=" + billNo + ", departmentCode="
				+ departmentCode + ", projectName=" + projectName + ", dose="
				+ dose + ", growth=" + growth + ", count=" + count + ", price="
				+ price + ", fee=" + fee + ", departmentName=" + departmentName
				+ ", departmentAddress=" + departmentAddress + "]";
	}
	
	
	
}
