/*
 * Collects an account and password, checks them locally, and posts a login request, then handles
 * the server's reply through the callbacks inherited from FormsActivity. login runs
 * validateInputs, which fills the account and password fields, and then sendRequest posts to
 * /newLoginApp.do; sendReLoginRequest posts the same fields to /addImei.do. Replies from either
 * path go to the same handling. On success the user id, token and UserInfo go to appCore and the
 * "userinfo" preferences, and the activity finishes with RESULT_OK. Error codes open dialogs or
 * AccountExceptionActivity.
 */
package com.draneza.hospitalapp.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.other.RegisterTreatyActivity;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.util.UserPrefs;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.utils.Md5Util;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

@Deprecated
public class LoginActivity extends FormsActivity{
	
	@ViewInject(R.id.tvTitle)private TextView titleView;
	@ViewInject(R.id.etAccount)private EditText accountInput;
	@ViewInject(R.id.etPsw)private EditText passwordInput;
	
	private String account;
	private String password;
	private SharedPreferences preferences2;
	
	
	/**
	 * Both fields are copied into account and password before any check, so they hold the typed
	 * text even when validation fails. Checks stop at the first failure and show a single toast.
	 * For example, account "abc12" (5 characters) fails the length rule whatever the password is.
	 */
	private boolean validateInputs(){
		account = accountInput.getText().toString();
		password = passwordInput.getText().toString();
		boolean valid = false;
		if(TextUtils.isEmpty(account)){
			ToastUtils.showWithIcon(this,"用户名不能为空", R.drawable.failed);
		}else if(account.length()<6){
			ToastUtils.showWithIcon(this,"用户名不能少于6位", R.drawable.failed);
		}else if(TextUtils.isEmpty(password)){
			ToastUtils.showWithIcon(this,"密码不能为空", R.drawable.failed);
		}else if(password.length()<6){
			ToastUtils.showWithIcon(this,"密码不能少于6位", R.drawable.failed);
		}else{
			valid = true;
		}
		return valid;
	}
	
	@OnClick(R.id.toolbar_back)
	public void back(View view){
		finish();
	}
	
	@OnClick(R.id.goto_forgot)
	public void goToFind(View view){
		ToastUtils.showWithIcon(this, "请到account.example找回密码", -1);
	}
	
	@OnClick(R.id.goToRegister)
	public void goToRegister(View view){
		start(RegisterTreatyActivity.class);
	}
	
	
	@OnClick(R.id.login)
	public void login(View view){ 
		// sendRequest reads the account and password fields that validateInputs has just filled,
		// so this order must be kept.
		if(validateInputs()){
			sendRequest();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		titleView.setText(R.string.login);
		// Mode 0 is MODE_PRIVATE. This must be set before any onSuccess call, which saves into it.
		preferences2 = getSharedPreferences("userinfo", 0);
	}

	@Override
	public void onException(String code,String url,String message,String data) {
		super.onException(code, url, message, data);
		// The two login endpoints share one handler, and they are matched by substring against the
		// full URL.
		if(url.contains("/newLoginApp.do") || url.contains("/addImei.do")){
			if(code.equals("51")){
				DialogUtils.showMessageDialogWithListener(LoginActivity.this, message, new LoginNoOpListener(this));
			}
			else if(code.equals("52")){
				try {
					// A null or empty map counts as bad data, just like a parse exception, and
					// shows the same dialog.
					Map<String, Object> map = JsonParser.parseToMap(data);
					if(map != null && map.size() > 0){
						Bundle b = new Bundle();
						// Joining each value to "" turns a missing key into the text "null"
						// instead of a null extra.
						b.putString("usrid", ""+map.get("usrid"));
						b.putString("name", ""+map.get("name"));
						b.putString("idtype", ""+map.get("idtype"));
						b.putString("idno", ""+map.get("idno"));
						b.putString("psw", ""+map.get("psw"));
						b.putString("cardflag", ""+map.get("cardflag"));
						b.putString("pid", ""+map.get("pid"));
						startWithBundle(AccountExceptionActivity.class,b);
					} else {
						DialogUtils.showMessageDialog(LoginActivity.this, "数据异常");
					}
				} catch (Exception e) {
					e.printStackTrace();
					DialogUtils.showMessageDialog(LoginActivity.this, "数据异常");
				}
			} else if(code.equals("53")){
				DialogUtils.showCustomDialog(LoginActivity.this, message, "确定", "取消", new LoginReLoginListener(this), null);
			} else {
				DialogUtils.showMessageDialog(LoginActivity.this, message);
			}
		}
	}
	
	@Override
	public void onFailure(String url, String message) {
		super.onFailure(url, message);
		if(url.contains("/newLoginApp.do")|| url.contains("/addImei.do") ){
			DialogUtils.showMessageDialog(LoginActivity.this, ApiPaths.failureMessage(url));
		}
	}

	@Override
	public void onSuccess(String url,String param,String content) {
		super.onSuccess(url,param,content);
		if(url.contains("/newLoginApp.do") || url.contains("/addImei.do")){
			try {
				final UserInfo info = JsonParser.parseObject(content,UserInfo.class);
				// Login counts as successful only when both usrid and token are non-empty.
				// Otherwise the generic failure message for this URL is shown.
				if (info == null || info.getUsrid() == null || info.getUsrid().length() <= 0 || info.getToken() == null ||  info.getToken().length() <= 0) {
					DialogUtils.showMessageDialog(LoginActivity.this, ApiPaths.failureMessage(url));
				} else {
					Logger2.infoSaf("info: " + info.getUsrid());
					ToastUtils.show(this, "登录成功");
					String token = info.getToken();
					// The user id returned by the server is the value stored as the app's user id.
					String sessionid = info.getUsrid();

					appCore.setUserId(sessionid);
					appCore.setAccessToken(token);
					appCore.setUserInfo(info);
					UserPrefs.saveUserInfo(preferences2, info);
					// RESULT_OK tells the calling activity that login completed before this one
					// closes.
					setResult(RESULT_OK);
					finish();
				}
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showMessageDialog(LoginActivity.this, "数据异常");
		}
	 }
	}
	
	public void sendReLoginRequest(){
		// This uses the account and password from the last validateInputs call, because it runs no
		// validation of its own.
		appCore.setUserId(account);
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("usrid",account));
		// The password is sent as an MD5 hash, with enctyp "1" and both random fields empty.
		list.add(new BasicNameValuePair("usrpwd",Md5Util.md5(password)));
		list.add(new BasicNameValuePair("enctyp","1"));
		list.add(new BasicNameValuePair("randomen",""));
		list.add(new BasicNameValuePair("randomid",""));
		sendPostRequest(list, this, "/addImei.do", 1);
	}
	
	public void sendRequest(){
		appCore.setUserId(account);
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("usrid",account));
		list.add(new BasicNameValuePair("usrpwd",Md5Util.md5(password)));
		list.add(new BasicNameValuePair("enctyp","1"));
		list.add(new BasicNameValuePair("randomen",""));
		list.add(new BasicNameValuePair("randomid",""));
		// The parameters are the same as in sendReLoginRequest; only the endpoint differs.
		sendPostRequest(list, this, "/newLoginApp.do", 1);
	}

}
