/*
 * Dialog button listener that opens the system Wi-Fi settings through the stored Context, then
 * cancels the dialog. showNetworkSettingsDialog attaches it.
 */
package com.draneza.saf.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WifiSettingsListener implements DialogInterface.OnClickListener {
    private final Context context;

    WifiSettingsListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(intent);
        // Cancelling closes the prompt after the settings screen is launched.
        dialog.cancel();
    }
}
