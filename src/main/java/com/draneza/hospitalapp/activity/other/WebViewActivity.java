/*
 * Loads a web page into an embedded WebView, taking the title and URL from intent extras chosen by
 * the FromsType value. initWebView shows the close button, reads the extras, enables JavaScript
 * and zoom, attaches WebJsBridge for titles containing 注册, starts the load, and then installs
 * PageWebViewClient and ProgressChromeClient. These two clients share this activity's WebView,
 * progress bar, divider line and context fields. The Back key walks back through WebView history
 * before leaving the activity.
 */
package com.draneza.hospitalapp.activity.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.saf.log.Logger2;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 加载网页
 */
public class WebViewActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle) private TextView	titleView;
	@ViewInject(R.id.tvUrl) private TextView	urlView;
	@ViewInject(R.id.tv_close) private TextView	closeView;
	/**
	 * Package-private so PageWebViewClient and ProgressChromeClient can reach these views.
	 */
	@ViewInject(R.id.wvMain)  WebView wvMain;
	@ViewInject(R.id.tvLine)  TextView line;
	@ViewInject(R.id.pbLoad)  ProgressBar progressBar;
	
	/**
	 * Set in initWebView; PageWebViewClient checks it before showing its error toast.
	 */
	Context context;

	@OnClick(R.id.tv_close) public void onClick(View v) {
			// Result code 301 is returned to the caller only when the close button is used.
			setResult(301);
			finish();
	}

	@SuppressLint({ "SetJavaScriptEnabled" })
	private void initWebView() {
		context = this;
		closeView.setVisibility(View.VISIBLE);
		
		Bundle bundle = this.getIntent().getExtras();
		// Without extras nothing is loaded and the WebView stays blank.
		if (bundle != null) {
			
			String titlestr = "";
			String urlstr = "";
			// Appending "" turns a missing extra into the text "null", so equals never gets null,
			// and a missing title or url becomes the string "null". An unknown or missing
			// FromsType leaves both empty, so an empty URL is loaded.
			if ("FunctionPublic".equals(bundle.getString("FromsType") + "") || "HealthNous".equals(bundle.getString("FromsType"))) {
				 titlestr =bundle.getString("PDFTitle")+"";
				 urlstr = bundle.getString("PDFLink")+"";
				 titleView.setText(titlestr +"");
			} else if ("CardMeneger".equals(bundle.getString("FromsType") + "")) {
				 titlestr =bundle.getString("title")+"";
				 urlstr = bundle.getString("url")+"";
				 titleView.setText(titlestr +"");
			} else if ("PassWordUapdete".equals(bundle.getString("FromsType") + "")) {//密码修改
				 titlestr =bundle.getString("title")+"";
				 urlstr = bundle.getString("url")+"";
				 // This branch and the next show a fixed title but still read the title extra,
				 // which the 注册 check below uses.
				 titleView.setText("账户密码修改 ");
			} else if ("BandCard".equals(bundle.getString("FromsType") + "")) {//绑定银行卡
				 titlestr =bundle.getString("title")+"";
				 urlstr = bundle.getString("url")+"";
				 titleView.setText("绑定银行卡 ");
			} else if ("MainActivity".equals(bundle.getString("FromsType") + "")) {
				 titlestr =bundle.getString("title")+"";
				 urlstr = bundle.getString("url")+"";
				 titleView.setText(titlestr +"");
			} 
			
			
			
			 
			urlView.setText(urlstr +"");
		 
			 Logger2.debugSaf("-- WebView---91-------url-------- "+urlstr); 
			 
			 
				// Matches the 0 to 100 range that ProgressChromeClient reports.
				progressBar.setMax(100);
				
				wvMain.getSettings().setJavaScriptEnabled(true);  
				wvMain.getSettings().setBuiltInZoomControls(true);
				   
				// Only a title containing 注册 gets the bridge, reachable from page JavaScript as
				// android.
				if (titlestr.contains("注册")) {
					wvMain.addJavascriptInterface(new WebJsBridge(this),"android");
				}
			  
				Log.i("--WebViewActivity--100---", "url = "+urlstr);
				wvMain.loadUrl(urlstr);
				wvMain.setWebViewClient(new PageWebViewClient(this));
				wvMain.setWebChromeClient(new ProgressChromeClient(this));
		}
		
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first; the activity handles it only when there is no
		// history left.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wvMain.canGoBack()) {
			wvMain.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
