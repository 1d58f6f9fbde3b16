/*
 * Carries one visit record, outpatient or inpatient, plus report and paging fields, as plain
 * String properties with a getter and setter each and no logic of its own. Every value, including
 * the fee, the dates and the day count, is kept as the raw text it was set with, so any parsing or
 * range check falls to the caller. No serialVersionUID is declared, so Java derives one from the
 * class shape: adding or removing a field changes it, and copies serialized before the change can
 * no longer be read back.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class SeeDoctorRecord implements Serializable {

    /**
     * Fields whose names start with a capital letter are set without this. in their setters. That
     * works only because each parameter name differs from its field in case. Renaming a parameter
     * to match its field exactly would turn the setter into a self-assignment and leave the field
     * null.
     */
    private String Hz1_Money;//-门诊费用

    private String Jb_Name;//-诊断疾病

    private String Mz_Code;//门诊号

    private String Post_Code;//患者身份健保卡号

    private String Ry_JzDate;//-就诊时间

    private String Ry_RyKs;//-就诊科室

    private String Yy_Name;//医院名称

    private String Zy_CyDate;//-住院离院时间

    private String Zy_Cyks;//--住院离院科室

    private String Zy_RyDate;//-住院入院时间

    private String Zy_Ryks;//--住院入院科室

    private String Zy_ZyTs;//-住院天数

    private String examItems;//-门诊-检查项目

    /**
     * Held as text, not a boolean, so any test on it is a string comparison against whatever
     * values the code that fills this object uses.
     */
    private String isEnd;//是否是最后一条

    /**
     * pageNum is text as well, and nothing here ties it to itemList or checks that it is a number.
     */
    private String itemList;
    private String pageNum;


    private String patientID;
    private String patientName;
    private String reportDate;
    private String reportName;
    private String reportNo;

    /**
     * username is declared below its accessors; Java does not care where a field sits in the
     * class, so these work like the rest.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String username;

    public String getExamItems() {
        return examItems;
    }

    public String getHz1_Money() {
        return Hz1_Money;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public String getItemList() {
        return itemList;
    }

    public String getJb_Name() {
        return Jb_Name;
    }

    public String getMz_Code() {
        return Mz_Code;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPatientID() {
        return patientID;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPost_Code() {
        return Post_Code;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getRy_JzDate() {
        return Ry_JzDate;
    }

    public String getRy_RyKs() {
        return Ry_RyKs;
    }

    public String getYy_Name() {
        return Yy_Name;
    }

    public String getZy_CyDate() {
        return Zy_CyDate;
    }

    public String getZy_Cyks() {
        return Zy_Cyks;
    }

    public String getZy_RyDate() {
        return Zy_RyDate;
    }

    public String getZy_Ryks() {
        return Zy_Ryks;
    }

    /**
     * The day count is returned exactly as set. It is not derived from the admission and discharge
     * dates, so it need not agree with them.
     */
    public String getZy_ZyTs() {
        return Zy_ZyTs;
    }

    public void setExamItems(String examItems) {
        this.examItems = examItems;
    }

    public void setHz1_Money(String hz1_Money) {
        Hz1_Money = hz1_Money;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public void setItemList(String itemList) {
        this.itemList = itemList;
    }

    public void setJb_Name(String jb_Name) {
        Jb_Name = jb_Name;
    }

    public void setMz_Code(String mz_Code) {
        Mz_Code = mz_Code;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPost_Code(String post_Code) {
        Post_Code = post_Code;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setRy_JzDate(String ry_JzDate) {
        Ry_JzDate = ry_JzDate;
    }

    public void setRy_RyKs(String ry_RyKs) {
        Ry_RyKs = ry_RyKs;
    }

    public void setYy_Name(String yy_Name) {
        Yy_Name = yy_Name;
    }

    public void setZy_CyDate(String zy_CyDate) {
        Zy_CyDate = zy_CyDate;
    }

    public void setZy_Cyks(String zy_Cyks) {
        Zy_Cyks = zy_Cyks;
    }

    public void setZy_RyDate(String zy_RyDate) {
        Zy_RyDate = zy_RyDate;
    }

    public void setZy_Ryks(String zy_Ryks) {
        Zy_Ryks = zy_Ryks;
    }

    public void setZy_ZyTs(String zy_ZyTs) {
        Zy_ZyTs = zy_ZyTs;
    }
}
