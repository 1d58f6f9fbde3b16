/*
 * Keeps the signed-in user's profile, identity document fields, bound bank cards and recharge
 * limits in one object, with a getter and setter for each field and a clear method that nulls
 * every field. The fields up to and including the card list are private, while the eleven after it
 * are public. Those public fields can therefore also be written directly, without going through a
 * setter.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    private String usrid;
    private String name;
    private String token;
    private String tel;
    private String sex;
    private String idno;
    private String mail;
    private String flag;
    private String idtype;
    private String hosId;
    /**
     * The card list is kept by reference: the getter returns the same list the setter was given,
     * so edits to that list change this object.
     */
    private List<BankCard> list;
    public String bindetoken;//绑定流水号
    public String cusid;//源城通ID
    public String cusname;//源城通姓名
    /**
     * All five limits and the recharge count are text, so comparing a payment amount against them
     * needs parsing first. A null or empty value is passed through as is.
     */
    public String limit;//限额
    public String limitday;//当日限额
    public String limithight;//最高限额
    public String limitlow;//最低限额
    public String limitmon;//当月限额
    public String rcdcnt;//充值次数
    public String saplist;/*期限*/
    public String apsid;/*审核流水号*/

    public String getApsid() {
        return apsid;
    }

    public String getBindetoken() {
        return bindetoken;
    }

    public String getCusid() {
        return cusid;
    }

    public String getCusname() {
        return cusname;
    }

    public String getFlag() {
        return flag;
    }

    public String getHosId() {
        return hosId;
    }

    public String getIdno() {
        return idno;
    }

    public String getIdtype() {
        return idtype;
    }

    public String getLimit() {
        return limit;
    }

    public String getLimitday() {
        return limitday;
    }

    public String getLimithight() {
        return limithight;
    }

    public String getLimitlow() {
        return limitlow;
    }

    public String getLimitmon() {
        return limitmon;
    }

    public List<BankCard> getList() {
        return list;
    }

    public String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public String getRcdcnt() {
        return rcdcnt;
    }

    public String getSaplist() {
        return saplist;
    }

    public String getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }

    public String getUsrid() {
        return usrid;
    }

    public void setApsid(String apsid) {
        this.apsid = apsid;
    }

    public void setBindetoken(String bindetoken) {
        this.bindetoken = bindetoken;
    }

    public void setCusid(String cusid) {
        this.cusid = cusid;
    }

    public void setCusname(String cusname) {
        this.cusname = cusname;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setLimitday(String limitday) {
        this.limitday = limitday;
    }

    public void setLimithight(String limithight) {
        this.limithight = limithight;
    }

    public void setLimitlow(String limitlow) {
        this.limitlow = limitlow;
    }

    public void setLimitmon(String limitmon) {
        this.limitmon = limitmon;
    }

    public void setList(List<BankCard> list) {
        this.list = list;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRcdcnt(String rcdcnt) {
        this.rcdcnt = rcdcnt;
    }

    public void setSaplist(String saplist) {
        this.saplist = saplist;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsrid(String usrid) {
        this.usrid = usrid;
    }

    /** Empties these fields; the login (user id and token) is kept in the Session, not here. */
    public void clear() {
        // Chained assignment runs right to left, so null goes to hosId first and is passed along
        // to usrid. Across these three lines, each of the twenty-two instance fields is set to
        // null.
        usrid = name = token = tel = sex = idno = mail = flag = idtype = hosId = null;
        bindetoken = cusid = cusname = limit = limitday = limithight = limitlow = limitmon = rcdcnt = saplist = apsid = null;
        // A field added to the class must also be added here, or clear will leave its old value in
        // place.
        list = null;
    }
}
