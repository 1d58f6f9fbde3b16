/*
 * Sends one HTTP request to the given URL with a map of parameters on a background thread,
 * choosing POST, GET or PUT by mode, and passes the text reply to the context as ResponseCallback.
 * onPreExecute shows the progress dialog and caches the appBean's HttpRequester under the entry
 * name. The background step sends the request and always uncaches the requester. onPostExecute
 * closes the dialog, logs the reply and calls back with 0, -1, -2 or -3 as in the sibling tasks.
 */
package com.draneza.saf.httputil;

import android.content.Context;
import android.os.AsyncTask;

import com.draneza.saf.callback.ResponseCallback;
import com.draneza.saf.utils.LogHelper;

import java.net.SocketTimeoutException;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

class MapRequestTask extends AsyncTask {
	/**
	 * code only goes to showProgressDialog as its mode argument, while mode picks the HTTP method.
	 */
	private int code;
	String response = null;
	ResponseCallback listener;
	Map<String, String> params;
	private int mode;
	private HttpRequester session;
	private Context context;
    private String url;
    private String entryName;
    final RequestDialogHelper owner;
	
	public MapRequestTask(RequestDialogHelper owner,
			Map<String, String> params, Context context, String entryName,
			String url, int code, int mode) {
		this.owner = owner;
        this.listener = (ResponseCallback) context;
        this.params = params;
        this.context = context;
        this.mode = mode;
        this.url = url;
        this.entryName = entryName;
        this.code  = code;
	}

    protected Integer executeRequest(Integer... values) {
        try {
            if (this.session.aborted) {
                return Integer.valueOf(-3);
            }
            // A mode other than 0, 1 or 2 matches no case. No request is sent, response stays
            // null, and the status is still 0.
            switch (this.mode) {
                case 0:
                    this.response = this.session.postWithHeaders(this.entryName, this.url, this.params);
                    break;
                case 1:
                    this.response = this.session.getWithHeaders(this.entryName, this.url, this.params);
                    break;
                case 2:
                    this.response = this.session.putWithHeaders(this.entryName, this.url, this.params);
                    break;
            }
        } catch (Exception e) {
            if (this.session.aborted || (e instanceof ColseRequestException)) {
                return Integer.valueOf(-3);
            } else if ((e instanceof ConnectTimeoutException) || (e instanceof SocketTimeoutException)) {
                return Integer.valueOf(-2);
            } else {
                return Integer.valueOf(-1);
            }
        } finally {
            // the session is released whatever the outcome
            this.owner.appBean.removeCachedRequest(this.entryName);
        }
        return Integer.valueOf(0);
    }

    protected void deliverResult(Integer entryStatus) {
        super.onPostExecute(entryStatus);
        if (this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.cancel();
        }
        // The reply is handed to LogHelper with flag 1 before the callback; it may be null here.
        LogHelper.logOrToast(this.context, 1, "log", this.response);
        // The callback runs for every status, -3 included, and response is null on any failure.
        this.listener.callback(entryStatus, this.entryName, this.response);
    }

    protected void reportProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object... values) {
        return executeRequest();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Integer)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // code is passed here, not mode, so the dialog style and the HTTP method are set
        // independently.
        this.owner.showProgressDialog(this, this.code, this.entryName);
        this.session = this.owner.appBean.getHttpRequest();
        this.owner.appBean.cacheRequest(this.entryName, this.session);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        reportProgress((Integer[])values);
    }
}
