package com.draneza.saf.constant;

/**
 * 运行期配置：版本号、设备标识及密钥交换状态。
 */
public class AppConfig2 {

	/** 客户端版本号 */
	public static String version = "1.0.0";
	/** 设备标识，启动时由 LoadingActivity 写入 */
	public static String token = "";
	public static String IMEI = "";
	/** 交换所得密钥的长度 */
	public static int desKeyLength = 8;
	/** 交换得到的密钥 */
	public static String desKey = "";
	/** 密钥是否已取得 */
	public static boolean desKeyReady = false;
}
