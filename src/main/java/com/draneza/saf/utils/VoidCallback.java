/*
 * Callback with no arguments and no result, run through execute.
 */
package com.draneza.saf.utils;

// 调用该运行函数
public interface VoidCallback {
	public void execute();
}
