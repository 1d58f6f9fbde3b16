// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk.api.bean.rate;

import java.util.List;

/** Filled by RateParse. */
public class CurrencyRateSearch {

	private int rcdcnt;
	private List<CurrencyRate> rates;

	public void setRcdcnt(int rcdcnt) {
		this.rcdcnt = rcdcnt;
	}

	public void setRates(List<CurrencyRate> rates) {
		this.rates = rates;
	}
}
