/*
 * Runs the key exchange off the main thread. onPreExecute registers the "/getDesKey.do" request
 * with the app bean. doInBackground creates a fresh RSA pair, posts the URL-encoded public key
 * with a transaction id, device token and flag, then checks the reply's desKey and keyLen.
 * onPostExecute closes the progress dialog. On code 0 it decrypts desKey with the private key,
 * keeps the last keyLength characters as the global DES key and fires the callback. Codes -1, -2,
 * -4 and a failed decrypt show the error dialog; -3 ends silently. Results pass through the
 * owner's fields.
 */
package com.draneza.saf.crypto;

import android.os.AsyncTask;

import com.draneza.saf.constant.AppConfig2;
import com.draneza.saf.httputil.ColseRequestException;
import com.draneza.saf.httputil.HttpRequester;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;

class DesKeyTask extends AsyncTask<Integer, Object, Integer> {
	String encodedPublicKey;

	HttpRequester httpHelper;
	String url;
	boolean success;
	final KeyExchanger owner;
	String responseBody;

	DesKeyTask(KeyExchanger paramDesKeyExchanger) {
		owner = paramDesKeyExchanger;
	}

	// result codes: 0 ok, -1 failure, -2 timeout, -3 cancelled, -4 invalid key response
	protected Integer doExchange(Integer... integers) {
		String str = "1SYS020005";
		String flag = "1";
		List<NameValuePair> parameters = null;
		try {
			// Already inside the try, so even this early return runs the finally block and takes
			// the request out of the cache.
			if (httpHelper.aborted)
				return -3;
			// Each exchange replaces owner.rsa's pair; onResult needs the private key from this
			// same pair to decrypt the reply.
			success = owner.rsa.generateKeyPair();
			PublicKey key = owner.rsa.getPublicKey();
			PrivateKey prikey = owner.rsa.getPrivateKey();
			try {
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				// Throws unless the key is an RSA public key, which gives -1.
				keyFactory.getKeySpec(key, RSAPublicKeySpec.class);
				encodedPublicKey = owner.encodeKey(key);
				encodedPublicKey = URLEncoder.encode(encodedPublicKey, "UTF-8");
			} catch (Exception exception) {
				exception.printStackTrace();
				return -1;
			}
			String encrytedprikey = owner.encodeKey(prikey);

			parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("txnId", str));
			parameters.add(new BasicNameValuePair("imei", AppConfig2.token));
			parameters.add(new BasicNameValuePair("flag", flag));
			parameters.add(new BasicNameValuePair("pubKey", encodedPublicKey));
			responseBody = httpHelper.postForm(owner.context, parameters, url);
			if (responseBody == null)
				return -1;
			// A reply that fails to parse counts as an invalid key response (-4).
			success = owner.dataStore.parse(responseBody);
			if (!success)
				return -4;
			owner.desKeyText = owner.dataStore.getString("desKey");
			owner.keyLenText = owner.dataStore.getString("keyLen");
			if ((owner.desKeyText == null) || (owner.keyLenText == null))
				return -4;
			// A keyLen that is not a number throws NumberFormatException, which the catch maps to
			// -1, not -4.
			owner.keyLength = Integer.valueOf(owner.keyLenText).intValue();

			if (owner.keyLength != AppConfig2.desKeyLength)
				return -4;
			return 0;
		} catch (Exception exception) {
			// Aborts are checked first, so a request that fails because it was cancelled reports
			// -3 and shows no error.
			if ((httpHelper.aborted)
					|| ((exception instanceof ColseRequestException)))
				return -3;
			if ((exception instanceof ConnectTimeoutException))
				return -2;
			if ((exception instanceof SocketTimeoutException)) {
				return -2;
			}
			return -1;
		} finally {
			this.owner.appBean.removeCachedRequest(this.url);
		}
	}

	protected void onResult(Integer result) {
		String desKey;
		super.onPostExecute(result);
		// If requestKey showed the dialog, this also fires DismissListener's cancel of
		// "/getDesKey.do".
		owner.progressDialog.cancel();
		if (-2 == result.intValue())
			owner.showError();
		else if (result.intValue() == -3)
			return;
		else if (result.intValue() == -4 || result.intValue() == -1)
			owner.showError();
		else {
			desKey = owner.rsa.decrypt(owner.desKeyText,
					owner.rsa.getPrivateKey());
			if (desKey == null)
				owner.showError();
			else {
				// Keeps the tail of the decrypted text. For example, 24 characters with keyLength
				// 8 keep characters 16 to 23; text shorter than keyLength makes substring throw.
				AppConfig2.desKey = desKey.substring(desKey.length()
						- owner.keyLength);
				AppConfig2.desKeyReady = true;
				if (owner.callback != null) {
					owner.callback.onSuccess();
				}
			}
		}
	}

	@Override
	protected Integer doInBackground(Integer... arg0) {

		return doExchange(arg0);
	}

	@Override
	protected void onPostExecute(Integer result) {

		onResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Set on the UI thread before doInBackground runs, so doExchange and its finally block see
		// the same URL.
		url = "/getDesKey.do";
		httpHelper = owner.appBean.getHttpRequest();
		owner.appBean.cacheRequest(url, httpHelper);
	}
}
