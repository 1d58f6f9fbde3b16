package com.draneza.hospitalapp.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Any message, whatever its what value, hides the loading view.
 */
class PdfShowHandler extends Handler {

    final PDFShowActivity activity;

    PdfShowHandler(PDFShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.loadingLayout.hide();
    }
}
