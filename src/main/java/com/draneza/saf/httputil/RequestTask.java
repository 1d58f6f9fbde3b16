/*
 * Runs in three steps: onPreExecute shows the owner's progress dialog and prepares the session,
 * doInBackground downloads and turns the outcome into a status, and onPostExecute cancels the
 * dialog and reports. The session comes from owner.appBean.getHttpRequest, and its aborted flag
 * decides the -3 path.
 */
package com.draneza.saf.httputil;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.draneza.saf.callback.ResponseCallback;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Downloads url into dir/fileName in the background, reporting progress through the handler when
 * one is given. Status codes: 0 for success, -1 for other failures, -2 for a connect or socket
 * timeout, -3 when aborted. The listener then gets callbackBigFile(status, url).
 */
class RequestTask extends AsyncTask<Object, Integer, Integer> {
    ResponseCallback listener;
    /**
     * Passed to showProgressDialog; stays 0 when the first constructor is used.
     */
    private int mode;
    private HttpRequester session;
    private String url;
    private String dir;
    private String fileName;
    private Handler handler;
    final RequestDialogHelper owner;

    public RequestTask(RequestDialogHelper owner, Context context, ResponseCallback listener,
            String url, String dir, String fileName, Handler handler) {
        this.owner = owner;
        this.listener = listener;
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
        this.handler = handler;
    }

    public RequestTask(RequestDialogHelper owner, Context context, String url, String dir,
            String fileName, Handler handler, int mode) {
        // The listener is the context itself when it implements ResponseCallback, otherwise null
        // and no result is reported.
        this(owner, context, listenerOf(context), url, dir, fileName, handler);
        this.mode = mode;
    }

    public RequestTask(RequestDialogHelper owner, Context context, String url, String dir,
            String fileName, int mode) {
        // Same as the previous constructor with no progress handler.
        this(owner, context, url, dir, fileName, null, mode);
    }

    private static ResponseCallback listenerOf(Context context) {
        return context instanceof ResponseCallback ? (ResponseCallback) context : null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.owner.showProgressDialog(this, this.mode, this.url);
        // Registered under the url on the UI thread; doInBackground unregisters it in finally.
        this.session = this.owner.appBean.getHttpRequest();
        if (this.handler != null) {
            // Only a supplied handler is set on the session; with null none is set here.
            this.session.setProgressHandler(this.handler);
        }
        this.owner.appBean.cacheRequest(this.url, this.session);
    }

    @Override
    protected Integer doInBackground(Object... params) {
        try {
            // A request aborted before the background thread starts returns -3 without
            // downloading.
            if (this.session.aborted) {
                return Integer.valueOf(-3);
            }
            // Any nonzero return from downloadFile is reported as -1.
            return Integer.valueOf(this.session.downloadFile(this.url, this.dir, this.fileName) == 0 ? 0 : -1);
        } catch (Exception e) {
            // The aborted flag is checked first, so an abort that surfaces as a timeout still
            // reports -3 rather than -2.
            if (this.session.aborted || (e instanceof ColseRequestException)) {
                return Integer.valueOf(-3);
            } else if ((e instanceof ConnectTimeoutException) || (e instanceof SocketTimeoutException)) {
                return Integer.valueOf(-2);
            } else {
                return Integer.valueOf(-1);
            }
        } finally {
            // Runs on every return path, including the early abort check.
            this.owner.appBean.removeCachedRequest(this.url);
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        super.onPostExecute(status);
        // Only a dialog still showing is cancelled; one dismissed elsewhere is left alone.
        if (this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.cancel();
        }
        if (this.listener != null) {
            this.listener.callbackBigFile(status, this.url);
        }
    }
}
