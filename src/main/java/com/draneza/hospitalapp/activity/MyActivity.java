/*
 * Runs the user's profile screen. onResume fills the name and masked ID number from the "userinfo"
 * preferences, and back either opens a screen or starts LoginManager.authorize with this activity
 * as the callback. After a login, onLogin stores the id and token, then sendRequest posts
 * "/cardlistQuery". callback parses that reply, saves the profile to appCore, the views and
 * preferences, and opens the card web page when the card entry was chosen. pendingTitle is the
 * shared state that carries the chosen entry across the login round trip, and onResume clears it.
 */
package com.draneza.hospitalapp.activity;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.baoding.MyjiuzhenBaoDingActivity;
import com.draneza.hospitalapp.activity.lock.LockSettingActivity;
import com.draneza.hospitalapp.activity.other.WebViewActivity;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.view.RoundImageView;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.utils.LoginCallback;
import com.draneza.saf.utils.LoginManager;
import com.draneza.saf.utils.TextFormatter;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyActivity extends FormsActivity implements LoginCallback {

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	/**
	 * Injected from the title id like titleView; initViews then rebinds this field and idNoView to
	 * tvUserName and tvIDNo with findViewById.
	 */
	@ViewInject(R.id.tvTitle)
	private TextView userNameView;
	@ViewInject(R.id.tvTitle)
	private TextView idNoView;
	@ViewInject(R.id.ivLogin)
	private RoundImageView avatarView;
	private UserInfo userInfo = new UserInfo();
	/**
	 * Label of the last chosen menu entry. onLogin and callback compare it with fixed strings to
	 * decide where to continue.
	 */
	private String pendingTitle = "";
	private Handler handler = new MyActivityHandler(this);
	/**
	 * Set in initViews during onCreate, so it is ready when onResume reads it; callback and
	 * onLogin reopen the same "userinfo" file.
	 */
	private SharedPreferences prefs;
	/**
	 * Written only by onLogin; intentH5 and loadAvatar read the copies held in appCore instead.
	 */
	private String userId;
	private String accessToken;
	private DisplayImageOptions displayOptions;

	@OnClick({ R.id.lltLeft, R.id.tvUserName, R.id.tvAddZHCard, R.id.tvPwdManage, R.id.tvPatientManage,
			R.id.tvQuestion, R.id.tvAbout, R.id.ivLogin, R.id.tvIDNo })
	public void back(View v) {
		// The card and password entries need both a non-empty user id and an access token from
		// appCore. Without them the login dialog opens, and pendingTitle tells onLogin
		// where to continue.
		switch (v.getId()) {
		// ivLogin and tvIDNo are bound above but have no case here, so taps on them do nothing.
		case R.id.lltLeft:
			this.finish();
			break;
		case R.id.tvUserName:
			try {
				// Set before the text check, so a tap while signed in still changes pendingTitle.
				pendingTitle = "登录";
				// The dialog opens only while the name view shows the "登录" placeholder that
				// onResume or a "98" reply puts there.
				if ("登录".equals(userNameView.getText())) {
					LoginManager.authorize(this, this);
				}
			} catch (Exception e) {
			}
			break;
		case R.id.tvAddZHCard:
			pendingTitle = "银行卡管理";
			// equals is called on the literal, so a null id reaches its null test without
			// throwing.
			if ("".equals(appCore.getUserId())
					|| appCore.getUserId() == null
					|| "".equals(appCore.getAccessToken())
					|| appCore.getAccessToken() == null) {
				LoginManager.authorize(this, this);
			} else {
				// When signed in, the profile is fetched first; callback then opens the card page
				// because pendingTitle is the card entry.
				sendRequest();
			}
			break;
		case R.id.tvPwdManage:
			pendingTitle = "密码管理";
			if ("".equals(appCore.getUserId())
					|| appCore.getUserId() == null
					|| "".equals(appCore.getAccessToken())
					|| appCore.getAccessToken() == null) {
				LoginManager.authorize(this, this);
			} else {
				start(LockSettingActivity.class);
			}
			break;
		case R.id.tvPatientManage:
			// This entry checks the preferences flag rather than appCore and leaves pendingTitle
			// as it was.
			if (prefs.getBoolean("islogin", false)) {
				start(MyjiuzhenBaoDingActivity.class);
			} else {
				LoginManager.authorize(this, this);
			}
			break;
		case R.id.tvQuestion:
			start(QuestionActivity.class);
			break;
		case R.id.tvAbout:
			start(AboutActivity.class);
			break;
		}
	}

	@Override
	public void callback(Integer requestId, String serviceId, String response) {
		// 查询银行卡列表
		if (serviceId.contains("/cardlistQuery")) {
			try {
				JSONObject responses = new JSONObject(response);
				// A missing head or body key throws JSONException, which is caught and only
				// printed, so the screen stays unchanged.
				JSONObject head = (JSONObject) responses.get("head");
				String stat = head.getString("stat");
				String result = head.getString("result");
				String date = head.getString("date");
				if ("00".equals(stat)) {
					JSONObject body = (JSONObject) responses.get("body");
					// 银行卡列表
					JSONArray saplist = body.getJSONArray("saplist");
					String userid = body.getString("userid");

					userInfo.setIdno(body.getString("idno"));
					userInfo.setCusid(body.getString("cusid"));
					userInfo.setCusname(body.getString("cusname"));
					userInfo.setBindetoken(body.getString("bindetoken"));
					// On success the profile is written to three places: appCore, the
					// views, and the "userinfo" preferences that onResume reads back.
					app.setLogin(true);
					// These setters touch the current appCore object, which setUserInfo then
					// replaces with userInfo; that object also carries cusid and bindetoken.
					appCore.getUserInfo().setIdno(body.getString("idno"));
					appCore.getUserInfo()
							.setCusname(body.getString("cusname"));
					appCore.setUserInfo(userInfo);
					userNameView.setText(body.getString("cusname"));
					idNoView.setText("证件号："
							+ TextFormatter.maskNumberSixFour(body.getString("idno")));

					prefs = getSharedPreferences("userinfo", MODE_PRIVATE);
					Editor editor = prefs.edit();
					editor.putString("idno", body.getString("idno"));
					editor.putString("cusname", body.getString("cusname"));
					editor.putBoolean("islogin", true);
					editor.commit();
					// Only the card entry continues to the web page; the login and password
					// entries stop after the profile refresh.
					if ("银行卡管理".equals(pendingTitle)) {
						intentH5();
					}
				} else {
					if ("98".equals(stat)) {
						userNameView.setText("登录");
						idNoView.setText("");
						app.setLogin(false);
						LoginManager.logoutWithToast(this, "登录超时，请重新登录。");
					}
					// The server's result text is shown for every status other than "00",
					// including after the "98" logout.
					ToastUtils.show(this, result);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			super.callback(requestId, serviceId, response);
		}
	}

	/**
	 * Opens card management in WebViewActivity. The user id and access token are read from
	 * appCore at call time, so they must be set first.
	 */
	public void intentH5() {
		pendingTitle = "银行卡管理";
		Bundle bundle = new Bundle();
		bundle.putString("title", pendingTitle);
		bundle.putString("FromsType", "CardMeneger");
		// The query carries the client id, the appCore user id and token, themeid=1 and
		// devicetype=1.
		bundle.putString("url", "https://api.example/wap/cardmange.php"
				+ "?clientid="
				+ "YOUR_CLIENT_ID"
				+ "&userid="
				+ appCore.getUserId()
				+ "&themeid=1&devicetype=1&accesstoken="
				+ appCore.getAccessToken());
		startWithBundle(WebViewActivity.class, bundle);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my);
		// initViews calls findViewById, so it must follow setContentView.
		initViews();
	}

	@Override
	public void onLogin(String userId, String accessToken) {
		// The session is stored in preferences and in appCore before sendRequest, so
		// intentH5 later reads the new id and token.
		this.userId = userId;
		this.accessToken = accessToken;
		Logger2.debugSaf(">>> 登录控件：登录成功！");
		app.setLogin(true);
		prefs = getSharedPreferences("userinfo", MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("access_token", accessToken);
		editor.putString("user_id", userId);
		editor.putBoolean("islogin", true);
		editor.commit();
		appCore.setUserId(userId);
		appCore.setAccessToken(accessToken);

		// 调用服务获取用户信息
		sendRequest();

		// what is 500 for login, 501 for the card entry and 502 for password management; any other
		// pendingTitle leaves it at 0. sendMessage queues the message, so the handler runs after
		// onLogin returns.
		Message msg = new Message();
		if ("登录".equals(pendingTitle))
			msg.what = 500;
		if ("银行卡管理".equals(pendingTitle))
			msg.what = 501;
		if ("密码管理".equals(pendingTitle))
			msg.what = 502;
		handler.sendMessage(msg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the entry so an earlier choice does not steer a later login.
		pendingTitle = "";

		if (prefs.getBoolean("islogin", false)) {
			app.setLogin(true);
			loadAvatar();

			String idno = prefs.getString("idno", "");
			// Both the empty string and the literal text "null" count as no value and blank the
			// view.
			if ("".equals(idno) || idno.equals(null) || idno.equals("null")) {
				idNoView.setText("");
			} else {
				idNoView.setText("证件号："
						+ TextFormatter.maskNumberSixFour(prefs.getString("idno", "")));
			}

			String cusname = prefs.getString("cusname", "");
			if ("".equals(cusname) || cusname.equals(null)
					|| cusname.equals("null")) {
				// A stored but blank name leaves the view empty rather than showing the "登录"
				// placeholder.
				userNameView.setText("");
			} else {
				userNameView.setText(prefs.getString("cusname", ""));
			}
		} else {
			userNameView.setText("登录");
			idNoView.setText("");
		}
	}

	/**
	 * 加载头像
	 */
	private void loadAvatar() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("size", "middle"));
		params.add(new BasicNameValuePair("usrid", appCore.getUserId()));
		String serviceId = "http://api.example/ucs/public/userinterface/getavatarurl?usrid="
				+ appCore.getUserId() + "&uid=&size=middle";
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// displayOptions from initViews shows the touxiang drawable while loading, for an empty
		// URI and on failure, and caches in memory and on disk.
		ImageLoader.getInstance().displayImage(serviceId, avatarView,
				displayOptions);
	}

	private void initViews() {
		titleView.setText("我的");
		leftLayout.setVisibility(View.VISIBLE);

		userNameView = (TextView) findViewById(R.id.tvUserName);
		idNoView = (TextView) findViewById(R.id.tvIDNo);
		// Hides the question entry, although back still has a case for it.
		findViewById(R.id.tvQuestion).setVisibility(View.GONE);

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.touxiang)
				.showImageForEmptyUri(R.drawable.touxiang)
				.showImageOnFail(R.drawable.touxiang).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();
		prefs = this.getSharedPreferences("userinfo", MODE_PRIVATE);
	}

	public void sendRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sent with no parameters and request id 1; the reply returns through callback with a
		// serviceId containing "/cardlistQuery".
		sendPostRequest(params, this, "/cardlistQuery", 1);
	}
}
