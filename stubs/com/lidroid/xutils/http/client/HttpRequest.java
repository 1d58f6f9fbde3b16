// Stand-in for xUtils 2.x, not the library: HttpRequest, of which the app's code uses the HttpMethod enum.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		GET, POST
	}
}
