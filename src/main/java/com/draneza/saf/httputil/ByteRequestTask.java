/*
 * Runs one POST on a background thread that returns raw bytes, then passes a status code, the
 * entry name and those bytes to a ResponseCallback. onPreExecute shows the owner's progress
 * dialog, takes an HttpRequester from the owner's appBean and caches it under the entry name.
 * doInBackground runs the request, and its finally block removes that cache entry. onPostExecute
 * closes the dialog and calls the listener. The status is 0 on success, -1 on other errors, -2 on
 * a connect or socket timeout, and -3 when the session is aborted.
 */
package com.draneza.saf.httputil;

import android.content.Context;
import android.os.AsyncTask;

import com.draneza.saf.callback.ResponseCallback;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

class ByteRequestTask extends AsyncTask {
    byte[] data = null;
    ResponseCallback listener;
    private int mode;
    private HttpRequester session;
    private Context context;
    private String entryName;
    final RequestDialogHelper owner;

    public ByteRequestTask(RequestDialogHelper owner, Context context,
    		String entryName, int mode) {
    	this.owner = owner;
        // The context must implement ResponseCallback; otherwise this cast throws
        // ClassCastException when the task is built.
        this.listener = (ResponseCallback) context;
        this.context = context;
        this.entryName = entryName;
        this.mode = mode;
    }

    protected Integer executeRequest(Integer... params) {
        try {
        	// session is assigned in onPreExecute, which AsyncTask runs on the UI thread before
        	// doInBackground, so it is set by the time this runs.
        	if (this.session.aborted) {
                return Integer.valueOf(-3);
            }
            this.data = this.session.postForBytes(this.entryName,
            		this.owner.appBean);
        } catch (Exception e) {
            // The abort check comes first, so a timeout thrown after the session was aborted is
            // reported as -3, not -2.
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

    protected void deliverResult(Integer entryStatus)
    {
        super.onPostExecute(entryStatus);
        if (this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.cancel();
        }
        // data is still null for any non-zero status, and the listener is called for every status,
        // -3 included.
        this.listener.callbackByte(entryStatus, this.entryName, this.data);
    }

    protected void reportProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object... params) {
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
        this.owner.showProgressDialog(this, this.mode, this.entryName);
        this.session = this.owner.appBean.getHttpRequest();
        this.owner.appBean.cacheRequest(this.entryName, this.session);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        reportProgress((Integer[])values);
    }
}
