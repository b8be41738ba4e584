/*
 * Checks for a newer app version on a background thread. It fetches the file named by the ver_url
 * string resource, made absolute, and decodes it as GBK. It parses the file with
 * CheckUpdateActivity.parseUpdateInfo into the activity's updateInfo. It then reports through the
 * activity's handler: what 3 when the version matches getVersionName, 2 when it differs and 0 on
 * any error.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.os.Message;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class VersionCheckThread extends Thread {
    final CheckVersionClickListener clickListener;

    VersionCheckThread(CheckVersionClickListener listener) {
        super();
        clickListener = listener;
    }

    @Override
    public void run() {
        try {
            String versionUrl = PageUtil.toAbsoluteUrl(clickListener.activity.getText(R.string.ver_url).toString());
            URL versionURL = new URL(versionUrl);
            HttpURLConnection con = (HttpURLConnection) versionURL.openConnection();
            // Only the connect timeout is set, so the 5000 ms limit covers opening the connection
            // but not reading the response.
            con.setConnectTimeout(5000);
            InputStreamReader isr = new InputStreamReader(con.getInputStream(), "GBK");
            clickListener.activity.updateInfo = CheckUpdateActivity.parseUpdateInfo(isr);
            // The strings are compared for equality only, so any difference counts as an update,
            // including an older version on the server.
            if (clickListener.activity.updateInfo.getVersion().equals(clickListener.activity.getVersionName())) {
                Message message = new Message();
                message.what = 3;
                clickListener.activity.handler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 2;
                clickListener.activity.handler.sendMessage(message);
            }
        } catch (Exception e) {
            Message message = new Message();
            message.what = 0;
            clickListener.activity.handler.sendMessage(message);
            e.printStackTrace();
        }
    }
}
