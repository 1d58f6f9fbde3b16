/*
 * Wraps one shared Gson instance whose String adapter accepts any Json value, so a String field
 * bound to an object or array receives that value's Json text. fromJson and its aliases bind to
 * classes, parseToMap builds nested maps and lists with leaf values as text, and parseMap gives a
 * flat map of top-level keys to text. Key order follows the document because LinkedHashMap is
 * used.
 */
package com.draneza.saf.data.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Json 解析。字符串字段遇到 Json 对象或数组时保留其 Json 文本，
 * 如响应报文 {"head":{..},"body":{..}} 中的 body。
 */
public class JsonParser {

	private static final Gson gson = new GsonBuilder()
			.registerTypeAdapter(String.class, new TypeAdapter<String>() {
				@Override
				public void write(JsonWriter out, String value) throws IOException {
					out.value(value);
				}

				@Override
				public String read(JsonReader in) throws IOException {
					// Reads the whole current value as a tree: for a field holding {"a":1} this
					// returns the text {"a":1}, for 12 it returns "12", and Json null gives null.
					return asText(com.google.gson.JsonParser.parseReader(in));
				}
			}).create();

	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	public static <T> T parseObject(String json, Class<T> clazz) {
		return fromJson(json, clazz);
	}

	public static <T> T parse(String json, Class<T> clazz) {
		return fromJson(json, clazz);
	}

	/**
	 * 解析为 Map：嵌套对象为 Map，数组为 List，其余值为其文本
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> parseToMap(String json) {
		// The cast needs a top-level object: an array yields a List and fails with
		// ClassCastException, and the input null yields null.
		return (Map<String, Object>) toValue(com.google.gson.JsonParser.parseString(json));
	}

	public static Map<String, Object> toMap(String json) {
		return parseToMap(json);
	}

	public static Map<String, Object> parseObjectMap(String json) {
		return parseToMap(json);
	}

	/**
	 * 解析为字符串 Map：嵌套对象、数组的值为其 Json 文本
	 */
	public static Map<String, String> parseMap(String json) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		// Throws IllegalStateException when the top level is not an object.
		JsonObject object = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
		for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
			map.put(entry.getKey(), asText(entry.getValue()));
		}
		return map;
	}

	public static Map<String, String> parseStringMap(String json) {
		return parseMap(json);
	}

	public static String toJsonString(Map<?, ?> map) {
		return gson.toJson(map);
	}

	private static String asText(JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return null;
		}
		return element.isJsonPrimitive() ? element.getAsString() : element.toString();
	}

	private static Object toValue(JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return null;
		}
		if (element.isJsonObject()) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
				map.put(entry.getKey(), toValue(entry.getValue()));
			}
			return map;
		}
		if (element.isJsonArray()) {
			JsonArray array = element.getAsJsonArray();
			List<Object> list = new ArrayList<Object>();
			for (JsonElement item : array) {
				list.add(toValue(item));
			}
			return list;
		}
		// Numbers and booleans become strings, so 12 becomes "12" and true becomes "true".
		return element.getAsString();
	}
}
