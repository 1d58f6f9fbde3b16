/*
 * Serializable with no fields of its own beyond the serialVersionUID.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

/**
 * 就诊人（存于Session的"patient"）
 */
public class Patient implements Serializable {
	private static final long serialVersionUID = 1L;
}
