/*
 * Looks up an error code's message by delegating to ApiPaths.failureMessage.
 */
package com.draneza.saf.constant;

/**
 * 错误码对应的提示文字
 */
public class ErrorConstants {

	public static String getMessage(String code) {
		return ApiPaths.failureMessage(code);
	}
}
