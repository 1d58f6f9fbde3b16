/*
 * Serializable string bean for one registration record. It holds paging fields, visit identifiers,
 * the Yy_ and Ks_ code and name pairs, charge and refund flags, and a separate group of
 * baoding-prefixed fields. Accessors only store and return references, and no field is parsed,
 * defaulted or validated, so each value stays null until its setter runs. toString joins the
 * fields into one bracketed line for logging.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

/**
 * @explain 挂号记录
 */
public class RegisterRecord implements Serializable{
	/**
	 * Fixed at 1L, so serialized forms keep matching by ID across field edits. Java serialization
	 * then matches fields by name, and a field that is renamed reads back as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * These three paging fields are strings, so a page number such as "2" is never range-checked
	 * or converted to an int here.
	 */
	private String PageNum;//当前页码 *
	private String IsEnd;//是否为最后一页*
	private String ItemList;//每页显示最大行数*
	
	/**
	 * RecID and ClinicID are kept as separate strings, and neither is ever derived from the other.
	 */
	private String RecID;//记录编码
	private String ClinicID;//就诊编码
	/**
	 * The codes in the comment are only stored as text; a value outside 1 to 5, or a blank one, is
	 * kept as given.
	 */
	private String ClinicType;//就诊类别(门诊(1) 急诊(2) 急诊留观(3) 住院(4) 住院留观(5))
	private String Yy_Code;//医院编码
	private String Yy_Name;//医院名称
	private String Yy_Addr;//医院地址
	private String Ks_Code;//科室编码
	private String Ks_Name;//科室名称
	private String SubKs_Code;// 子科室编码(无可为空)
	private String SubKs_Name;// 子科室名称(无可为空)
	private String VisitDate;//就诊日期
	private String TimeDesc;//就诊时间表述 (上午\下午)
	private String userName;//挂号用户名
	/**
	 * Unlike RegisterSource.Charge, this comment gives no unit; the text is carried as-is with no
	 * arithmetic.
	 */
	private String Charge;//总价钱
	/**
	 * ChargeFlag and RefundFlag are stored as text, and nothing checks that they hold one of the
	 * commented codes, so any string passes through.
	 */
	private String ChargeFlag;//支付标记 (1-支付 0-未支付)
	private String DoctorName;//医生姓名
	private String Loc;//预约就诊位置
	private String ClinicSerial;//预约序号
	private String RefundFlag;//退号标记(1-可退 0-不可退)
	/**
	 * Status and Gh_Date carry no format rule; like the other strings they pass through untouched.
	 */
	private String Status;
	private String Gh_Date;
	
