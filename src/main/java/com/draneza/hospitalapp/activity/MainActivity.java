/*
 * Runs the hospital app's home screen. On creation it shows the title, labels the right-hand
 * button "login" or "exit" from the "islogin" flag in the "userinfo" preferences, and requests the
 * slideshow image list. Screens that need an account check the user id and token held in appCore.
 * If either is missing, the screen stores a pendingAction label and calls LoginManager.authorize,
 * and onLogin later posts a handler message chosen by that label. Every server reply arrives in
 * callback, which branches on URL substrings for the image list, logout and card list queries. An
 * empty card list opens the card-binding page under request code 301, and onActivityResult queries
 * the list again when that page returns 301.
 */
package com.draneza.hospitalapp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.baoding.ClinicalBillRecordBDActivity;
import com.draneza.hospitalapp.activity.baoding.MianRegisterBaoDingActivity;
import com.draneza.hospitalapp.activity.other.WebViewActivity;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.util.UserPrefs;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.view.SlideShowView;
import com.draneza.saf.callback.ResponseCallback;
import com.draneza.saf.base.AppManager;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.constant.ServerConfig;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.response.Response;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.utils.LoginCallback;
import com.draneza.saf.utils.LoginManager;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class MainActivity extends FormsActivity implements ResponseCallback,
		LoginCallback {
	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.slideshowView)
	private SlideShowView slideShowView;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.tvRight)
	TextView rightText;
	/**
	 * Handle to the "userinfo" preferences file; most methods fetch it again before use, and
	 * onSuccess passes it to UserPrefs as it stands.
	 */
	SharedPreferences preferences3;
	private float downX = 0;
	private float downY = 0;
	private float upX = 0;
	private float upY = 0;
	private List<View> dotViews = new ArrayList<View>();
	private ImageView imageView;
	private List<String> imageUrls;

	private String userId;
	private String accessToken;
	/**
	 * 登录状态
	 */
	private boolean loggedIn = false;
	/**
	 * Label of the screen the user wanted before being sent to log in; onLogin maps it to a
	 * handler message code.
	 */
	private String pendingAction = "";
	private UserInfo userInfo = new UserInfo();
	/**
	 * Holds only the server "date" string, written by both the image list and card list replies.
	 */
	Map<String, Object> dataCache = new HashMap<String, Object>();
	/**
	 * Receives the 101 to 104 messages posted from onLogin.
	 */
	private Handler handler = new MainHandler(this);

	/**
	 * Must run after setContentView, since it writes to the injected title and button views.
	 */
	private void initView() {
		titleView.setText("河北掌上医疗");
		rightLayout.setVisibility(View.VISIBLE);
		preferences3 = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		loggedIn = preferences3.getBoolean("islogin", false);

		if (loggedIn) {
			rightText.setText("退出");
		}else {
			rightText.setText("登录");
		}
		sendImageRequest();
		slideShowView = (SlideShowView) this.findViewById(R.id.slideshowView);
	}

	/**
	 * 刷新登录状态
	 */
	private void refreshLoginState() {
		String userId = appCore.getUserId();
		String accessToken = appCore.getAccessToken();
		if (userId != null && userId.length() > 0 && accessToken != null
				&& accessToken.length() > 0) {
			rightText.setText(R.string.exit);
		} else {
			rightText.setText(R.string.login);
		}
	}

	/**
	 * Sends the userId and accessToken fields that onLogin sets; the reply is handled in
	 * onSuccess, onException, onFailure and onNetError.
	 */
	private void sendLoginRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("usrid", userId));
		params.add(new BasicNameValuePair("token", accessToken));

		sendPostRequest(params, this, "/newLoginApp.do", 1);
	}

    /**
     * Login callback: stores the user id and token in preferences, in appCore and in
     * the app login flag before anything reads them.
     */
    @Override
    public void onLogin(String userId,String token) {

    	this.userId = userId;
    	this.accessToken = token;

		preferences3 = getSharedPreferences("userinfo",
				MODE_PRIVATE);
		Editor editor = preferences3.edit();
		editor.putString("access_token", token);
		editor.putString("user_id", userId);
		editor.putBoolean("islogin",true);
		editor.commit();
		appCore.setUserId(userId);
		appCore.setAccessToken(token);

		Logger2.debugSaf(">>> 登录控件：" + "登录成功！");

		app.setLogin(true);

        rightText.setText("退出");
		// Requests the card list with the new credentials, before the pending-screen message is
		// posted.
		sendRequest();
		
		
		// what keeps its default of 0 when pendingAction matches none of the four labels, for
		// example after a login that no tile click started.
		Message msg = new Message();
		if(pendingAction=="登录"){
		msg.what = 101;
		}
		if(pendingAction=="挂号记录"){
		msg.what = 102;
		}
		if(pendingAction=="我的专家"){
		msg.what = 103;
		}
		if(pendingAction=="缴费记录"){
		msg.what = 104;
		}
		
		handler.sendMessage(msg);
		
    }

	private void sendLogoutRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		sendPostRequest(params, this, "/loginOut.do", 1);
	}

	/**
	 * Calls LoginManager.revokeAuthorize on this activity; used on every failure path of the
	 * login-related requests.
	 */
	private void hideLoading() {
		LoginManager.revokeAuthorize(this);

	}

	@SuppressLint("NewApi")
	@Override
	public void callback(Integer status, String url, String response) {

		if (url.contains("/getScrollImgList")) {

			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(response);
				JSONObject bodyObject = (JSONObject) jsonObject.get("body");
				JSONObject head = (JSONObject) jsonObject.get("head");
				String date =head.getString("date");
				dataCache.put("date", date);
				preferences3 = getSharedPreferences("userinfo",
						MODE_PRIVATE);
				Editor editor = preferences3.edit();
				editor.putString("date", date);
				editor.commit();

				// Each imgName becomes a fetch URL; for example an imgName of "a.jpg" gives
				// interfaceUrl + "/getScrollImg?imgName=a.jpg".
				JSONArray jsonArray = bodyObject.getJSONArray("imgList");
				List<String> imageIds = new ArrayList<String>();

				imageUrls = new ArrayList<String>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject getJsonObect = jsonArray.getJSONObject(i);
					String imageName = getJsonObect.getString("imgName");
					imageIds.add(imageName);
					String imageUrl = ServerConfig.interfaceUrl + "/getScrollImg?imgName="
							+ imageName;
					imageUrls.add(imageUrl);
				}
				slideShowView.setImageUrls(imageUrls, this);

			} catch (Exception e) {
				e.printStackTrace();
				// Any parse failure, including a missing head, body or imgList, leaves the
				// slideshow showing a static banner drawable instead.
				View slideshowView = (View) this.findViewById(R.id.slideshowView);
				slideshowView.setBackgroundResource(R.drawable.banner_jiazai_viewpager);
			}
		}
		if (url.contains("/loginOut.do")) {
			// Status 0 is the only case that reads the body; -2 reports a timeout and any other
			// status a general failure.
			switch (status) {
				case 0:
					if (response == null || response.length() <= 0) {
						DialogUtils.showMessageDialog(MainActivity.this, "服务器数据异常");
						break;
					}
					try {
						Response responseBean = JsonParser.parseObject(response, Response.class);

						String _stat = responseBean.getHead().getStat();
						String _desc = responseBean.getHead().getResult();
						@SuppressWarnings("unused")
						Object body = responseBean.getBody();
						// A reply of "99" and any other code other than "00" get the same log line
						// and retry toast.
						if ("00".equals(_stat)) {// 返回码为00表示退出成功
							// Login state is cleared only on "00"; on every other code the button
							// keeps its exit label.
							LoginManager.clearLoginState(MainActivity.this);

							ToastUtils.show(MainActivity.this, "退出成功");
							rightText.setText(R.string.login);
						} else if ("99".equals(_stat)) {
							Logger2.debugSaf(url + "\n" + _desc);
							ToastUtils.show(
									MainActivity.this, "退出失败，请稍后重试。");
						} else  {
							Logger2.debugSaf(url + "\n" + _desc);
							ToastUtils.show(MainActivity.this,
                                    "退出失败，请稍后重试。");
						}

					} catch (Exception e) {
						e.printStackTrace();
						DialogUtils.showMessageDialog(MainActivity.this, "服务器数据异常");
					}
					break;
				case -2:
					Toast.makeText(getBaseContext(), "服务器请求超时", Toast.LENGTH_LONG).show();
					break;
				default:
					Toast.makeText(getBaseContext(), "服务器请求失败", Toast.LENGTH_LONG).show();
					break;
			}

		}

		if (url.contains("/cardlistQuery")) {
			JSONObject jsonObject;
			// Starts empty, so the toast in the catch block shows nothing if parsing fails before
			// "result" is read.
			String result = "";
			try {
				jsonObject = new JSONObject(response);
				JSONObject headObject = (JSONObject) jsonObject.get("head");
				String stat = headObject.getString("stat");
				// 返回结果
				result = headObject.getString("result");
				// 后台确定当前时间
				String date =headObject.getString("date");
				dataCache.put("date", date);
				preferences3 = getSharedPreferences("userinfo",
						MODE_PRIVATE);
				Editor editor = preferences3.edit();
				editor.putString("date", date);
				editor.commit();
				// Any code other than "00" ends the handler after a toast of the server's result
				// text. "98" also clears the app login flag and stored login state and resets the
				// button to login.
				if (!stat.equals("00")) {
					if ("98".equals(stat)) {
						app.setLogin(false);
						LoginManager.clearLoginState(MainActivity.this);
						rightText.setText(R.string.login);
					}
					ToastUtils.show(MainActivity.this, result);
					return;
				}
				JSONObject jsonObject3 = (JSONObject) jsonObject.get("body");
				JSONArray jsonArray = jsonObject3.getJSONArray("saplist");
				String userid=	jsonObject3.getString("userid");
				userInfo.setApsid(jsonObject3.getString("apsid"));
				userInfo.setMail(jsonObject3.getString("email"));
				userInfo.setSex(jsonObject3.getString("sex"));
				userInfo.setIdtype(jsonObject3.getString("idtype"));
				userInfo.setIdno((jsonObject3.getString("idno")));
				userInfo.setCusid(jsonObject3.getString("cusid"));
				userInfo.setCusname(jsonObject3.getString("cusname"));
				userInfo.setTel(jsonObject3.getString("mobileno"));
				userInfo.setBindetoken(jsonObject3.getString("bindetoken"));
				// A non-empty saplist is stored on userInfo, in appCore and in preferences; an
				// empty one skips all storage and opens the binding page instead.
				List<BankCard> list = new ArrayList<BankCard>();
				if (jsonArray.length() > 0) {

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject getJsonObect = jsonArray.getJSONObject(i);
						BankCard bankCard = new BankCard();
						bankCard.setUserid(getJsonObect.getString("userid"));
						bankCard.setCardNo(getJsonObect.getString("accno"));
						bankCard.setAlias(getJsonObect.getString("alias"));
						bankCard.setLmtamt(getJsonObect.getString("lmtamt"));
						bankCard.setTime(getJsonObect.getString("time"));
						bankCard.setIfncal(getJsonObect.getString("ifncal"));
						bankCard.setProbank(getJsonObect.getString("probank"));
						bankCard.setAccdef(getJsonObect.getString("accdef"));
						bankCard.setIfncal(getJsonObect.getString("ifncal"));
						list.add(bankCard);
					}
				

					userInfo.setList(list);

					// 存储用户银行卡信息
					appCore.put("bankcardlist",
							list);

					preferences3 = getSharedPreferences("userinfo",
							MODE_PRIVATE);
					// Reuses the editor created for the date above, so this second commit writes
					// the identity number, customer name and login flag to the same file.
					editor.putString("idno", jsonObject3.getString("idno"));
					editor.putString("cusname", jsonObject3.getString("cusname"));
					editor.putBoolean("islogin", true);
					editor.commit();
					app.setLogin(true);
					// 保存用户信息
					appCore.getUserInfo().setIdno(
							jsonObject3.getString("idno"));
					appCore.getUserInfo().setCusname(
							jsonObject3.getString("cusname"));

					// Replaces the appCore user info whose fields were set just above with the
					// local userInfo object.
					appCore.setUserInfo(userInfo);
				} else {

					// Opens the card-binding web page with the current user id and token. Closed
					// with its close button (result 301), it starts another card list query.
					Bundle bundle = new Bundle();

					bundle.putString("title", "绑定银行卡");
					bundle.putString("FromsType", "BandCard");
					bundle.putString(
							"url",
							"https://open.bank.example/wap/cardmange.php?act=viewAddCard&themeid=1"
									+ "&userid=" + appCore.getUserId()
									+ "&devicetype=1&clientid=YOUR_CLIENT_ID&accesstoken="
									+ appCore.getAccessToken());
					// 进行绑定页面的跳转
					Intent intent = new Intent(MainActivity.this,
							WebViewActivity.class);
					startActivityForResult(intent.putExtras(bundle), 301);

				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.show(MainActivity.this, result);
			}

		} else {
			super.callback(status, url, response);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Re-queries only when the binding page was closed with its close button (result 301), so
		// backing out of it does not reopen it.
		if (requestCode == 301 && resultCode == 301) {
			// 重新查询银行卡列表
			sendRequest();
		}

	}

	@OnClick({R.id.rltHospital, R.id.rltMy, R.id.rltUserInstructions,R.id.rltChargeRecord,R.id.rltMyExpert , R.id.tvRight,R.id.rltRegisterRecord })
	public void onClick(View v) {

		preferences3 = getSharedPreferences("userinfo",
				MODE_PRIVATE);
		// Re-read on each click from preferences, while the branches below decide by the user id
		// and token in appCore.
		loggedIn = preferences3.getBoolean("islogin", false);
		// The guarded screens test the user id and token held in appCore, not the loggedIn flag
		// just read. "".equals(null) is false, so a null value fails the separate null test
		// instead of throwing.
		switch (v.getId()) {

			case R.id.rltHospital:
				start(HealthCardActivity.class);
				break;
			case R.id.rltMy:
				start(MyActivity.class);
				break;

			// 跳转到用户说明
			case R.id.rltUserInstructions:
				start(UserInstructionsActivity.class);
				break;

			// 跳转到挂号
			case R.id.rltRegisterRecord:
				if (!"".equals(appCore.getUserId())
						&& appCore.getUserId() != null
						&& !"".equals(appCore.getAccessToken())
						&& appCore.getAccessToken() != null) {
					start(MianRegisterBaoDingActivity.class);
					// Returns straight away once the screen is started, so the break below runs
					// only on the login path.
					return;
				}else{
					pendingAction = "挂号记录";
					LoginManager.authorize(this, this);
				}
				break;

			// 跳转到我的专家
			case R.id.rltMyExpert:
					if (!"".equals(appCore.getUserId())
							&& appCore.getUserId() != null
							&& !"".equals(appCore.getAccessToken())
							&& appCore.getAccessToken() != null) {
						// Logged-in users only get a toast here; no screen opens.
						ToastUtils.show(MainActivity.this, "敬请期待");
						return;
					}else {
						pendingAction = "我的专家";
						LoginManager.authorize (this, this);
					}
				break;

			// 跳转到我的缴费
			case R.id.rltChargeRecord:

				if (!"".equals(appCore.getUserId())
						&& appCore.getUserId() != null
						&& !"".equals(appCore.getAccessToken())
						&& appCore.getAccessToken() != null) {
					start(ClinicalBillRecordBDActivity.class);
				}else{
					pendingAction = "缴费记录";
					LoginManager.authorize(this, this);
				}

				break;

			// 登录或退出登录
			case R.id.tvRight:


				// The choice rests on the button's current text. It means login only when that
				// text equals the R.string.login resource; any other text leads to the logout
				// confirmation.
				if (rightText.getText().toString()
						.equals(getResources().getString(R.string.login))) {
					pendingAction = "登录";
					LoginManager.authorize(this, this);
				} else {
					// The exit button is handled by LogoutClickListener and the cancel button by
					// DismissClickListener, each given this activity.
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示");
					builder.setMessage("确定要退出登录吗？");
					builder.setPositiveButton("退出",
							new LogoutClickListener(this));
					builder.setNegativeButton("取消",
							new DismissClickListener(this));
					builder.show();
					
				}

				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initView();

	}

	@Override
	public void onException(String code, String url, String message, String body) {
		super.onException(code, url, message, body);
		// Only the login and IMEI requests are handled here; hideLoading runs first for every
		// code.
		if (url.contains("/newLoginApp.do") || url.contains("/addImei.do")) {// 登录相关请求
			hideLoading();
			if (code.equals("51")) {
				DialogUtils.showMessageDialogWithListener(MainActivity.this, message,
						new NoOpClickListener(this));
			} else if (code.equals("52")) {
				try {
					// Values are joined with "" to form the strings, so a key missing from the map
					// reaches AccountExceptionActivity as the text "null". An empty or null map
					// shows a data error dialog instead.
					Map<String, String> map = JsonParser.parseMap(body);
					if (map != null && map.size() > 0) {
						Bundle bundle = new Bundle();
						bundle.putString("usrid",
								map.get("usrid") + "");
						bundle.putString("name", map.get("name")
								+ "");
						bundle.putString("idtype",
								map.get("idtype") + "");
						bundle.putString("idno", map.get("idno")
								+ "");
						bundle.putString("psw", map.get("psw") + "");
						bundle.putString("cardflag",
								map.get("cardflag") + "");
						bundle.putString("pid", map.get("pid") + "");
						startWithBundle(AccountExceptionActivity.class, bundle);
					} else {
						DialogUtils.showMessageDialog(this, "数据异常");
					}
				} catch (Exception e) {
					e.printStackTrace();
					DialogUtils.showMessageDialog(this, "数据异常");
				}
			} else if (code.equals("53")) {
				// Only the confirm button has a listener, MainCancelClickListener; the cancel
				// button gets null.
				DialogUtils.showCustomDialog(MainActivity.this, message, "确定", "取消",
						new MainCancelClickListener(this), null);
			} else {
				DialogUtils.showMessageDialog(MainActivity.this, message);
			}
		}
	}

	@Override
	public void onFailure(String url, String message) {
		super.onFailure(url, message);
		if (url.contains("/newLoginApp.do") || url.contains("/addImei.do")) {// 登录相关请求
			hideLoading();
			// The message text comes from ApiPaths.failureMessage for the failed URL.
			DialogUtils
					.showMessageDialog(MainActivity.this, ApiPaths.failureMessage(url));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Returning true consumes the back key, so super never sees it and
				// AppManager.exitOnDoubleBack decides whether the app exits.
				AppManager.exitOnDoubleBack(this);
				return true;
		}

		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void onNetError(String url, String message) {
		super.onNetError(url, message);
		// For login-related URLs this only revokes the authorization; any message is left to
		// super.onNetError.
		if (url.contains("/newLoginApp.do") || url.contains("/addImei.do")) {// 登录相关请求
			hideLoading();
		}
	}

	/**
	 * Posts no parameters; the reply is handled together with the login request in onSuccess,
	 * onException, onFailure and onNetError.
	 */
	final void sendImeiRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		sendPostRequest(params, this, "/addImei.do", 1);
	}




	@Override
	public void onSuccess(String url, String message, String body) {
		super.onSuccess(url, message, body);
		if (url.contains("/newLoginApp.do") || url.contains("/addImei.do")) {
			try {
				// The login succeeds only if the parsed user has both a non-empty usrid and a
				// non-empty token; a null parse or a missing field revokes the authorization and
				// shows the URL's failure message.
				userInfo = JsonParser.parseObject(body, UserInfo.class);
				if (userInfo != null && !TextUtils.isEmpty(userInfo.getUsrid())
						&& !TextUtils.isEmpty(userInfo.getToken())) {
					ToastUtils.show(MainActivity.this, "登录成功");
					rightText.setText(R.string.exit);
					appCore.setUserId(userInfo.getUsrid());
					appCore.setAccessToken(userInfo.getToken());
					appCore.setUserInfo(userInfo);
					// Relies on preferences3 having been set in initView during onCreate.
					UserPrefs.saveUserInfo(preferences3, userInfo);
				} else {
					hideLoading();
					DialogUtils
							.showMessageDialog(MainActivity.this, ApiPaths.failureMessage(url));
				}
			} catch (Exception e) {
				e.printStackTrace();
				hideLoading();
				DialogUtils.showMessageDialog(MainActivity.this, "数据异常");
			}
		}
	}

	public void sendImageRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("index", "1"));
		// Posts index "1"; callback turns the reply into slideshow URLs.
		sendPostRequest(params, this, "/getScrollImgList", 0);
	}

	
	public void sendImageRequest(String parseString) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("imgName", parseString));
		// callback has no branch for "/getScrollImg", so its reply goes to super.callback.
		sendPostRequest(params, this, "/getScrollImg", 1);
	}

	public void sendRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// Called from onLogin and again from onActivityResult after the binding page closes; the
		// reply is handled in the "/cardlistQuery" branch of callback.
		sendPostRequest(params, this, "/cardlistQuery", 1);
	}


}
