/*
 * Parses a real-time exchange-rate query response. It reads the record count, and when the count
 * is positive it decodes the saplist JSON string with Gson into CurrencyRate objects and stores
 * them on the result as a List.
 */
package com.welmenix.draneza.sdk.service.engine.rate;

import com.welmenix.draneza.sdk.api.bean.rate.CurrencyRate;
import com.welmenix.draneza.sdk.api.bean.rate.CurrencyRateSearch;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于解析实时汇率查询响应报文
 * 
 */
public class RateParse {

	public static CurrencyRateSearch parseRateSearch(String content) throws JSONException {
		JSONObject json = new JSONObject(content);
		CurrencyRateSearch rateSearch = new CurrencyRateSearch();
		// rcdcnt is read as a string and parsed, so a non-numeric value throws
		// NumberFormatException.
		rateSearch.setRcdcnt(Integer.parseInt(json.getString("rcdcnt")));
		// A zero or negative count skips saplist, and setRates is not called.
		if (Integer.parseInt(json.getString("rcdcnt")) > 0) {
			Type listType = new TypeToken<LinkedList<CurrencyRate>>() {}.getType();
			Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
			List<CurrencyRate> rates = new ArrayList<CurrencyRate>();
			LinkedList<CurrencyRate> linkedList = gson.fromJson(json.getString("saplist"), listType);
			for (CurrencyRate rate : linkedList) {
				rates.add(rate);
			}
			rateSearch.setRates(rates);
		}
		return rateSearch;
	}

}
