/*
 * Keeps WebViewActivity's loading indicator in step with navigation: each followed link is loaded
 * in the same WebView with the progress bar shown and the divider line hidden. A load error hides
 * the bar, shows the line, resets the bar to 0 and shows a toast.
 */
package com.draneza.hospitalapp.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.draneza.hospitalapp.base.FormsActivity;

class PageWebViewClient extends WebViewClient {
	final WebViewActivity		activity;
	
	PageWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.progressBar.setVisibility(View.GONE);
		activity.line.setVisibility(View.VISIBLE);
		activity.progressBar.setProgress(0);
		// The toast is skipped once the activity is finishing; context is cast to FormsActivity,
		// so it must be one.
		if (activity.context != null && !((FormsActivity) activity.context).isFinishing()) {
			Toast.makeText(activity.context, "网页加载失败，请稍候重试。", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.wvMain.loadUrl(url);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.line.setVisibility(View.GONE);
		// Returning true tells the WebView the navigation is handled here, since loadUrl was
		// already called above.
		return true;
	}
}
