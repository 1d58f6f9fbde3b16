/*
 * Closes the patient list screen by finishing its activity when the bound view is clicked.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.view.View;

class MyjiuzhenCloseListener implements View.OnClickListener {
    final MyjiuzhenBaoDingActivity activity;

    MyjiuzhenCloseListener(MyjiuzhenBaoDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
