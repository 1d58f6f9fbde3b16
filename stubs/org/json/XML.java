// Stand-in for org.json's XML class, which android's org.json lacks: the one conversion the app uses,
// built on the platform's XmlPullParser and android's JSONObject.
package org.json;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XML {

	/**
	 * Elements become keys, repeated elements arrays, attributes keys of their element, and text
	 * the element's value (or its "content" key when it also has attributes or children).
	 */
	public static JSONObject toJSONObject(String string) throws JSONException {
		JSONObject root = new JSONObject();
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(new StringReader(string));
			int event;
			while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG) {
					root.accumulate(parser.getName(), readElement(parser));
				}
			}
		} catch (XmlPullParserException e) {
			throw new JSONException(e.getMessage());
		} catch (IOException e) {
			throw new JSONException(e.getMessage());
		}
		return root;
	}

	private static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
		JSONObject object = new JSONObject();
		for (int i = 0; i < parser.getAttributeCount(); i++) {
			object.accumulate(parser.getAttributeName(i), stringToValue(parser.getAttributeValue(i)));
		}
		StringBuilder text = new StringBuilder();
		int event;
		while ((event = parser.next()) != XmlPullParser.END_TAG) {
			if (event == XmlPullParser.START_TAG) {
				object.accumulate(parser.getName(), readElement(parser));
			} else if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		String content = text.toString().trim();
		if (object.length() == 0) {
			return stringToValue(content);
		}
		if (content.length() > 0) {
			object.accumulate("content", stringToValue(content));
		}
		return object;
	}

	/** Numbers, true, false and null become JSON values; other text stays a string. */
	private static Object stringToValue(String string) {
		if ("true".equalsIgnoreCase(string)) {
			return Boolean.TRUE;
		}
		if ("false".equalsIgnoreCase(string)) {
			return Boolean.FALSE;
		}
		if ("null".equalsIgnoreCase(string)) {
			return JSONObject.NULL;
		}
		if (string.matches("-?(0|[1-9]\\d{0,17})")) {
			return Long.valueOf(string);
		}
		if (string.matches("-?(0|[1-9]\\d*)\\.\\d+")) {
			return Double.valueOf(string);
		}
		return string;
	}
}
