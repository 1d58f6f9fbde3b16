package com.draneza.saf.constant;

import com.draneza.saf.utils.UrlConfig;

/**
 * 服务器地址配置。interfaceUrl 可在运行前改为其他服务器地址。
 */
public class ServerConfig {

	/** 接口服务器地址，请求路径直接拼接其后 */
	public static String interfaceUrl = "http://203.0.113.10//HBPM";

	/** 注册页面地址 */
	public static String registerUrl = "https://open.bank.example/wap/register.php";

	/** 银行卡管理页面，参数依次为 clientid、userid、accesstoken */
	public static String cardManagerUrl = UrlConfig.CARD_MANAGE_URL
			+ "?act=viewAddCard&themeid=1&clientid=%s&userid=%s&devicetype=1&accesstoken=%s";
}
