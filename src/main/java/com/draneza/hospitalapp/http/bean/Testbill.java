/*
 * Carries one lab test entry: the request, sample, receipt and report times, test and specimen
 * numbers, departments, staff and status, each a String with a getter and setter. No method
 * compares the four times, so nothing enforces that a request comes before sampling, receipt and
 * report. Callers that sort or check these times must parse the text themselves.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class Testbill implements Serializable {

    /**
     * Because the version id stays at 1, a field added later deserializes from older data as null
     * instead of failing.
     */
    private static final long serialVersionUID = 1L;
    private String reportdate;//报告日期
    private String recvdate;//收到时间
    private String sampdate;//送样时间
    private String reqdate;//申请时间
    /**
     * workid and testno are stored independently, and nothing here links a test number to a single
     * record number.
     */
    private String workid;//病历号
    private String testno;//检验号
    private String specimen;//标本号
    private String specimenname;//标本名称
    private String requestdept;//申请科室
    private String reportdept;//检查科室
    private String reporter;//报告者
    private String verifiedby;//检查医生
    private String subject;//检查项目
    /**
     * status is free text. This class defines no allowed values, so any check against it relies on
     * what the sender puts there.
     */
    private String status;//状态
    public String getRecvdate() {
        return recvdate;
    }
    public String getReportdate() {
        return reportdate;
    }
    public String getReportdept() {
        return reportdept;
    }
    public String getReporter() {
        return reporter;
    }
    public String getReqdate() {
        return reqdate;
    }
    public String getRequestdept() {
        return requestdept;
    }
    public String getSampdate() {
        return sampdate;
    }
    public String getSpecimen() {
        return specimen;
    }
    public String getSpecimenname() {
        return specimenname;
    }
    public String getStatus() {
        return status;
    }
    public String getSubject() {
        return subject;
    }
    public String getTestno() {
        return testno;
    }
    public String getVerifiedby() {
        return verifiedby;
    }
    public String getWorkid() {
        return workid;
    }
    public void setRecvdate(String recvdate) {
        this.recvdate = recvdate;
    }
    public void setReportdate(String reportdate) {
        this.reportdate = reportdate;
    }
    public void setReportdept(String reportdept) {
        this.reportdept = reportdept;
    }
    public void setReporter(String reporter) {
        this.reporter = reporter;
    }
    public void setReqdate(String reqdate) {
        this.reqdate = reqdate;
    }
    public void setRequestdept(String requestdept) {
        this.requestdept = requestdept;
    }
    public void setSampdate(String sampdate) {
        this.sampdate = sampdate;
    }
    public void setSpecimen(String specimen) {
        this.specimen = specimen;
    }
    public void setSpecimenname(String specimenname) {
        this.specimenname = specimenname;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public void setTestno(String testno) {
        this.testno = testno;
    }
    public void setVerifiedby(String verifiedby) {
        this.verifiedby = verifiedby;
    }
    public void setWorkid(String workid) {
        this.workid = workid;
    }

}
