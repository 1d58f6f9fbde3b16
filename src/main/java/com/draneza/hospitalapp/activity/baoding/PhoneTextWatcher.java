package com.draneza.hospitalapp.activity.baoding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the screen's phoneText in step with the phone field, so the submit check sees the edited
 * number.
 */
class PhoneTextWatcher implements TextWatcher {
    final HdRegisterQYbaodingActivity activity;

    PhoneTextWatcher(HdRegisterQYbaodingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start,
                              int before, int count) {
        this.activity.phoneText = text.toString();
    }
}
