/*
 * Produces the MD5 digest of a string as 32 lowercase hex characters, or an empty string for null
 * or empty input.
 */
package com.draneza.saf.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {


    public static String md5(String plainText) {
        String result = "";
        if (plainText == null || plainText.length() < 1)
            return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes differently
            // across charsets.
            byte[] b = md.digest(plainText.getBytes());
            StringBuffer buf = new StringBuffer("");
            int ii = 0;
            while (true) {
                if (ii >= b.length) {
                    break;
                }
                // Java bytes are signed; adding 256 maps -128..-1 to 128..255, and values below 16
                // get a leading zero so each byte yields two characters, e.g. 10 becomes "0a".
                int i = b[ii];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
                ii++;
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this branch, which would return an empty string,
            // is not expected to run.
            e.printStackTrace();
        }
        return result;
    }


}
