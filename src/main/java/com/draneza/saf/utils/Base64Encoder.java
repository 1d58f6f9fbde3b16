/*
 * Encodes bytes to Base64 through the JDK encoders and then wraps the text in lines of 76
 * characters. The constructor turns the flag bits into four switches: padding, line breaks, CR
 * before LF, and the URL-safe alphabet. After process, outputLength holds the number of bytes
 * written to the start of output.
 */
package com.draneza.saf.utils;

/**
 * Base64 的编码器，flags 同 Base64 的常量。每 76 个字符（57 个字节）换行一次，末尾也换行。
 */
class Base64Encoder {

    private static final int LINE_LENGTH = 76;

    byte[] output;
    int outputLength;
    final boolean doPadding;
    final boolean doNewline;
    final boolean doCr;
    private final boolean urlSafe;

    Base64Encoder(int flags, byte[] output) {
        this.output = output;
        // Padding and wrapping are on unless their NO_ flag bit is set. CRLF and URL_SAFE are off
        // unless their bit is set.
        doPadding = (flags & Base64.NO_PADDING) == 0;
        doNewline = (flags & Base64.NO_WRAP) == 0;
        doCr = (flags & Base64.CRLF) != 0;
        urlSafe = (flags & Base64.URL_SAFE) != 0;
    }

    /**
     * 编码 input[offset, offset + len) 写入 output，outputLength 为写入的字节数
     */
    boolean process(byte[] input, int offset, int len, boolean finish) {
        // The output array is never grown. It must hold the encoded text plus one byte per line,
        // or two bytes per line when CRLF is set.
        byte[] data = new byte[len];
        System.arraycopy(input, offset, data, 0, len);
        java.util.Base64.Encoder encoder = urlSafe ? java.util.Base64.getUrlEncoder()
                : java.util.Base64.getEncoder();
        if (!doPadding) {
            encoder = encoder.withoutPadding();
        }
        byte[] encoded = encoder.encode(data);
        outputLength = 0;
        // Each line, including a short final one, gets its own line break. Example: 58 input bytes
        // encode to 80 padded characters, which become a 76-character line and a 4-character line,
        // so 82 bytes are written with LF only. Empty input writes nothing, not even a line break.
        for (int start = 0; start < encoded.length; start += LINE_LENGTH) {
            int count = Math.min(LINE_LENGTH, encoded.length - start);
            System.arraycopy(encoded, start, output, outputLength, count);
            outputLength += count;
            if (doNewline) {
                if (doCr) {
                    output[outputLength++] = '\r';
                }
                output[outputLength++] = '\n';
            }
        }
        return true;
    }
}
