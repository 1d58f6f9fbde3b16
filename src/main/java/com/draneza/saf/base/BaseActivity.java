/*
 * Base for the app's activities. On creation it pulls shared services from the AppBean application
 * and registers with AppManager. Server replies arrive either through RequestDialogHelper via
 * callback or through xUtils HttpUtils via RequestCallback; both paths end in handleResponse,
 * which dispatches on the reply head's status code to one HttpResultCallback listener. It also
 * keeps fragmentBeans as a stack of the fragments shown in R.id.fltMain, and every push or pop
 * posts the new top to the Session handler. Back presses pop that stack before the activity
 * finishes.
 */
package com.draneza.saf.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.draneza.hospitalapp.R;
import com.draneza.saf.bean.FragmentBean;
import com.draneza.saf.callback.HttpResultCallback;
import com.draneza.saf.callback.ResponseCallback;
import com.draneza.saf.constant.AppConfig2;
import com.draneza.saf.constant.ServerConfig;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.httputil.RequestDialogHelper;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.response.Response;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.utils.FileSizeLimits;
import com.draneza.saf.utils.LoginManager;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public abstract class BaseActivity extends FragmentActivity implements HttpResultCallback, ResponseCallback {

    public AppBean app;
    public Session appCore;
    public FragmentManager fragmentManager;
    /**
     * Shown by sendRequest, then read and cancelled by RequestCallback when the xUtils request
     * completes.
     */
    ProgressDialog progressDialog;
    public com.lidroid.xutils.DbUtils dbUtils;
    /**
     * Set by both setContentView overloads and passed to FileSizeLimits.releaseViews in onDestroy.
     */
    public View contentView;
    
    private RequestDialogHelper network;
    private com.lidroid.xutils.BitmapUtils cacheUtils;
    private com.lidroid.xutils.HttpUtils httpUtils;
    /**
     * Fragment stack for R.id.fltMain: index 0 is the bottom and the last index is the fragment on
     * top. The fragment methods below keep it in step with the FragmentManager.
     */
    private List<FragmentBean> fragmentBeans = new ArrayList<FragmentBean>();
    private FragmentTransaction transaction;
    /**
     * Receives results from handleResponse and RequestCallback. BaseFragment sets itself here, and
     * sendRequest and callback fall back to this activity when it is null.
     */
    HttpResultCallback listener;	// 消息处理的观察者
    private SharedPreferences preferences;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.infoSaf("onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger2.infoSaf("onRestoreInstanceState");
    }

    /**
     * Parses the reply into a Response and routes on the head's stat. "00" calls onSuccess with
     * the head's result text and the body. "99" calls onFailure. "98" marks the app logged out and
     * clears saved login without notifying the listener. "54" shows a dialog whose button forces
     * logout. Any other code is logged and passed to onException. A null or empty reply, or one
     * that fails to parse, becomes onException with code "50".
     */
    void handleResponse(String request, String jsonResponse) {
        if (jsonResponse != null && jsonResponse.length() > 0) {
            try {
            	// 解析响应正文
                Response response = JsonParser.fromJson(jsonResponse, Response.class);
                String result = response.getHead().getStat();
                String message = response.getHead().getResult();
                String body = response.getBody();
                if (!"".equals(jsonResponse) && !"null".equals(jsonResponse)
                        && !jsonResponse.equals(null)) {
                    // With no listener set, a parsed reply is dropped without notice.
                    if (listener != null) {
                        if ("00".equals(result)) {	// 请求成功
                            listener.onSuccess(request, message, body);
                        } else if ("98".equals(result)) {	// 登录超时
                            ToastUtils
                                    .show(BaseActivity.this,
                                            "登录超时，请重新登录。");
                            app.setLogin(false);
                            LoginManager.clearLoginState(BaseActivity.this);// 清除保存的登录状态
                        } else if ("99".equals(result)) {	// 返回错误消息
                            listener.onFailure(request, message);
                        } else if ("54".equals(result)) {
                        	// 弹出提示，确认后强制退出
                            DialogUtils.showMessageDialogWithListener(
                                            BaseActivity.this,
                                            message,
                                            new LogoutClickListener(BaseActivity.this));
                        } else {	// 请求失败
                            Logger2.debugSaf(request
                                            + "\n"
                                            + message);
                            listener.onException(result, request, message, body);
                        }
                    }
                } else {	// 接收到空的正文
                    ToastUtils.show(BaseActivity.this, "数据异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.onException("50", request, "服务器数据异常", null);
            }
        } else {
            listener.onException("50", request, "服务器数据异常", null); 
        }
    }

    /**
     * Only one listener receives results, so the last caller replaces any earlier one.
     */
    protected void setListener(HttpResultCallback listener) {
        this.listener = listener;
    }
    
    /**
     * Removes every tracked fragment in one slide-animated transaction, skipping null entries, and
     * empties the stack. It then finishes the activity, even when no fragments were tracked.
     */
    public void exit() {
        if (fragmentBeans != null && fragmentBeans.size() > 0) {
            transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.setCustomAnimations(
                    R.anim.move_right_in,
                    R.anim.move_left_out);
            for (int i = 0; i < fragmentBeans.size(); i++) {
                if (fragmentBeans.get(i) != null) {
                    transaction.remove(fragmentBeans.get(i).getFragment());
                }
            }
            transaction.commit();
            fragmentBeans.clear();
        }

        finish();
    }

    /**
     * Clears stored login state and closes this activity through exit. It then finishes every
     * registered activity except one keyed as MainActivity.
     */
    public void forceLogout() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        LoginManager.clearLoginState(this);
        exit();
        AppManager.finishAllButMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getApplication must return an AppBean, or this cast throws ClassCastException.
        app = (AppBean) getApplication();
        appCore = app.getAppConfig();
        dbUtils = app.getDbManager();
        httpUtils = app.getHttpUtils();
        cacheUtils = app.getImageLoader();
        network = new RequestDialogHelper(app, this);
        fragmentManager = getSupportFragmentManager();
        // Registers under the simple class name. AppManager first finishes any other live instance
        // of the same class.
        AppManager.register(getClass().getSimpleName(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any request dialog still open, frees contentView's views and drops this
        // activity from AppManager's registry.
        network.dismissDialog();
        FileSizeLimits.releaseViews((ViewGroup) contentView);
        AppManager.finishActivities(getClass());
    }

    /**
     * 向服务器发送 Post 请求。请求参数以 Json 格式传递
     * 
     * @param listener
     *            请求成功的响应接收信号
     * @param context
     *            请求上下文
     * @param requestUrl
     *            请求 URL 地址
     * @param paramsInJson
     *            请求中的Json参数
     * @param messageWhat
     *            响应成功时接受处理的信息标志
     */
    public void sendPostJsonRequest(String requestUrl,
            ResponseCallback listener, Context context, String paramsInJson,
            int messageWhat) {
        network.postRequest(requestUrl, listener, context, paramsInJson,
                messageWhat);
    }

    public void getBigFile(Context context, String requestUrl, String param,
            String filePath, int messageWhat) {
        network.sendRequest(context, requestUrl, param, filePath, messageWhat);
    }

    public void getByte(Context context, String requestUrl, int messageWhat) {
        network.downloadFile(context, requestUrl, messageWhat);
    }

    /**
    * HttpUtils 发送 Post 请求
    * @param ctx
    * @param url
    * @param params
    * @param type
    * @param tag
    */
    public void sendRequest(Context ctx, String url, com.lidroid.xutils.http.RequestParams params,int type,String tag) {
        // Falls back to this activity as listener when none is set.
        if (listener == null)
        	listener = this;
        	// Each request carries four common fields: device IMEI, the session's access token and
        	// user id, and a fixed client key.
        	params.addBodyParameter("imei", AppConfig2.IMEI);
       	 	params.addBodyParameter("accessToken", appCore.getAccessToken());
       	 	params.addBodyParameter("userId", appCore.getUserId());
       	 	params.addBodyParameter("clientKey", "402");
       	 	// url is relative: "/a.do" becomes ServerConfig.interfaceUrl + "/a.do".
       	 	url = ServerConfig.interfaceUrl+url;
      	progressDialog = DialogUtils.showProgressDialog(ctx, type, "请稍等！", "正在获取数据...");
            HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
            // Sent asynchronously. RequestCallback carries the full URL back as the request key
            // for listener calls.
            httpUtils.send(method, url, params, new RequestCallback(this,url));
    }
    
    public void start(Class<? extends BaseActivity> clz) {
        startWithBundle(clz, null);
    }

    public void startFoResult(Class<? extends BaseActivity> clz,
            int requestCode) {
        startFoResultWithBundle(clz, requestCode, null);
    }

    public void startFoResultWithBundle(Class<? extends BaseActivity> clz,
            int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // SINGLE_TOP reuses the target when it is already on top of the task instead of stacking a
        // second copy. The other start helpers set the same flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startWithBean(Class<? extends BaseActivity> clz, String key,
            Serializable bean) {
        Intent intent = new Intent(this, clz);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The bean is added under key only when non-null, and the receiving activity reads it back
        // with that key.
        if (bean != null) {
            intent.putExtra(key, bean);
        }

        startActivity(intent);
    }

    public void startWithBundle(Class<? extends BaseActivity> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 向服务器发送 Post 请求。请求参数以 List 的 NameValuePair 格式传递。
     * 
     * @param params
     *            Post参数集合
     * @param context
     *            请求上下文
     * @param url
     *            请求 URL 地址
     * @param messageWhat
     *            响应成功时接受处理的信息标志
     */
    public void sendPostRequest(List params, Context context,
            String url, int messageWhat) {
        // 添加公有请求参数
        params.add(new BasicNameValuePair("clentid", "402"));
        params.add(new BasicNameValuePair("userid", appCore.getUserId()));
        params.add(new BasicNameValuePair("acton", appCore.getAccessToken()));
		params.add(new BasicNameValuePair("chnflg", "android"));
        // The four common pairs are appended to the caller's own list, so that list is changed and
        // reusing it for another call appends them again.
        network.postForm(params, context, url, messageWhat);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        com.lidroid.xutils.ViewUtils.inject(this);
        // ViewUtils.inject has already run on this activity. The layout is then inflated a second
        // time into a tree not attached to the window, and that copy becomes contentView.
        contentView = getLayoutInflater().inflate(layoutResID, null);
    }
    
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        com.lidroid.xutils.ViewUtils.inject(this);
        contentView = view;
    }

    public RequestDialogHelper getMyNetwork() {
        return network;
    }

    @Override
    public void callback(Integer statValue, String requestURL, String resultXml) { 
    	 // Falls back to this activity as listener so the calls below have a receiver.
    	 if (listener == null)
             listener = this;
    	 // Replies to a URL containing /loginOut.do are only logged, never dispatched.
    	 if(requestURL.contains("/loginOut.do")){// 退出请求只记录日志
    		 Logger2.debugSaf("statValue: " + statValue + "\n"+ requestURL+"\n"+resultXml);
    		 return;
    	 }
    	// The switch unboxes statValue, so it must not be null. 0 is a normal reply, -2 a timeout
    	// and any other value a failure. Both error branches call onNetError and show a toast with
    	// duration 1, which equals Toast.LENGTH_LONG.
    	switch (statValue) {
        	case 0:	// 正常返回
	        	handleResponse(requestURL, resultXml);
	        	break;
        	case -2:	// 超时未返回
	        	listener.onNetError(requestURL, "服务器请求超时");
	            Toast.makeText(getBaseContext(), "服务器请求超时",1).show();
	            break;
        	default:
	        	listener.onNetError(requestURL, "服务器请求失败");
	            Toast.makeText(getBaseContext(), "服务器请求失败",1).show();
	            break;
    	}
    }

    @Override
    public void callbackByte(Integer statValue, String requestURL, byte[] xml) {
    }
    
    @Override
    public void callbackBigFile(Integer statValue, String requestURL) {
    }
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // The back key returns backOrExit's result directly, so super.onKeyDown is not reached for
        // it.
        case KeyEvent.KEYCODE_BACK:
            return backOrExit();
        default:
            return super.onKeyDown(keyCode, event);
        }
    }
    
    /**
     * With one tracked fragment it removes it and finishes the activity, and with two or more it
     * pops to the previous one. With none it returns false.
     */
    public boolean backOrExit() {
    	if(fragmentBeans.size() == 1) {
    		clearFragment();
	    	finish();
	    	return true;
    	} else if(fragmentBeans.size() > 1) {
    		backToPreviousFragment();
    		return true;
    	}
    	return false;
    }
    
    /**
     * Removes the bottom entry, using the FragmentManager's instance under its tag or, if none,
     * the bean's own fragment, then empties the stack. It throws on an empty stack.
     */
    public void clearFragment() {
    	FragmentBean fragmentBean = fragmentBeans.get(0);
    	
    	transaction = fragmentManager.beginTransaction();
    	Fragment fragment = fragmentManager.findFragmentByTag(fragmentBean.getTag());
    	
    	if(fragment == null)	fragment = fragmentBean.getFragment();
        transaction.remove(fragment);
        transaction.commit();	
        fragmentBeans.clear();
    }
    
    /**
     * Adds to any container without touching fragmentBeans, so back navigation and the Session
     * handler do not see this fragment.
     */
    public void attachFragment(Fragment fragment, int layout, String tag) {
    	FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    	transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    	transaction.add(layout, fragment, tag);
    	transaction.commit();
    }
    
    /**
     * Adds on top in R.id.fltMain, pushes the bean and posts it. replaceFragment does nothing on
     * an empty stack, so the first fragment has to come in here.
     */
    public void attachFragment(FragmentBean fragmentBean) {
    	com.lidroid.xutils.util.LogUtils.d("attach");
        fragmentManager = getSupportFragmentManager();
    	transaction = fragmentManager.beginTransaction();
    	transaction.add(R.id.fltMain, fragmentBean.getFragment(), fragmentBean.getTag());
    	transaction.commit();
    	
    	fragmentBeans.add(fragmentBean);
        sendFragmentMessage(fragmentBean);
    }
    
    /**
     * Shows the bean's fragment in R.id.fltMain and pushes it. Nothing happens if the stack is
     * empty or the top already has this tag. If the FragmentManager holds a fragment with this tag
     * and the stack contains it, everything from that entry up is popped, the existing fragment
     * and bean are reused, and the back animation is used.
     */
    public void replaceFragment(FragmentBean fragmentBean) {
    	transaction = fragmentManager.beginTransaction();
    	transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    	transaction.setCustomAnimations(R.anim.move_right_in, R.anim.move_left_out);
        int fragmentCount = fragmentBeans.size();
        if(fragmentCount >= 1) {
        	String tag = fragmentBean.getTag();
        	Fragment fragment = fragmentBean.getFragment();
        	String currentTag = fragmentBeans.get(fragmentCount - 1).getTag();
        	// For debugging
        	com.lidroid.xutils.util.LogUtils.d("Tag current: "+currentTag+";Tag to jump: "+tag);
        	if(currentTag.equals(tag)) {
        		// the same page
        		com.lidroid.xutils.util.LogUtils.d("return");
        		return;
        	}
        	
        	// For stack A,B,C and target A, layer becomes 0 and the loop below removes C, B and A.
        	// A is then pushed again, leaving only A.
        	Fragment previous = fragmentManager.findFragmentByTag(tag);
        	if(previous != null) {
        		int layer = -1;
        		for(int i=0; i<fragmentCount; i++) {
        			if(fragmentBeans.get(i).getTag().equals(tag)) {
        				layer = i;
                		fragmentBean = fragmentBeans.get(i);
        				fragment = previous;
        			}
        		}
        		if(layer != -1) {
        			// Pops fragmentCount - layer entries. fragmentCount is the size before
        			// popping, so the count stays fixed while the list shrinks.
        			for (int j=layer; j<fragmentCount; j++) {
        				transaction.remove(fragmentBeans.get(fragmentBeans.size() - 1).getFragment());
                        fragmentBeans.remove(fragmentBeans.size() - 1);
        			}
        			transaction.setCustomAnimations(R.anim.move_left_in, R.anim.move_right_out);
        		}
        	}
        	com.lidroid.xutils.util.LogUtils.d("Replace: "+fragment.getClass().getSimpleName());
        	transaction.replace(R.id.fltMain, fragment, fragmentBean.getTag());
        	transaction.commit();
        	
        	fragmentBeans.add(fragmentBean);
        	sendFragmentMessage(fragmentBean);
        	com.lidroid.xutils.util.LogUtils.d("Replace over");
        }
    }
    
    /**
     * Removes the top fragment in its own transaction. It then shows either the tracked fragment
     * under jumpTag, popping back to it, or the given new fragment; either one is placed under
     * jumpTag. A new fragment's bean records tag. A non-empty stack is required.
     */
    public void closeAndOpenFragment(Fragment fragment, String jumpTag, String tag) {
    	transaction = fragmentManager.beginTransaction();
    	
    	transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    	transaction.setCustomAnimations(R.anim.move_right_in, R.anim.move_left_out);
    	int fragmentCount = fragmentBeans.size();
    	
    	// Remove top fragment
    	FragmentBean current = fragmentBeans.get(fragmentCount - 1);
        Fragment topFragment = fragmentManager.findFragmentByTag(
        		current.getTag());
        if(topFragment != null) {
        	fragmentBeans.get(fragmentCount - 1).setFragment(topFragment);
        }
        transaction.remove(fragmentBeans.get(fragmentCount - 1).getFragment());
        fragmentBeans.remove(fragmentCount - 1);
        transaction.commit();
        fragmentCount = fragmentBeans.size();
        // 已提交的事务不能再次提交，开启新的事务
        transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.move_right_in, R.anim.move_left_out);
        
        FragmentBean target = new FragmentBean(fragment, tag);
        Fragment previous = fragmentManager.findFragmentByTag(jumpTag);
        // fragment becomes the manager's instance only when that exact object is in the stack.
        if(previous != null) {
        	for(int i=0; i<fragmentCount; i++) {
    			if(fragmentBeans.get(i).getFragment() == previous) {
    				fragment = previous;
    			}
        	}
        }
        
        if(previous != null) {
        	// For stack A,B,C and jumpTag A, C was already removed and A is found at index 0. B
        	// and A are then popped and A is pushed back alone.
        	for(int i=0; i<fragmentCount; i++) {
    			if(fragmentBeans.get(i).getTag().equals(jumpTag)) {
    				target = fragmentBeans.get(i);
    				for(int j=i; j<fragmentCount; j++) {
    					transaction.remove(fragmentBeans.get(fragmentBeans.size() - 1).getFragment());
    	                fragmentBeans.remove(fragmentBeans.size() - 1);
    				}
    				transaction.setCustomAnimations(R.anim.move_left_in, R.anim.move_right_out);
    				break;
    			}
        	}
        }
    	transaction.replace(R.id.fltMain, fragment, jumpTag);
    	transaction.commit();

        fragmentBeans.add(target);
        sendFragmentMessage(target);
    }
    
    private void sendFragmentMessage(FragmentBean fragementBean) {
        // Posts message what 0 carrying the bean to the Session handler, which delivers it after
        // this call returns.
        Message message = Message.obtain();
        message.what = 0;
        message.obj = fragementBean;
        appCore.getHandler().sendMessage(message);
    }
    
    /**
     * Needs at least two entries. It shows the second-from-top fragment, preferring the
     * FragmentManager's instance under its tag, and removes the top one in the same transaction.
     * It then pops the stack and posts the new top.
     */
    public void backToPreviousFragment() {
    	
    	transaction = fragmentManager.beginTransaction();
    	transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    	transaction.setCustomAnimations(R.anim.move_left_in, R.anim.move_right_out);
    	int size = fragmentBeans.size();
    	FragmentBean fragmentBean = fragmentBeans.get(size - 2);
    	
    	Fragment fragment = fragmentBean.getFragment();
    	Fragment previous = fragmentManager.findFragmentByTag(fragmentBean.getTag());
    	if(previous != null)	fragment = previous;
    	com.lidroid.xutils.util.LogUtils.d("Back");
        transaction.replace(R.id.fltMain, fragment, fragmentBean.getTag());
        transaction.remove(fragmentBeans.get(size - 1).getFragment());
        transaction.commit();
        
        fragmentBeans.remove(size - 1);
        sendFragmentMessage(fragmentBean);
    }
    
  /**
   * 文件下载
   * @param url
   * @param targetpath
   * @return 下载任务
   */
  public HttpHandler<File> downloadFile(final String url,String targetpath){
  		 // Starts an xUtils download of url into targetpath and returns the handler that
  		 // stopDownloadFile cancels. DownloadCallback's empty handlers report nothing back.
  		 return httpUtils.download(
  				 url, 				// The URL to download
  				 targetpath, 	// The local file path
  				 true,
  				 true,
  				 new DownloadCallback(this));
  }
  
  /**
   * 停止下载
   * @param url
   */
  public void stopDownloadFile(HttpHandler<File> url){
  	// The parameter is the handler returned by downloadFile, not a URL.
  	url.cancel();
  }
}
