/*
 * Feeds page load progress, 0 to 100, into WebViewActivity's progress bar, whose maximum is set to
 * 100.
 */
package com.draneza.hospitalapp.activity.other;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	
	final WebViewActivity		activity;

	ProgressChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		// At 100 the bar is hidden, the line shown and the bar reset to 0, the same end state as
		// PageWebViewClient's error path.
		if (100 == newProgress) {
			activity.progressBar.setVisibility(View.GONE);
			activity.line.setVisibility(View.VISIBLE);
			activity.progressBar.setProgress(0);
		}
	}
}
