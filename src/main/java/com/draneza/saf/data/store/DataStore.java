/*
 * Keeps the parsed body of one response for string lookups; a failed parse leaves no data, and
 * getString then returns null.
 */
package com.draneza.saf.data.store;

import com.draneza.saf.data.json.JsonParser;

import java.util.Map;

/**
 * 保存一次响应的数据：先解析响应报文，再按键取 body 中的值。
 */
public class DataStore {

	private Map<String, Object> data;

	/**
	 * 解析响应报文，报文有 body 对象时取 body，否则取整个报文
	 * 
	 * @return 解析是否成功
	 */
	@SuppressWarnings("unchecked")
	public boolean parse(String json) {
		try {
			Map<String, Object> map = JsonParser.parseToMap(json);
			Object body = map.get("body");
			// A body that is not an object, such as a string, falls back to the whole message.
			data = body instanceof Map ? (Map<String, Object>) body : map;
			return true;
		} catch (Exception e) {
			data = null;
			return false;
		}
	}

	public String getString(String key) {
		Object value = data == null ? null : data.get(key);
		return value == null ? null : value.toString();
	}
}
