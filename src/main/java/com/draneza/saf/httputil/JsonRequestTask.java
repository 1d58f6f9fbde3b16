/*
 * Posts a JSON string body on a background thread and passes the status code, entry name and text
 * reply to a listener given by the caller. The flow is the same as in the other request tasks.
 * onPreExecute shows the dialog and caches the appBean's HttpRequester under the entry name.
 * doInBackground posts the body and uncaches the requester in its finally block. onPostExecute
 * closes the dialog, logs the outcome and calls back. The status codes are 0 on success, -1 on
 * other errors, -2 on timeout and -3 on abort.
 */
package com.draneza.saf.httputil;

import android.content.Context;
import android.os.AsyncTask;

import com.draneza.saf.base.BaseFragment;
import com.draneza.saf.callback.ResponseCallback;
import com.draneza.saf.log.Logger2;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

class JsonRequestTask extends AsyncTask {
    /**
     * Only response is initialised to null here; jsonStr gets its value from the constructor.
     */
    String jsonStr,response = null;
    ResponseCallback listener;
    private int mode;
    private HttpRequester session;
    private String entryName;
    private Context context;
    private BaseFragment base;
    final RequestDialogHelper owner;
    
    public JsonRequestTask(RequestDialogHelper owner, String jsonStr,
    		ResponseCallback listener, Context context, String entryName, int mode) {
    	this.owner = owner;
        // The listener is passed in directly rather than cast from the context, so the context
        // need not implement ResponseCallback.
        this.listener = listener;
        this.jsonStr = jsonStr;
        this.context = context;
        this.entryName = entryName;
        this.mode = mode;
    }

    protected Integer executeRequest(Integer... params) {
        try {
            if (this.session.aborted) {
                return Integer.valueOf(-3);
            }
            // A null jsonStr makes this line throw NullPointerException, which the catch below
            // reports as -1 like any other error.
            Logger2.infoSaf("--doInBackground--" + "jsonstr：" + this.jsonStr.toString());
            this.response = this.session.postBody(this.jsonStr,this.entryName);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debugSaf("异常信息：" + e.toString());
            // Abort wins over timeout: if the session was aborted, any exception maps to -3.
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
        Logger2.infoSaf("--MyNetwork----onPostExecute---487-请求状态：" + entryStatus);
        Logger2.infoSaf("--MyNetwork----onPostExecute---488-入口名称: " + this.entryName);
        Logger2.infoSaf("--MyNetwork----onPostExecute---489--返回报文: " + this.response);
        // The listener is called for every status; response is null unless postBody returned.
        this.listener.callback(entryStatus, this.entryName, this.response);
     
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
