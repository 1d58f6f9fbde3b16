/*
 * Serializable with no fields of its own beyond the serialVersionUID.
 */
package com.draneza.hospitalapp.bean;

import java.io.Serializable;

/**
 * 广告图片（ADRsp.spreadList的元素）
 */
public class ADImage implements Serializable {
	private static final long serialVersionUID = 1L;
}
