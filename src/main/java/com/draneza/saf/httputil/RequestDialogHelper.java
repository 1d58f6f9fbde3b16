/*
 * Starts network requests from a screen and manages the progress dialog shown while they run. Each
 * send method checks the network through appBean and skips the call if appBean.cachedRequests
 * already holds its key. Otherwise it starts an AsyncTask subclass that receives this helper, and
 * with no network it opens the network settings dialog. Closing a dialog shown by
 * showProgressDialog aborts the requester cached under its entry, and both dismiss listeners reset
 * waitTitle and loadingMessage to their defaults. When AppConfig.ISREQUEST is false, postForm
 * skips the network and ResponseHandler delivers a mock response after one second.
 */
package com.draneza.saf.httputil;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.draneza.hospitalapp.config.AppConfig;
import com.draneza.saf.base.AppBean;
import com.draneza.saf.base.BaseFragment;
import com.draneza.saf.callback.ResponseCallback;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.constant.ServerConfig;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.utils.LogHelper;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public class RequestDialogHelper {
	
	private BaseFragment fragment;
	
    AppBean appBean;
    Context context;
    /**
     * Package-private so that the dismiss listeners can reset them. showProgressDialog and
     * postForm overwrite loadingMessage, so only a title set through setDialogText carries into
     * those dialogs.
     */
    String waitTitle;
    String loadingMessage;
    
    /**
     * Holds the most recent dialog this helper showed; a later show replaces the reference, so
     * dismissDialog reaches only the newest one.
     */
    ProgressDialog progressDialog;

    public RequestDialogHelper(AppBean appBean, Context context) {
		super();
		this.appBean = appBean;
		this.context = context;
        this.waitTitle = "请稍等！";
        this.loadingMessage = "正在获取数据...";
	}
    
    public RequestDialogHelper(AppBean appBean, Context context,
			BaseFragment fragment) {
		super();
		this.appBean = appBean;
		this.context = context;
		this.fragment = fragment;
        this.waitTitle = "请稍等！";
        this.loadingMessage = "正在获取数据...";
	}

	/**
	 * cancel() also dismisses the dialog, so a CancelOnDismissListener attached by
	 * showProgressDialog runs and aborts the request cached under its entry.
	 */
	public void dismissDialog(){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }

    public void showProgressDialog(AsyncTask<?, ?, ?> task,
            int dialogStyle, String entry){
    	// entry selects both the dialog text and the cache key that the dismiss listener cancels.
    	loadingMessage = ApiPaths.progressMessage(entry);
        progressDialog = DialogUtils.showProgressDialog(context, 
        		dialogStyle, waitTitle, loadingMessage);
        // The listener is attached only when the dialog comes back showing; with a null dialog
        // nothing aborts the request on close.
        if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.setOnDismissListener(new CancelOnDismissListener(this, entry));
		}
    }

    public void cancelRequest(String entry){
        // Does nothing when no requester is cached under entry.
        HttpRequester currentRequest = appBean.getCachedRequest(entry);
        if (currentRequest != null){
            currentRequest.abort();
        }
    }

	public void sendRequestWithCallback(
    		Context context, 
    		ResponseCallback dialogHelper, 
    		String className,
            String env, 
            String postBody, Handler handler) {
		// Each of these three send methods refuses to run without mounted external storage and
		// shows a toast on the helper's own context rather than the context passed in.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this.context, "sd卡不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        if (appBean.isNetworkAvailable()) {
            // A call whose className is already cached is dropped silently, with no dialog and no
            // callback.
            if (!appBean.cachedRequests.containsKey(className)){
                new RequestTask(this, context, dialogHelper, className, env,
                        postBody, handler)
                        .execute();
            }
        } else {
			DialogUtils.showNetworkSettingsDialog(context);
		}
    }
    
	public void sendRequestWithHandler(Context context,
    		String className, String env, 
    		String postBody, Handler rHandler) {
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this.context, "sd卡不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        if (appBean.isNetworkAvailable()) {
            if (!appBean.cachedRequests.containsKey(className)){
                new RequestTask(this, context, className, env,
                        postBody, rHandler, 0)
                        .execute();
            }
        } else {
			DialogUtils.showNetworkSettingsDialog(context);
		}
    }
	
    public void sendRequest(Context context, String className,
             String env, String postBody, int showProgressDialog) {
    	if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this.context, "sd卡不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        if (appBean.isNetworkAvailable()) {
            if (!appBean.cachedRequests.containsKey(className)){
                new RequestTask(this, context, className, env,
                        postBody, showProgressDialog).execute();
            }
        } else {
			DialogUtils.showNetworkSettingsDialog(context);
		}
    }

    /**
     * downloadUrl also serves as the cache key, and unlike the send methods this call does no
     * external storage check.
     */
    public void downloadFile(Context context, String downloadUrl, int showProgressDialog) {

        if (appBean.isNetworkAvailable()) {
            if (!appBean.cachedRequests.containsKey(downloadUrl)){
                new ByteRequestTask(this,
                        context, downloadUrl, showProgressDialog).execute();
            }
        } else {
			DialogUtils.showNetworkSettingsDialog(context);
		}
    }
    
	public void postForm(List<NameValuePair> nameValuePairs, 
			Context context,String className,
			int showProgressDialog) { 
		// When ISREQUEST is false, no task runs and the caller gets a mock response instead.
		if(AppConfig.ISREQUEST) {
			LogHelper.logOrToast(context,1,"saf","网络状态："+appBean.isNetworkAvailable());
			if (appBean.isNetworkAvailable()) {
				// The fragment-aware task is chosen only when this helper was built with a
				// fragment.
				if (!appBean.cachedRequests.containsKey(className)){
					(fragment == null
							? new ParamsRequestTask(this, nameValuePairs, context,
									className, showProgressDialog)
							: new ParamsRequestTask(this, nameValuePairs, context,
									fragment, className, showProgressDialog)).execute();
				}
			} else {
				DialogUtils.showNetworkSettingsDialog(context);
			}
		} else {
			loadingMessage = ApiPaths.progressMessage(className);
			progressDialog = DialogUtils.showProgressDialog(this.context, showProgressDialog, waitTitle, loadingMessage);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.setOnDismissListener(new DismissResetListener(this));
			}
			String url = ServerConfig.interfaceUrl + className;
			
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("url", className);
			msg.setData(data);
			// msg.obj carries context, which ResponseHandler casts to ResponseCallback, so in this
			// mode context must implement it; the bundle passes className under the url key.
			msg.obj = context;
			// After 1000 ms ResponseHandler cancels the dialog, which fires DismissResetListener,
			// and then calls back with the mock response.
			handler.sendMessageDelayed(msg, 1000);
		}
	}
	
	/**
	 * edtIpText serves as the cache key and goes to the task together with postUrlText, action and
	 * the params map.
	 */
	public void postWithHeaders(Map<String, String> paramMap,
			Context context, String edtIpText, String postUrlText,
			int action, int showProgressDialog) {
		
		LogHelper.logOrToast(context,1,"saf","网络状态："+appBean.isNetworkAvailable());
        if (appBean.isNetworkAvailable()) {
            if (!appBean.cachedRequests.containsKey(edtIpText)){
                new MapRequestTask(this, paramMap, context, edtIpText, postUrlText, action, showProgressDialog)
                        .execute();
            }
        } else {
			DialogUtils.showNetworkSettingsDialog(context);
		}
	}

	public void postRequest(String json , ResponseCallback dialogHelper,
			Context context,String className,
			int showProgressDialog) {
		LogHelper.logOrToast(context,1,"saf","网络状态："+appBean.isNetworkAvailable());
        if (appBean.isNetworkAvailable()) {
            if (!appBean.cachedRequests.containsKey(className)){
                new JsonRequestTask(this, json, dialogHelper , context,className,showProgressDialog)
                        .execute();
            }
        } else {
			DialogUtils.showNetworkSettingsDialog(context);
		}
    }

	/**
	 * Built with the no-argument Handler constructor in a field initializer, so it runs messages
	 * on the looper of the thread that constructs this helper, and that thread must have a looper.
	 */
	private Handler handler = new ResponseHandler(this);

	/**
	 * The new text lasts only until a dialog closes, because both dismiss listeners restore the
	 * defaults.
	 */
	public void setDialogText(String waitTitle, String loadingMessage){
        this.waitTitle = waitTitle;
        this.loadingMessage = loadingMessage;
    }
}
