/*
 * Decodes Base64 text into a caller-supplied output array, using the JDK MIME decoder. After a
 * successful call, outputLength holds the number of decoded bytes at the start of output.
 */
package com.draneza.saf.utils;

/**
 * Base64 的解码器，flags 同 Base64 的常量。忽略换行等非编码字符，结尾的补位可省略。
 */
class Base64Decoder {

    byte[] output;
    int outputLength;
    private final boolean urlSafe;

    Base64Decoder(int flags, byte[] output) {
        this.output = output;
        urlSafe = (flags & Base64.URL_SAFE) != 0;
    }

    /**
     * 解码 input[offset, offset + len) 写入 output，输入有误时返回 false
     */
    boolean process(byte[] input, int offset, int len, boolean finish) {
        // The input is copied, so the URL-safe rewrite below never changes the caller's array.
        byte[] data = new byte[len];
        System.arraycopy(input, offset, data, 0, len);
        if (urlSafe) {
            // The MIME decoder knows only the standard alphabet and skips any other character, so
            // without this rewrite '-' and '_' would be dropped and the bytes would be wrong. For
            // example, "-_" becomes "+/".
            for (int i = 0; i < len; i++) {
                if (data[i] == '-') {
                    data[i] = '+';
                } else if (data[i] == '_') {
                    data[i] = '/';
                }
            }
        }
        byte[] decoded;
        try {
            decoded = java.util.Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return false;
        }
        // The output array is never grown. If the decoded bytes don't fit, the call fails and
        // output is left unchanged.
        if (decoded.length > output.length) {
            return false;
        }
        System.arraycopy(decoded, 0, output, 0, decoded.length);
        outputLength = decoded.length;
        return true;
    }
}
