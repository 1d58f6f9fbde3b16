/*
 * Runs AppUtils.downloadFile on an AsyncTask worker thread, passing the Handler through, and on
 * any exception deletes the partly written file at directory/fileName. The result field starts at
 * -1 and nothing in this class changes it, so doInBackground hands -1 to onPostExecute. The
 * lifecycle overrides only call their superclass versions.
 */
package com.draneza.saf.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.File;

class FileDownloadTask extends AsyncTask<Integer, Integer, Integer> {

    private String url;
    private String directory;
    private String fileName;
    private Context context;
    private Handler handler;
    int result = -1;

    public FileDownloadTask(Context context, String url, String directory, String fileName, Handler handler) {
        this.fileName = fileName;
        this.context = context;
        this.url = url;
        this.directory = directory;
        this.handler = handler;
    }


    /**
     * Clears a partial file so a failed download leaves nothing at that path; the outcome of
     * delete is not checked.
     */
    private void deleteFile() {
        File file2delete = new File(directory, fileName);
        if (file2delete.exists()) {
            file2delete.delete();
        }
    }

    @Override
    protected Integer doInBackground(Integer... downloadFile) {
        try {
            AppUtils.downloadFile(url, directory, fileName, handler);
        } catch (Exception e) {
            deleteFile();
        }
        return result;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }
}
