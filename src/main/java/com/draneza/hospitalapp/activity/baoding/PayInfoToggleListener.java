/*
 * On the pay info screen, a click hides moreText and shows loadLayout, swapping the "more" label
 * for the loading area.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.view.View;

class PayInfoToggleListener implements View.OnClickListener {
    final PayInfoBDActivity activity;

    PayInfoToggleListener(PayInfoBDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.moreText.setVisibility(View.GONE);
        this.activity.loadLayout.setVisibility(View.VISIBLE);
    }
}
