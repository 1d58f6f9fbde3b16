/*
 * Handler for PDFShowActivity that gets download progress in Message.what and logs it. A what of
 * 1000 opens the saved PDF in another app and closes the activity; -1 shows a failure toast; every
 * other value is only logged.
 */
package com.draneza.hospitalapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

class PdfDownloadHandler extends Handler {

    final PDFShowActivity activity;

    PdfDownloadHandler(PDFShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int lenght = msg.what;//进度
        Log.d("saf", "进度:" + lenght);
        if (lenght == 1000) {
            // The file is read from a fixed place, the draneza folder under external storage named
            // myFile.pdf, so the download must save it there.
            String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().toString() + File.separator + "draneza" + File.separator;
            String fileName = "myFile.pdf";
            String url = DOWNLOAD_PATH + fileName;
            Uri path = Uri.fromFile(new File(url));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "没有可打开PDF文件的应用", Toast.LENGTH_SHORT).show();
            }
            // The activity finishes whether or not a viewer was found.
            activity.finish();
        } else if (lenght == -1) {
            // On failure the activity stays open.
            Toast.makeText(activity, "文件下载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
