/*
 * Converts bytes to standard Base64 text and back using its own alphabet table. encode works
 * through 3-byte groups, adds a space after every 15th full group (60 characters), and pads a
 * short tail with '='. decodeTo skips any character at or below ' ' before each 4-character group
 * and stops at padding, so text from encode decodes back to the same bytes.
 */
package com.draneza.saf.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	/**
	 * Maps A-Z to 0-25, a-z to 26-51 and digits to 52-61, with '+' as 62 and '/' as 63. '=' counts
	 * as 0 so that a padded group still sums; any other character throws.
	 */
	private static int decodeChar(char code) {
		int code_ascii = (int) code;

		int result;

		if (code_ascii >= 65 && code_ascii <= 90) {
			result = code_ascii - 65;
		} else if (code_ascii >= 97 && code_ascii <= 122) {
			result = code_ascii - 97 + 26;
		} else if (code_ascii >= 48 && code_ascii <= 57) {
			result = code_ascii - 48 + 26 + 26;
		} else {
			switch (code) {
			case '+':
				result = 62;
				break;
			case '/':
				result = 63;
				break;
			case '=':
				result = 0;
				break;
			default:
				throw new RuntimeException("unexpected code: " + code);
			}
		}

		return result;
	}

	public static String encode(byte[] bytes) {
		int frag_size = 0 + bytes.length;
		// Only the initial capacity; the StringBuffer grows as needed. The real output is 4
		// characters per 3 bytes, plus spaces.
		int code_size = frag_size * 3 / 2;

		StringBuffer result = new StringBuffer(code_size);

		int line_count = 0;
		int max_line_count = 14;

		// Full groups run while i + 2 < length. For 5 bytes, loop_size is 2, so one group is read
		// at i = 0 and i ends at 3.
		int loop_size = frag_size - 3;
		int i = 0;

		while (i <= loop_size) {
			int frag_value = ((int) bytes[i] & 0xFF) << 16
					| ((int) bytes[i + 1] & 0xFF) << 8
					| (int) bytes[i + 2] & 0xFF;

			result.append(ALPHABET[frag_value >> 18 & 0x3F]);
			result.append(ALPHABET[frag_value >> 12 & 0x3F]);
			result.append(ALPHABET[frag_value >> 6 & 0x3F]);
			result.append(ALPHABET[frag_value & 0x3F]);

			i += 3;
			if (line_count >= max_line_count) {
				result.append(" ");
				line_count = 0;
			} else {
				line_count++;
			}

		}

		// With 5 bytes, i = 3 = 5 - 2, so two bytes give three characters and one '='. For empty
		// input, i = 0 matches neither branch and the result is "".
		if (i == 0 + frag_size - 2) {
			int frag_value = ((int) bytes[i] & 0xFF) << 16
					| ((int) bytes[i + 1] & 0xFF) << 8;
			result.append(ALPHABET[frag_value >> 18 & 0x3F]);
			result.append(ALPHABET[frag_value >> 12 & 0x3F]);
			result.append(ALPHABET[frag_value >> 6 & 0x3F]);
			result.append("=");
		} else if (i == 0 + frag_size - 1) {
			int frag_value = ((int) bytes[i] & 0xFF) << 16;
			result.append(ALPHABET[frag_value >> 18 & 0x3F]);
			result.append(ALPHABET[frag_value >> 12 & 0x3F]);
			result.append("==");
		}

		return result.toString();
	}

	private static void decodeTo(String s, OutputStream out) throws IOException {
		int sLen = s.length();
		int p = 0;

		// Each group must have all four characters; a truncated last group makes charAt throw
		// StringIndexOutOfBoundsException.
		while (true) {
			int value;
			// skip whitespace between groups
			while (p < sLen && s.charAt(p) <= ' ') {
				p++;
			}
			// stop at the end of the input
			if (p == sLen) {
				return;
			}
			// decode one group of four characters
			value = (decodeChar(s.charAt(p)) << 18)
					+ (decodeChar(s.charAt(p + 1)) << 12)
					+ (decodeChar(s.charAt(p + 2)) << 6)
					+ (decodeChar(s.charAt(p + 3)));
			out.write((value >> 16) & 0xFF);
			// A '=' in third place means the group held one byte; the rest of the string is
			// ignored.
			if (s.charAt(p + 2) == '=') {
				return;
			}
			out.write((value >> 8) & 0xFF);
			// A '=' in fourth place means two bytes; decoding ends here as well.
			if (s.charAt(p + 3) == '=') {
				return;
			}
			out.write(value & 0xFF);
			p += 4;
		}
	}

	public static byte[] decode(String s) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			decodeTo(s, bos);
		} catch (IOException e) {
			// The cause is dropped; ByteArrayOutputStream writes do not declare real I/O failures,
			// so this path is not normally reached.
			throw new RuntimeException();
		}
		byte[] result = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: " + e.toString());
		}

		return result;
	}
}
