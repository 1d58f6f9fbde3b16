/*
 * Runs a search when the keyboard's search action fires. It stores the entered text as the static
 * keyword and rejects empty input with a toast. Otherwise it resets paging, hides the keyboard and
 * asks the activity to send its request.
 */
package com.draneza.hospitalapp.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.draneza.saf.view.dialog.ToastUtils;

class HealthNousSearchActionListener implements TextView.OnEditorActionListener {
	
	final HealthNousActivity healthNousActivity;
	
	HealthNousSearchActionListener(HealthNousActivity paramHealthNousActivity) {
		this.healthNousActivity = paramHealthNousActivity;
	}
	
	public boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		// 3 is the IME search action
		if (paramInt == 3) {
			// The keyword is stored even when it is empty, before the check below rejects it.
			HealthNousActivity.keyWord = this.healthNousActivity.searchEdit
					.getText().toString();
			if (HealthNousActivity.keyWord.equals("")
					|| HealthNousActivity.keyWord.equals(null)) {
				ToastUtils.show(this.healthNousActivity, "请输入关键字");
			} else {
				this.healthNousActivity.searchEdit.clearFocus();
				// A new keyword always starts from the first page.
				HealthNousActivity.pageNum = "1";
				((InputMethodManager) this.healthNousActivity
						.getSystemService("input_method")).hideSoftInputFromWindow(
						this.healthNousActivity.searchEdit.getWindowToken(), 0);
				// sendRequest runs after pageNum is set to "1", so the request reads the new
				// keyword and the reset page.
				this.healthNousActivity.sendRequest();
			}
		}
		// Returns true for every action, search or not, so the editor treats each one as handled.
		return true;
	}
	
}
