// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk.api.bean.rate;

/** Gson target of RateParse (only @Expose fields are filled); no field of it is read. */
public class CurrencyRate {
}
