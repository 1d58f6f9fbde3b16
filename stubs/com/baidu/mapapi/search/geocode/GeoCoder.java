// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** There is no geocoding server: every request is answered at once with RESULT_NOT_FOUND. */
public class GeoCoder {

	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		if (listener != null) {
			listener.onGetReverseGeoCodeResult(result);
		}
		return true;
	}
}
