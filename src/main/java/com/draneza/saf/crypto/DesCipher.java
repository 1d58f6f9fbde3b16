/*
 * Encrypts strings with DES in ECB mode with PKCS5 padding, using the key string's default-charset
 * bytes as the key. The ciphertext goes through Base64Codec and then URL encoding; decrypt undoes
 * these steps in reverse order. Every failure prints a stack trace and returns null.
 */
package com.draneza.saf.crypto;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

	public static String encrypt(String str, String key) {
		byte[] bytes;
		bytes = null;
		String keyf = null;
		try {
			bytes = encryptBytes(str.getBytes("UTF8"), key);
			keyf = Base64Codec.encode(bytes);
			// Base64Codec puts a space every 60 characters; URLEncoder turns it into '+', and the
			// decoder turns that back into a space, which decodeTo skips.
			keyf = URLEncoder.encode(keyf, "UTF-8");
			return keyf;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static byte[] encryptBytes(byte[] buf, String key) {
		byte[] cryptograph = null;
		Cipher cp = null;
		try {
			cp = Cipher.getInstance("DES/ECB/PKCS5Padding");
			SecretKeySpec deskey = new SecretKeySpec(key.getBytes(), "DES");
			cp.init(Cipher.ENCRYPT_MODE, deskey);
			cryptograph = cp.doFinal(buf);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cryptograph;
	}

	public static String decrypt(String str, String key) {
		byte[] src;
		String plainfromat;
		String plainformatURLdecode;
		byte[] descryptograph;
		try {
			// URL decoding must come first, because escaped '+', '/' and '=' are only valid Base64
			// after it.
			plainformatURLdecode = URLDecoder.decode(str, "UTF-8");
			src = Base64Codec.decode(plainformatURLdecode);
			descryptograph = decryptBytes(src, key);
			// A failed decryptBytes returns null, so this String constructor throws and the catch
			// below returns null.
			plainfromat = new String(descryptograph, "UTF8");
			return plainfromat;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static byte[] decryptBytes(byte[] src, String key) {
		byte[] cryptograph = null;

		Cipher cp = null;
		try {
			cp = Cipher.getInstance("DES/ECB/PKCS5Padding");
			SecretKeySpec deskey = new SecretKeySpec(key.getBytes(), "DES");
			cp.init(Cipher.DECRYPT_MODE, deskey);

			cryptograph = cp.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cryptograph;
	}
}
