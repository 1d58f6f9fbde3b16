/*
 * Confirms an account whose bound card identity disagrees with its registered patient record, then
 * asks the server to update the account. onCreate reads the expected name, ID type and ID number
 * from the launching intent. login checks the typed name, the typed ID number and the chosen
 * certificate code against those values, and posts to /newLoginEditUsr.do only on a full match. A
 * reply with a non-empty user id and token replaces the session user in appCore and in the
 * userinfo preferences, then closes every screen except the main one.
 */
package com.draneza.hospitalapp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.util.UserPrefs;
import com.draneza.saf.base.AppManager;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @description： 账号异常
 */
public class AccountExceptionActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle)
	private TextView title;
	@ViewInject(R.id.tvName)
	private TextView nameText;
	@ViewInject(R.id.tvIdenType)
	private TextView idenTypeText;
	@ViewInject(R.id.tvIdenNo)
	private TextView idenNoText;
	@ViewInject(R.id.tvPrompt)
	private TextView promptText;
	@ViewInject(R.id.etName)
	private EditText nameEdit;
	@ViewInject(R.id.etCertNo)
	private EditText certNoEdit;
	
	private String userId;
	private String token;
	private String cardFlag;
	private String pid;
	
	private SharedPreferences userPrefs;
	
	@OnClick(R.id.tvLeft)
	public void back(View view) {
		this.finish();
	}
	
	/**
	 * Code of the chosen certificate type. It starts as the first entry of cert_code and is
	 * compared with idType on submit.
	 */
	String certCode;
	/**
	 * These arrays are static, so all instances share them, and they are reloaded from resources
	 * on every onCreate. They are read as parallel arrays, with index 0 of each belonging
	 * together.
	 */
	static String[] certTypes;
	static String[] certCodes;
	
	@ViewInject(R.id.tvCertType)
	TextView certTypeText;
	private String name;
	private String idType;
	private String idNo;
	@OnClick(R.id.rltCertType)
	public void chooseCertType(View view) {
		DialogUtils.showListDialog(this, "选择证件类型", certTypes, new AccountExceptionClickListener(this));
	}
	
	@OnClick(R.id.btnNext)
	public void login(View view) {
		if (TextUtils.isEmpty(nameEdit.getText())) {
			ToastUtils.showToast(this, "姓名不能为空", R.drawable.failed);
		} else if (TextUtils.isEmpty(certNoEdit.getText())) {
			ToastUtils.showToast(this, "证件号码不能为空", R.drawable.failed);
		} else {
			
			// These are exact string comparisons with no trimming, so a typed name with a trailing
			// space fails. Without extras, name and idNo are null and the equals calls return
			// false.
			if(!nameEdit.getText().toString().equals(name) ||
				!certNoEdit.getText().toString().equals(idNo) ||
				!certCode.equals(idType)	){
					ToastUtils.showToast(this, "您输入的银行卡信息不正确", R.drawable.failed);
			}else{
					sendRequest();
			}
			
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accountexception_new);
		certTypes = getResources().getStringArray(R.array.cert_type);
		certCodes = getResources().getStringArray(R.array.cert_code);
		certTypeText.setText(certTypes[0]);
		certCode = certCodes[0];
		userPrefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		title.setText("账号异常");
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			userId = bundle.getString("usrid");
			token = bundle.getString("psw");
			cardFlag = bundle.getString("cardflag");			
			pid = bundle.getString("pid");
			// Appending "" turns a missing extra into the text "null", and the later equals checks
			// compare the typed values against that text.
			name = bundle.getString("name") + "";
			idType = bundle.getString("idtype") + "";
			idNo = bundle.getString("idno") + "";
		}
	}
	
	private String tipHtml = "<p>您绑定的银行卡证件信息与本账户登记的医院诊疗ID信息不符。<br/>点击确定将按照您绑定银行卡客户信息更新本账户登记的医院诊疗ID。"
			+ "更新前的诊疗ID可通过添加就诊人的方式使用。</p>";
	
	@Override
	public void onSuccess(String path, String retCode, String decodeMsg) {
		super.onSuccess(path, retCode, decodeMsg);
		if (path.contains("/newLoginEditUsr.do")) {
			try {
				UserInfo userInfo = JsonParser.fromJson(decodeMsg, UserInfo.class);
				// Both usrid and token must be present and non-empty. Otherwise the failure
				// message mapped for this path is shown and nothing is stored.
				if (null != userInfo && null != userInfo.getUsrid() && userInfo.getUsrid().length() > 0 
						&& null != userInfo.getToken() && userInfo.getToken().length() > 0) {
					Logger2.infoSaf("info: " + userInfo.getUsrid());
					ToastUtils.showToast(this, "更新成功");
					String token = userInfo.getToken();
					String userId = userInfo.getUsrid();
					// The in-memory session and the userinfo preferences are both updated with the
					// returned user.
					appCore.setUserId(userId);
					appCore.setAccessToken(token);
					appCore.setUserInfo(userInfo);
					UserPrefs.saveUserInfo(userPrefs, userInfo);
					setResult(RESULT_OK);
					// RESULT_OK is set before the other screens are closed, so a caller waiting on
					// this activity sees success.
					AppManager.finishAllButMain();
				} else {
					DialogUtils.showAlert(this, ApiPaths.failureMessage(path));
				}
			} catch (Exception e) {
				e.printStackTrace();
				DialogUtils.showAlert(this, "数据异常");
			}
		}
	}
	
	@Override
	public void onException(String retCode, String path, String decodeMsg, String errNo) {
		super.onException(retCode, path, decodeMsg, errNo);
		if (path.contains("/newLoginEditUsr.do")) {
			DialogUtils.showAlert(this, decodeMsg);
		}
	}
	
	@Override
	public void onFailure(String method, String msg) {
		super.onFailure(method, msg);
		if (method.contains("/newLoginEditUsr.do")) {
			DialogUtils.showAlert(this, ApiPaths.failureMessage(method));
		}
	}
	
	/**
	 * Sends the identifiers received in the intent extras. The typed name and ID number only
	 * decide whether this call happens and are not posted.
	 */
	public void sendRequest() {
		List<NameValuePair> nameValue = new ArrayList<NameValuePair>();
		nameValue.add(new BasicNameValuePair("usrid", userId));
		nameValue.add(new BasicNameValuePair("token", token));
		nameValue.add(new BasicNameValuePair("cardflag", cardFlag));
		nameValue.add(new BasicNameValuePair("pid", pid));
		sendPostRequest(nameValue, this, "/newLoginEditUsr.do", 1);
	}
	
}
