/*
 * Watches the phone field on the patient edit screen and updates the save button on every change.
 * Only onTextChanged does any work: it stores the current text in pendingStr and decides whether
 * the form counts as changed.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.draneza.saf.utils.TextFormatter;

class MyjiuzhenrenTextWatcher implements TextWatcher {
    final MyjiuzhenrenUpdetaBaoDingActivity activity;

    MyjiuzhenrenTextWatcher(MyjiuzhenrenUpdetaBaoDingActivity activity) {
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
        // The text is read back from phoneEdit instead of the callback arguments, so pendingStr
        // always holds the whole field.
        this.activity.pendingStr = this.activity.phoneEdit.getText().toString();
        this.activity.saveButton.setVisibility(View.VISIBLE);
        // The save button is always made visible first. An invalid number makes it unfocusable
        // with btnBackgroundRes. When no phone is on record (null, empty or the string "null"),
        // any valid number counts as a change; a number equal to userPhone does not.
        if (!TextFormatter.isMobileNumber(this.activity.pendingStr)) {
            this.activity.saveButton.setFocusable(false);
            this.activity.saveButton.setBackgroundResource(this.activity.btnBackgroundRes);
        } else if ((this.activity.userPhone == null)
                || ("".equals(this.activity.userPhone)) || ("null".equals(this.activity.userPhone))) {
            this.activity.saveButton.setOnClickListener(this.activity);
            this.activity.isUpdeta(true);
        } else if (this.activity.userPhone.equals(this.activity.pendingStr)) {
            this.activity.isUpdeta(false);
        } else {
            this.activity.saveButton.setOnClickListener(this.activity);
            this.activity.isUpdeta(true);
        }
    }
}
