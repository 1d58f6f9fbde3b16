/*
 * IOException subclass with a fixed message; RequestTask maps it to status -3.
 */
package com.draneza.saf.httputil;

import java.io.IOException;

/**
 * 请求已被取消（中止）时抛出
 */
public class ColseRequestException extends IOException {

	private static final long serialVersionUID = 1L;

	public ColseRequestException() {
		super("request closed");
	}
}
