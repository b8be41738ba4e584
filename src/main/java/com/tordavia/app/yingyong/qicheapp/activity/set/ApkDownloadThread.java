/*
 * Runs the APK download off the UI thread. It fetches the file from the URL in the activity's
 * updateInfo while reporting into its progressDialog, waits three seconds, passes the file to
 * installApk and then dismisses the dialog.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.os.Message;

import java.io.File;

class ApkDownloadThread extends Thread {
    final CheckUpdateActivity activity;

    ApkDownloadThread(CheckUpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            File file = CheckUpdateActivity.downloadApk(activity.updateInfo.getUrl(), activity.progressDialog);
            sleep(3000);
            activity.installApk(file);
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            Message message = new Message();
            message.what = 1;
            activity.handler.sendMessage(message);
            e.printStackTrace();
        }
    }
}
