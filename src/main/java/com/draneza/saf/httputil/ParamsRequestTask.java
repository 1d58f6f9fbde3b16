/*
 * Posts a list of name-value pairs as a form on a background thread and passes the status code,
 * entry name and text reply to a listener. One constructor makes a BaseFragment the listener, and
 * the other casts the context. onPreExecute shows the dialog and caches the appBean's
 * HttpRequester under the entry name. The background step posts the form and always uncaches the
 * requester. onPostExecute closes the dialog and calls back, but skips status -3, unlike the
 * sibling tasks. Any exception thrown by the listener is caught and logged.
 */
package com.draneza.saf.httputil;

import android.content.Context;
import android.os.AsyncTask;

import com.draneza.saf.base.BaseFragment;
import com.draneza.saf.callback.ResponseCallback;
import com.draneza.saf.log.Logger2;

import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ConnectTimeoutException;

class ParamsRequestTask extends AsyncTask {
    String response = null;
    ResponseCallback listener;
    List<NameValuePair> params;
    private int mode;
    private HttpRequester session;
    private Context context;
    private String entryName;
    /**
     * base is set only by the fragment constructor and stays null when the context constructor is
     * used.
     */
    private BaseFragment base;
    final RequestDialogHelper owner;

    public ParamsRequestTask(RequestDialogHelper owner, List<NameValuePair> params,
                Context context, BaseFragment base,
                String entryName, int mode) {
        this.owner = owner;
        // The fragment itself receives the callback, so the context does not have to implement
        // ResponseCallback on this path.
        this.listener = base;
        this.params = params;
        this.base = base;
        this.context = context;
        this.entryName = entryName;
        this.mode = mode;
    }

    public ParamsRequestTask(RequestDialogHelper owner, List<NameValuePair> params, Context context,
    		String entryName, int mode) {
        this.owner = owner;
        // On this path the context must implement ResponseCallback, or construction throws
        // ClassCastException.
        this.listener = (ResponseCallback) context;
        this.params = params;
        this.context = context;
        this.entryName = entryName;
        this.mode = mode;
    }

    protected Integer executeRequest(Integer... values) {
        try {
            if (this.session.aborted) {
                return Integer.valueOf(-3);
            }
            // The form is posted with the owner's context, not the context passed to this task.
            this.response = this.session.postForm(this.owner.context, this.params, this.entryName);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debugSaf("--MyNetwork--362--异常信息：" + e.toString());
            // Abort takes priority over timeout: an aborted session maps any exception to -3.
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
        // This try keeps an exception thrown inside the listener from escaping onPostExecute on
        // the UI thread; it is only logged.
        try {
            // Failures and empty replies reach the listener too (the body is then null); only a
            // request aborted by closing the progress dialog is not reported.
            if (entryStatus.intValue() != -3) {
            	this.listener.callback(entryStatus, this.entryName, this.response);
            }
        } catch (Exception e) {
            Logger2.infoSaf("---MyNetwork--399--响应异常 Exception = " + e.toString());
        }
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
        this.owner.showProgressDialog(this, this.mode, this.entryName);
        this.session = this.owner.appBean.getHttpRequest();
        // The requester is cached under entryName before the background step starts, and the
        // finally block in executeRequest removes it once the request ends.
        this.owner.appBean.cacheRequest(this.entryName, this.session);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        reportProgress((Integer[])values);
    }
}
