/*
 * Keeps the activity's clearButton in step with searchEdit, showing the button while the field
 * holds text and hiding it once the field is empty. Only onTextChanged acts; the before and after
 * callbacks are empty.
 */
package com.draneza.hospitalapp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class HealthNousKeywordWatcher implements TextWatcher {
	
	final HealthNousActivity healthNousActivity;
	
	HealthNousKeywordWatcher(HealthNousActivity paramHealthNousActivity) {
		this.healthNousActivity = paramHealthNousActivity;
	}
	
	public void afterTextChanged(Editable paramEditable) {
	}
	
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}
	
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
		// The text is read again from searchEdit rather than from the callback argument. Deleting
		// the last character gives "" and hides the button, while any other text, even a single
		// space, shows it.
		if (("".equals(this.healthNousActivity.searchEdit.getText().toString()))
				|| (this.healthNousActivity.searchEdit.getText().toString()
						.equals(null))) {
			this.healthNousActivity.clearButton.setVisibility(View.GONE);
		} else {
			this.healthNousActivity.clearButton.setVisibility(View.VISIBLE);
		}
	}
	
}
