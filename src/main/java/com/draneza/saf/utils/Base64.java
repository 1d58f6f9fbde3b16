/*
 * Encodes and decodes Base64 through Base64Encoder and Base64Decoder objects, which do the
 * per-byte work. The public methods size an output array, run the coder once over the whole input
 * as its final chunk, then return or trim the result. The flag constants are distinct bits, so
 * they can be combined with |, and encodeToString turns the encoded bytes into ASCII text.
 */
package com.draneza.saf.utils;

import java.io.UnsupportedEncodingException;

public class Base64{
  
    static public final int DEFAULT = 0;
  
    static public final int CRLF = 4;
  
    static public final int NO_PADDING = 1;
  
    static public final int NO_CLOSE = 2;
  
    static public final int NO_WRAP = 8;
  
    static public final int URL_SAFE = 16;

  
    public static byte[] decode(String str, int flags) {
        return decode(str.getBytes(), flags);
    }

  
    public static byte[] decode(byte[] input, int flags) {
        return decode(input, 0, input.length, flags);
    }

  
    public static byte[] decode(byte[] input, int offset, int len, int flags) {
      
        // Every 4 input characters give at most 3 bytes, so len*3/4 is an upper bound; for example
        // 8 characters allocate 6 bytes, and padding or skipped characters can leave the real
        // count lower.
        Base64Decoder decoder = new Base64Decoder(flags, new byte[len*3/4]);

        // Passing true marks the input as complete; when process reports failure the call throws
        // IllegalArgumentException.
        if (!decoder.process(input, offset, len, true)) {
            throw new IllegalArgumentException("bad base-64");
        }

      
        // The buffer is returned as is only when filled exactly; otherwise a copy trimmed to
        // outputLength is returned.
        if (decoder.outputLength == decoder.output.length) {
            return decoder.output;
        } else {
            byte[] temp = new byte[decoder.outputLength];
            System.arraycopy(decoder.output, 0, temp, 0, decoder.outputLength);
            return temp;
        }
    }

  
    public static String encodeToString(byte[] input, int flags) {
        try {
            return new String(encode(input, flags), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
          
            // US-ASCII is a charset every Java platform must support, so this branch is not
            // expected to run.
            throw new AssertionError(e);
        }
    }

  
    public static String encodeToString(byte[] input, int offset, int len, int flags) {
        try {
            return new String(encode(input, offset, len, flags), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
          
            throw new AssertionError(e);
        }
    }

  
    public static byte[] encode(byte[] input, int flags) {
        return encode(input, 0, input.length, flags);
    }

  
    public static byte[] encode(byte[] input, int offset, int len, int flags) {
        Base64Encoder encoder = new Base64Encoder(flags, null);

      
        // Each full 3-byte group becomes 4 characters; for example 10 bytes give 3 groups, 12
        // characters, before the remainder is added.
        int output_len = len / 3 * 4;

      
        // With padding, 1 or 2 leftover bytes take a whole 4-character block, so 10 bytes give 16;
        // without it, 1 byte adds 2 characters and 2 bytes add 3.
        if (encoder.doPadding) {
            if (len % 3 > 0) {
              
              
                output_len += 4;
            }
        } else {
            switch (len % 3) {
              
                case 1: output_len += 2; break;
              
                case 2: output_len += 3; break;
            }
        }

      
        // one line break per 57 input bytes
        if (encoder.doNewline && len > 0) {
            // One terminator per started 57-byte line, two bytes each when doCr is set: 100 bytes
            // with CR give ((99/57)+1)*2 = 4.
            output_len += (((len-1) / 57) + 1) *
                    (encoder.doCr ? 2 : 1);
        }

      
        encoder.output = new byte[output_len];
        encoder.process(input, offset, len, true);

        // The computed size must equal what the encoder wrote because the array is returned whole
        // without trimming; the assert only runs with assertions enabled.
        assert encoder.outputLength == output_len;

        return encoder.output;
    }

  
    private Base64() { }
};
