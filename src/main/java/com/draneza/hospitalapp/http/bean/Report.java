/*
 * Serializable string bean for one exam report: class, sub-class, number, department, time,
 * status, PDF link and Yy_Name. Accessors assign and return references only, with no parsing of
 * the date-time or status. The capitalized fields are set without this, relying on each parameter
 * differing from its field in case.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class Report implements Serializable{
	private static final long serialVersionUID = 1L;
	private String ExamClass;//检查类别(CT病理学,足底压力,超声检查,手术,CR,其他影像,内镜检查,MR,DR,心电图,肌电电图,脑电图)
	private String ExamNo;//报告编号
	private String PerformedDeptName;//就诊部门
	private String ExamDateTime;//实验日期时间
	/**
	 * PDFLink is kept as a plain string; this class never fetches or validates it.
	 */
	private String PDFLink;//PDF链接
	private String ExamSubClass;//子分类
	private String ExamStatus;//报告状态
	private String Yy_Name;//机构
	
	public String getExamClass() {
		return ExamClass;
	}
	public String getExamDateTime() {
		return ExamDateTime;
	}
	public String getExamNo() {
		return ExamNo;
	}
	public String getExamStatus() {
		return ExamStatus;
	}
	public String getExamSubClass() {
		return ExamSubClass;
	}
	public String getPDFLink() {
		return PDFLink;
	}
	public String getPerformedDeptName() {
		return PerformedDeptName;
	}
	public String getYy_Name() {
		return Yy_Name;
	}
	public void setExamClass(String examClass) {
		ExamClass = examClass;
	}
	public void setExamDateTime(String examDateTime) {
		ExamDateTime = examDateTime;
	}
	public void setExamNo(String examNo) {
		ExamNo = examNo;
	}
	public void setExamStatus(String examStatus) {
		ExamStatus = examStatus;
	}
	public void setExamSubClass(String examSubClass) {
		ExamSubClass = examSubClass;
	}
	/**
	 * The parameter pDFLink differs from the field PDFLink only in its first letter, and that
	 * difference is what makes the assignment reach the field.
	 */
	public void setPDFLink(String pDFLink) {
		PDFLink = pDFLink;
	}
	public void setPerformedDeptName(String performedDeptName) {
		PerformedDeptName = performedDeptName;
	}
	public void setYy_Name(String yy_Name) {
		Yy_Name = yy_Name;
	}
	
}
