/*
 * Generates a 2048-bit RSA key pair, keeps it in fields, and converts strings to and from RSA
 * ciphertext. encrypt UTF-8 encodes the string, encrypts it, Base64-encodes it with flag 0 and
 * URL-encodes the result. decrypt only Base64-decodes before decrypting, so its input must not be
 * URL-encoded. Both use whatever mode and padding the provider gives for plain "RSA", and failures
 * print a stack trace and yield null.
 */
package com.draneza.saf.crypto;

import com.draneza.saf.utils.Base64;

import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCipher {
	private static final int KEY_SIZE = 2048;// 密钥长度
	public static final String ALGORITHM = "RSA";
	private PublicKey publicKey = null;
	private PrivateKey privateKey = null;

	/**
	 * Each failed step returns null at once; a failure in doFinal also leaves the result null.
	 */
	private byte[] encryptBytes(byte[] buf, Key key) {
		byte[] cryptograph = null;
		Cipher cp = null;
		try {
			cp = Cipher.getInstance(ALGORITHM);
		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
			return cryptograph;
		} catch (NoSuchPaddingException e) {

			e.printStackTrace();
			return cryptograph;
		}
		try {
			cp.init(Cipher.ENCRYPT_MODE, key);
		} catch (InvalidKeyException e) {

			e.printStackTrace();
			return cryptograph;
		}

		try {
			cryptograph = cp.doFinal(buf);
		} catch (IllegalBlockSizeException e) {

			e.printStackTrace();
		} catch (BadPaddingException e) {

			e.printStackTrace();
		}
		return cryptograph;

	}

	private byte[] decryptBytes(byte[] src, Key key) {
		byte[] cryptograph = null;
		Cipher cp = null;
		try {
			cp = Cipher.getInstance(ALGORITHM);
		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
			return cryptograph;
		} catch (NoSuchPaddingException e) {

			e.printStackTrace();
			return cryptograph;
		}
		try {
			cp.init(Cipher.DECRYPT_MODE, key);
		} catch (InvalidKeyException e) {

			e.printStackTrace();
			return cryptograph;
		}

		try {
			cryptograph = cp.doFinal(src);
		} catch (IllegalBlockSizeException e) {

			e.printStackTrace();
		} catch (BadPaddingException e) {

			e.printStackTrace();
		}
		return cryptograph;

	}

	/**
	 * URL encoding turns the Base64 characters '+', '/' and '=' into %-escapes.
	 */
	public String encrypt(String str, Key key) {

		byte[] bytes;
		String keyf = null;

		try {
			bytes = encryptBytes(str.getBytes("UTF8"), key);
			keyf = Base64.encodeToString(bytes, 0);
			keyf = URLEncoder.encode(keyf, "UTF-8");
			return keyf;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Replaces any earlier pair; both getters return null until this has succeeded once. Making a
	 * 2048-bit pair is slow, and DesKeyTask calls it off the main thread.
	 */
	public boolean generateKeyPair() {
		KeyPairGenerator keyPairGenerator = null;
		try {
			keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM);
		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
			return false;
		}

		keyPairGenerator.initialize(KEY_SIZE);
		KeyPair keyPair = keyPairGenerator.genKeyPair();
		publicKey = keyPair.getPublic();
		privateKey = keyPair.getPrivate();
		return true;

	}

	public String decrypt(String str, Key key) {

		byte[] src;
		String plainfromat;

		byte[] descryptograph;
		try {
			src = Base64.decode(str, 0);
			// If decryptBytes fails, it returns null, the String constructor throws, and the catch
			// turns that into a null result.
			descryptograph = decryptBytes(src, key);
			plainfromat = new String(descryptograph, "UTF-8");
			return plainfromat;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	public PublicKey getPublicKey() {
		return publicKey;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}
}
