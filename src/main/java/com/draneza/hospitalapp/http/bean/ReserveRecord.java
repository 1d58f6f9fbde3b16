/*
 * Serializable bean for one reservation, holding nine lowercase string fields, each with a getter
 * placed beside its setter. Because each parameter has the same name as its field, every setter
 * uses this. to reach the field. No value is checked or converted, so each field stays null until
 * it is set.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

/**
 * @explain 预约记录
 */
public class ReserveRecord implements Serializable{
	private static final long serialVersionUID = 1L;
	private String name;//姓名
	private String patientID;//病人编码
	private String clinicType;//就诊类别
	private String deptName;//科室名称
	private String deptCode;//科室编码
	private String visitDate;//就诊日期
	private String timeDesc;//描述
	/**
	 * Unlike the RefundFlag fields in RegisterRecord and RegisterSource, whose comments give 1 and
	 * 0, this comment gives true and false. Both are plain strings, so any comparison must use the
	 * form this record actually carries.
	 */
	private String refundFlag; //  true可退  false不退
	/**
	 * clinicLabel has no comment and is not used by any other member; it is stored and returned as
	 * given.
	 */
	private String clinicLabel;
	
	public String getClinicLabel() {
		return clinicLabel;
	}
	public void setClinicLabel(String clinicLabel) {
		this.clinicLabel = clinicLabel;
	}
	public String getClinicType() {
		return clinicType;
	}
	public void setClinicType(String clinicType) {
		this.clinicType = clinicType;
	}
	public String getDeptCode() {
		return deptCode;
	}
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPatientID() {
		return patientID;
	}
	public void setPatientID(String patientID) {
		this.patientID = patientID;
	}
	public String getRefundFlag() {
		return refundFlag;
	}
	public void setRefundFlag(String refundFlag) {
		this.refundFlag = refundFlag;
	}
	public String getTimeDesc() {
		return timeDesc;
	}
	public void setTimeDesc(String timeDesc) {
		this.timeDesc = timeDesc;
	}
	public String getVisitDate() {
		return visitDate;
	}
	public void setVisitDate(String visitDate) {
		this.visitDate = visitDate;
	}
	
	
}
