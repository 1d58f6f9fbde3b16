/*
 * Serializable string bean for one registration slot. It holds the clinic identifiers, the Yy_ and
 * Ks_ pairs, visit date and time text, the charge, the remaining count and the flags, followed by
 * an orderId, RecID and userName group. Accessors store and return references with no checks, and
 * toString prints every field in declaration order.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

/**
 * @Explain 挂号来源
 */
public class RegisterSource implements Serializable{
	/**
	 * Fixed at 1L, so adding fields later still deserializes older data; fields that are missing
	 * from that data read as null.
	 */
	private static final long serialVersionUID = 1L;
	private String ClinicID;//就诊编码 (预约号)
	private String ClinicType;//就诊类别(门诊(1) 急诊(2) 急诊留观(3) 住院(4) 住院留观(5))
	private String Yy_Code;//医院编码
	private String Yy_Name;//医院名称
	private String Ks_Code;//科室编码
	private String Ks_Name;//科室名称
	private String SubKs_Code;// 子科室编码(无可为空)
	private String SubKs_Name;// 子科室名称(无可为空)
	private String VisitDate;//就诊日期
	private String TimeDesc;//就诊时间表述(上午，下午)
	/**
	 * The commented unit means a stored "1500" stands for 15.00 of the main unit once divided by
	 * 100. This class does no such division, and it accepts text that is not numeric.
	 */
	private String Charge;//总价钱(单位分)
	private String ChargeFlag;//支付标记(1:支付 0:未支付)
	private String DoctorName;//医生姓名
	private String Speciality;//接口描述
	/**
	 * ClinicRest is text, so "0" is stored like any other value; nothing here blocks use of a slot
	 * that has none left.
	 */
	private String ClinicRest;//剩余号数
	private String RefundFlag;//退号标记(1:可退 0:不可退)
	
	/**
	 * These three fields follow the slot data and are printed last by toString, in this same
	 * order.
	 */
	private String orderId;//订单号
	private String RecID;//记录编码
	private String userName;//挂号用户名
	
	public String getCharge() {
		return Charge;
	}
	public String getChargeFlag() {
		return ChargeFlag;
	}
	public String getClinicID() {
		return ClinicID;
	}
	public String getClinicRest() {
		return ClinicRest;
	}
	public String getClinicType() {
		return ClinicType;
	}
	public String getDoctorName() {
		return DoctorName;
	}
	public String getKs_Code() {
		return Ks_Code;
	}
	public String getKs_Name() {
		return Ks_Name;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getRecID() {
		return RecID;
	}
	public String getRefundFlag() {
		return RefundFlag;
	}
	public String getSpeciality() {
		return Speciality;
	}
	public String getSubKs_Code() {
		return SubKs_Code;
	}
	public String getSubKs_Name() {
		return SubKs_Name;
	}
	public String getTimeDesc() {
		return TimeDesc;
	}
	public String getUserName() {
		return userName;
	}
	public String getVisitDate() {
		return VisitDate;
	}
	public String getYy_Code() {
		return Yy_Code;
	}
	public String getYy_Name() {
		return Yy_Name;
	}
	public void setCharge(String charge) {
		Charge = charge;
	}
	public void setChargeFlag(String chargeFlag) {
		ChargeFlag = chargeFlag;
	}
	public void setClinicID(String clinicID) {
		ClinicID = clinicID;
	}
	public void setClinicRest(String clinicRest) {
		ClinicRest = clinicRest;
	}
	public void setClinicType(String clinicType) {
		ClinicType = clinicType;
	}
	public void setDoctorName(String doctorName) {
		DoctorName = doctorName;
	}
	public void setKs_Code(String ks_Code) {
		Ks_Code = ks_Code;
	}
	public void setKs_Name(String ks_Name) {
		Ks_Name = ks_Name;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setRecID(String recID) {
		RecID = recID;
	}
	public void setRefundFlag(String refundFlag) {
		RefundFlag = refundFlag;
	}
	public void setSpeciality(String speciality) {
		Speciality = speciality;
	}
	public void setSubKs_Code(String subKs_Code) {
		SubKs_Code = subKs_Code;
	}
	public void setSubKs_Name(String subKs_Name) {
		SubKs_Name = subKs_Name;
	}
	public void setTimeDesc(String timeDesc) {
		TimeDesc = timeDesc;
	}
	/**
	 * userName shares its name with the parameter, so this. is needed here, whereas the
	 * capitalized fields rely on a difference in case.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setVisitDate(String visitDate) {
		VisitDate = visitDate;
	}
	public void setYy_Code(String yy_Code) {
		Yy_Code = yy_Code;
	}
	public void setYy_Name(String yy_Name) {
		Yy_Name = yy_Name;
	}
	@Override
	public String toString() {
		return "RegisterSource [ClinicID=" + ClinicID + ", ClinicType="
				+ ClinicType + ", Yy_Code=" + Yy_Code + ", Yy_Name=" + Yy_Name
				+ ", Ks_Code=" + Ks_Code + ", Ks_Name=" + Ks_Name
				+ ", SubKs_Code=" + SubKs_Code + ", SubKs_Name=" + SubKs_Name
				+ ", VisitDate=" + VisitDate + ", TimeDesc=" + TimeDesc
				+ ", Charge=" + Charge + ", ChargeFlag=" + ChargeFlag
				+ ", DoctorName=" + DoctorName + ", Speciality=" + Speciality
				+ ", ClinicRest=" + ClinicRest + ", RefundFlag=" + RefundFlag
				+ ", orderId=" + orderId + ", RecID=" + RecID + ", userName="
				+ userName + "]";
	}


}
