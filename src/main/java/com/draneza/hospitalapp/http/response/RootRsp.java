/*
 * Base for the response classes here: holds the return code, return message and token as strings
 * behind plain accessors, and makes every subclass Serializable.
 */
package com.draneza.hospitalapp.http.response;

import java.io.Serializable;

/**
 *	因为所有 TWS 应答数据都会包含以下内容
 *	所以创建根应答实体类：RootRsp
 */
public class RootRsp implements Serializable{
	private static final long serialVersionUID = 1L;
	/**	应答码	*/
	protected String retCode;
	/**	应答消息	*/
	protected String retMsg;
	/**	token令牌	*/
	protected String token;
	/**
	 * The fields are protected, so subclasses may read them directly; none is checked or
	 * defaulted, so each stays null until set.
	 */
	public String getRetCode() {
		return retCode;
	}
	public String getRetMsg() {
		return retMsg;
	}
	public String getToken() {
		return token;
	}
	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}
	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
