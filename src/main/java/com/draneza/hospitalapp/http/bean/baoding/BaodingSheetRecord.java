/*
 * Holds one settlement record as plain strings: bill number, requesting department and doctor,
 * diagnosis, request date, amounts due for the request and for the prescription, and arrears.
 * Every field is written and read only through its setter and getter, with no checks, so a null or
 * empty value passes straight through. Amounts stay text and are never parsed or added up here.
 * Instances are Serializable with a fixed version id.
 */
package com.draneza.hospitalapp.http.bean.baoding;

import java.io.Serializable;

public class BaodingSheetRecord implements  Serializable {
	/**
	 * Java serialization compares this value when reading, so a stream written under a different
	 * id makes deserialization throw InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String payBillNo;		//结算单号
	/**
	 * Several fields start with a capital letter; their setters assign without this., which
	 * reaches the field only because the parameter name differs in case.
	 */
	private String ReqestDepartmentName; //申请科室
	private String ReqestDoctorName;	// 申请医师
	private String diagnosisResult;		// 诊断结果
	private String RequestDay;			// 申请日期
	/**
	 * Kept as String, so a caller doing arithmetic on this amount must parse it first and handle
	 * text that is not a number.
	 */
	private String RequestFee;			// 应收
	private String prescriptionName;				// 底层处方名
	private String prescriptionFee; 				// 处方应收
	private String accrem;			// 欠费
	
	
	
	public String getAccrem() {
		return accrem;
	}
	public String getDiagnosisResult() {
		return diagnosisResult;
	}
	public String getPayBillNo() {
		return payBillNo;
	}
	public String getPrescriptionFee() {
		return prescriptionFee;
	}
	public String getPrescriptionName() {
		return prescriptionName;
	}
	public String getReqestDepartmentName() {
		return ReqestDepartmentName;
	}
	public String getReqestDoctorName() {
		return ReqestDoctorName;
	}
	public String getRequestDay() {
		return RequestDay;
	}
	public String getRequestFee() {
		return RequestFee;
	}
	public void setAccrem(String accrem) {
		this.accrem = accrem;
	}
	public void setDiagnosisResult(String diagnosisResult) {
		this.diagnosisResult = diagnosisResult;
	}
	public void setPayBillNo(String payBillNo) {
		this.payBillNo = payBillNo;
	}
	public void setPrescriptionFee(String prescriptionFee) {
		this.prescriptionFee = prescriptionFee;
	}
	public void setPrescriptionName(String prescriptionName) {
		this.prescriptionName = prescriptionName;
	}
	public void setReqestDepartmentName(String reqestDepartmentName) {
		ReqestDepartmentName = reqestDepartmentName;
	}
	public void setReqestDoctorName(String reqestDoctorName) {
		ReqestDoctorName = reqestDoctorName;
	}
	public void setRequestDay(String requestDay) {
		RequestDay = requestDay;
	}
	public void setRequestFee(String requestFee) {
		RequestFee = requestFee;
	}
	@Override
	public String toString() {
		// Lists all nine fields labelled by name, printing null for any unset one, for example
		// "BaodingSheetRecord [payBillNo=null, ...]".
		return "BaodingSheetRecord [payBillNo=" + payBillNo
				+ ", ReqestDepartmentName=" + ReqestDepartmentName
				+ ", ReqestDoctorName=" + ReqestDoctorName
				+ ", diagnosisResult=" + diagnosisResult + ", RequestDay="
				+ RequestDay + ", RequestFee=" + RequestFee
				+ ", prescriptionName=" + prescriptionName
				+ ", prescriptionFee=" + prescriptionFee + ", accrem=" + accrem
				+ "]";
	}
	
	
	
}
