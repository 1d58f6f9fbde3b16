/*
 * Static endpoint URL constants for version checking, with a backup entry, and for card
 * management; an instance only stores the AppConstants passed to its constructor.
 */
package com.draneza.saf.utils;

public class UrlConfig {

    final AppConstants config;

    public UrlConfig(AppConstants config) {
        this.config = config;
    }

    public static final String VERSION_CHECK_URL = "http://openapi.bank.example/Bform/version.do";
    public static final String VERSION_CHECK_URL_BACKUP = "http://openapi.bank.example/Bform/version.do";

    public static final String CARD_MANAGE_URL = "https://open.bank.example/wap/cardmange.php";


    public static final String EMPTY_URL_1 = "";
    public static final String EMPTY_URL_2 = "";
    public static final String EMPTY_URL_3 = "";

}
