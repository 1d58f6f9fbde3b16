// Stand-in for xUtils 2.x, not the library: RequestParams under the name the app's code uses (http.c).
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class c {

	/** The body parameters, sent by com.lidroid.xutils.g. */
	public final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();

	/** RequestParams.addBodyParameter(String, String) */
	public void d(String name, String value) {
		bodyParams.add(new BasicNameValuePair(name, value));
	}
}
