/*
 * Untyped entry point that returns JsonParser.fromJson's result as Object.
 */
package com.draneza.saf.data.json;

/**
 * Json 转对象
 */
public class JsonUtils {

	public static Object fromJson(String json, Class<?> clazz) {
		return JsonParser.fromJson(json, clazz);
	}
}
