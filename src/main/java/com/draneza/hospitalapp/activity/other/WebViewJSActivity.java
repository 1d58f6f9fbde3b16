/*
 * Shows two-way calls between Java and a bundled asset page. onCreate reads the saved date and
 * user id from the userinfo preferences, hashes them with Md5Util, and shows the id and phone
 * number in a toast. It then loads android_js.html with JavaScript on and registers JsInputBridge
 * as AndroidWebView, so the page can write into titleView. sendInfoToJs goes the other way,
 * passing the input box text to the page's showInfoFromJava. The request callbacks do nothing.
 */
package com.draneza.hospitalapp.activity.other;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.saf.base.BaseActivity;
import com.draneza.saf.utils.Md5Util;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 加载网页,通过js与java交互
 */

@SuppressLint("JavascriptInterface") public class WebViewJSActivity extends BaseActivity {

	@ViewInject(R.id.lltLeft) private LinearLayout leftLayout;
	/**
	 * Package-private so JsInputBridge can set the page's message as the title.
	 */
	@ViewInject(R.id.tvTitle) TextView titleView;
	@ViewInject(R.id.webView) private WebView webView;
	@ViewInject(R.id.input_et) private EditText inputEdit;

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_js);
		
		leftLayout.setVisibility(View.VISIBLE);

		SharedPreferences preferences = getSharedPreferences("userinfo", 0);
		String tran_date = preferences.getString("date", "");
		// Removes dashes, colons and spaces, so a value shaped like YYYY-MM-DD hh:mm:ss becomes
		// YYYYMMDDhhmmss before hashing.
		tran_date = tran_date.replace("-", "").replace(":", "").replace(" ", "");
		String  ts = Md5Util.md5(tran_date);
		String user_id = preferences.getString("user_id", "");
		String userId = Md5Util.md5(user_id);
		String  TeL = appCore.getUserInfo().getTel(); 
		String  mi = "YBRMYYPT" + "YOUR_APP_SECRET" + userId + tran_date;
		
		ToastUtils.show(this, user_id+"   "+TeL);
		
		// Looked up again by id, replacing whatever the injected fields held.
		webView = (WebView) findViewById(R.id.webView);
		inputEdit = (EditText) findViewById(R.id.input_et);
		
		webView.setVerticalScrollbarOverlay(true);
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 加载需要显示的网页
		webView.loadUrl("file:///android_asset/android_js.html");
		// 设置Web视图
		webView.addJavascriptInterface(new JsInputBridge(this, this), "AndroidWebView");
		webView.setWebChromeClient(new WebChromeClient());
	}

	public void sendInfoToJs(View view) {
		// For input it's, the escaped call becomes showInfoFromJava('it\'s'), so a quote cannot
		// end the JavaScript string early.
		String content = inputEdit.getText().toString();
		// 转义后放入JS字符串字面量
		content = content.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
		// 调用js中的函数：showInfoFromJava(msg)
		webView.loadUrl("javascript:showInfoFromJava('" + content + "')");
	}

	@OnClick(R.id.lltLeft) public void onClick(View view) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first, as in WebViewActivity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Results of BaseActivity requests are ignored on this screen.
	 */
	@Override
	public void onSuccess(String actionId, String errorMsg, String jsonFields) {
	}

	@Override
	public void onFailure(String errorCode, String errorMsg) {
	}

	@Override
	public void onNetError(String actionId, String errorMsg) {
	}

	@Override
	public void onException(String errorCode, String thirdErrorCode, String errorMsg, String thirdErrorMsg) {
	}
}
