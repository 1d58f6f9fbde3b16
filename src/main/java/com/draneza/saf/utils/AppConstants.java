/*
 * Shared constants: app code, preference keys, number and date patterns, the query separator and
 * minutes per day, plus a URL scheme test.
 */
package com.draneza.saf.utils;

public class AppConstants {

    public static final String APP_CODE = "ttsy";
    public static final String TOKEN_PREF_KEY = "sharepref_token";
    public static final String REFRESH_TOKEN_PREF_KEY = "sharepref_refresh_token";

    public static final String USER_ID_PREF_KEY = "sharepref_userid";

    public static final String NUMBER_FORMAT = "###,###,###";

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static final String QUERY_SEPARATOR = "?";

    public static final int MINUTES_PER_DAY = 24 * 60;

    public static boolean isHttps(String url) {
        return url.startsWith("https://") || url.startsWith("HTTPS://");
    }
}