	/**
	 * The baoding-prefixed fields sit beside the general fields rather than replacing them, so one
	 * record can have both groups filled. This class never copies values between the two groups.
	 */
	private String baodingReqestDepartmentName;
	private String baodingReqestDoctorName;
	private String baodingRequestDay;
	private String baodingReqestAmpmName;
	private String baodingReqestNo;
	private String baodingReqestFee;
	private String baodingReqestStatus;
	private String baodingCardNo;
	
	
	/**
	 * Accessor names follow each field's exact spelling, e.g. getBaodingReqestNo next to
	 * getBaodingRequestDay, so any code that binds by property name must match these spellings.
	 */
	public String getBaodingCardNo() {
		return baodingCardNo;
	}
	public String getBaodingReqestAmpmName() {
		return baodingReqestAmpmName;
	}
	public String getBaodingReqestDepartmentName() {
		return baodingReqestDepartmentName;
	}
	public String getBaodingReqestDoctorName() {
		return baodingReqestDoctorName;
	}
	public String getBaodingReqestFee() {
		return baodingReqestFee;
	}
	public String getBaodingReqestNo() {
		return baodingReqestNo;
	}
	public String getBaodingReqestStatus() {
		return baodingReqestStatus;
	}
	public String getBaodingRequestDay() {
		return baodingRequestDay;
	}
	public String getCharge() {
		return Charge;
	}
	public String getChargeFlag() {
		return ChargeFlag;
	}
	public String getClinicID() {
		return ClinicID;
	}
	public String getClinicSerial() {
		return ClinicSerial;
	}
	public String getClinicType() {
		return ClinicType;
	}
	public String getDoctorName() {
		return DoctorName;
	}
	public String getGh_Date() {
		return Gh_Date;
	}
	public String getIsEnd() {
		return IsEnd;
	}
	public String getItemList() {
		return ItemList;
	}
	public String getKs_Code() {
		return Ks_Code;
	}
	public String getKs_Name() {
		return Ks_Name;
	}
	public String getLoc() {
		return Loc;
	}
	public String getPageNum() {
		return PageNum;
	}
	public String getRecID() {
		return RecID;
	}
	public String getRefundFlag() {
		return RefundFlag;
	}
	public String getStatus() {
		return Status;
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
	public String getYy_Addr() {
		return Yy_Addr;
	}
	public String getYy_Code() {
		return Yy_Code;
	}
	public String getYy_Name() {
		return Yy_Name;
	}
	public void setBaodingCardNo(String baodingCardNo) {
		this.baodingCardNo = baodingCardNo;
	}
	public void setBaodingReqestAmpmName(String baodingReqestAmpmName) {
		this.baodingReqestAmpmName = baodingReqestAmpmName;
	}
	public void setBaodingReqestDepartmentName(String baodingReqestDepartmentName) {
		this.baodingReqestDepartmentName = baodingReqestDepartmentName;
	}
	public void setBaodingReqestDoctorName(String baodingReqestDoctorName) {
		this.baodingReqestDoctorName = baodingReqestDoctorName;
	}
	public void setBaodingReqestFee(String baodingReqestFee) {
		this.baodingReqestFee = baodingReqestFee;
	}
	public void setBaodingReqestNo(String baodingReqestNo) {
		this.baodingReqestNo = baodingReqestNo;
	}
	public void setBaodingReqestStatus(String baodingReqestStatus) {
		this.baodingReqestStatus = baodingReqestStatus;
	}
	public void setBaodingRequestDay(String baodingRequestDay) {
		this.baodingRequestDay = baodingRequestDay;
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
	public void setClinicSerial(String clinicSerial) {
		ClinicSerial = clinicSerial;
	}
	public void setClinicType(String clinicType) {
		ClinicType = clinicType;
	}
	public void setDoctorName(String doctorName) {
		DoctorName = doctorName;
	}
	public void setGh_Date(String gh_Date) {
		Gh_Date = gh_Date;
	}
	/**
	 * The parameter isEnd differs from the field IsEnd only by case, which is why the plain
	 * assignment reaches the field. Renaming either one to match the other would make this line
	 * assign the parameter to itself.
	 */
	public void setIsEnd(String isEnd) {
		IsEnd = isEnd;
	}
	public void setItemList(String itemList) {
		ItemList = itemList;
	}
	public void setKs_Code(String ks_Code) {
		Ks_Code = ks_Code;
	}
	public void setKs_Name(String ks_Name) {
		Ks_Name = ks_Name;
	}
	public void setLoc(String loc) {
		Loc = loc;
	}
	public void setPageNum(String pageNum) {
		PageNum = pageNum;
	}
	public void setRecID(String recID) {
		RecID = recID;
	}
	public void setRefundFlag(String refundFlag) {
		RefundFlag = refundFlag;
	}
	public void setStatus(String status) {
		Status = status;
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
	 * userName is lowercase, so its parameter has the same name as the field, and this. is what
	 * makes the assignment hit the field.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setVisitDate(String visitDate) {
		VisitDate = visitDate;
	}
	public void setYy_Addr(String yy_Addr) {
		Yy_Addr = yy_Addr;
	}
	public void setYy_Code(String yy_Code) {
		Yy_Code = yy_Code;
	}
	public void setYy_Name(String yy_Name) {
		Yy_Name = yy_Name;
	}
	/**
	 * Output follows its own order rather than the declaration order, e.g. RecID, declared fourth,
	 * appears after RefundFlag. Unset fields print as the text null through string concatenation.
	 */
	@Override
	public String toString() {
		return "RegisterRecord [PageNum=" + PageNum + ", IsEnd=" + IsEnd
				+ ", ItemList=" + ItemList + ", ClinicID=" + ClinicID
				+ ", ClinicType=" + ClinicType + ", Yy_Code=" + Yy_Code
				+ ", Yy_Name=" + Yy_Name + ", Yy_Addr=" + Yy_Addr + ", Ks_Code="
				+ Ks_Code + ", Ks_Name=" + Ks_Name + ", SubKs_Code="
				+ SubKs_Code + ", SubKs_Name=" + SubKs_Name + ", VisitDate="
				+ VisitDate + ", TimeDesc=" + TimeDesc + ", Charge=" + Charge
				+ ", ChargeFlag=" + ChargeFlag + ", DoctorName=" + DoctorName
				+ ", Loc=" + Loc + ", ClinicSerial=" + ClinicSerial
				+ ", RefundFlag=" + RefundFlag + ", RecID=" + RecID
				+ ", Gh_Date=" + Gh_Date + ", userName=" + userName
				+ ", baodingReqestDepartmentName="
				+ baodingReqestDepartmentName + ", baodingReqestDoctorName="
				+ baodingReqestDoctorName + ", baodingRequestDay="
				+ baodingRequestDay + ", baodingReqestAmpmName="
				+ baodingReqestAmpmName + ", baodingReqestNo="
				+ baodingReqestNo + ", baodingReqestFee=" + baodingReqestFee
				+ ", baodingReqestStatus=" + baodingReqestStatus
				+ ", baodingCardNo=" + baodingCardNo + "]";
	}
	
	
	
}
