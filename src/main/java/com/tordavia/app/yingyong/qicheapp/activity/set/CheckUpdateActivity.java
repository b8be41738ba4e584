/*
 * Lets the user check for, download and install a newer version of the app.
 * CheckVersionClickListener and the message handler drive the flow. The static helpers use no
 * activity state: one parses the version file and one writes the APK to the cache folder.
 * startDownload shows a progress dialog before starting ApkDownloadThread, and installApk passes
 * the saved file to the system installer.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Xml;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Update check: reads the version file, offers a newer version, downloads its APK with progress
 * and hands it to the installer.
 */
public class CheckUpdateActivity extends BaseActivity {
	UpdateInfo updateInfo;
	ProgressDialog progressDialog;
	/** what 0: check failed, 1: download failed, 2: newer version, 3: up to date. */
	Handler handler = new UpdateMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_check_update);
		findViewById(R.id._button).setOnClickListener(new CheckVersionClickListener(this));
	}

	/** The version file: {@code <info><version>..</version><url>..</url></info>}. */
	static UpdateInfo parseUpdateInfo(InputStreamReader reader) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(reader);
		UpdateInfo info = new UpdateInfo();
		// Only start tags named version or url are read, each through nextText. If a tag repeats,
		// the last value wins, and a missing tag leaves its field unset.
		for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type == XmlPullParser.START_TAG) {
				if ("version".equals(parser.getName())) {
					info.version = parser.nextText();
				} else if ("url".equals(parser.getName())) {
					info.url = parser.nextText();
				}
			}
		}
		return info;
	}

	/** Downloads the APK into the app's cache folder, showing the progress in the dialog. */
	static File downloadApk(String url, ProgressDialog progressDialog) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		// The timeout covers only connecting, not reading.
		con.setConnectTimeout(5000);
		// getContentLength gives -1 when the server sends no length, and that value becomes the
		// dialog's maximum.
		progressDialog.setMax(con.getContentLength());
		InputStream is = con.getInputStream();
		// The fixed file name means each download replaces the previous file.
		File file = new File(progressDialog.getContext().getCacheDir(), "qicheapp_update.apk");
		FileOutputStream fos = new FileOutputStream(file);
		byte[] buffer = new byte[1024];
		int total = 0;
		for (int count; (count = is.read(buffer)) != -1;) {
			fos.write(buffer, 0, count);
			total += count;
			progressDialog.setProgress(total);
		}
		fos.close();
		is.close();
		return file;
	}

	void installApk(File file) {
		// The authority must match a FileProvider declared for the package name plus
		// .fileprovider, or getUriForFile throws IllegalArgumentException.
		Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// The read grant lets the installer open the content URI, and NEW_TASK starts it in a task
		// of its own.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	String getVersionName() throws PackageManager.NameNotFoundException {
		return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
	}

	void startDownload() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage(getString(R.string.set_update_downloading));
		// The dialog is not cancelable, so back cannot dismiss it while the download runs.
		progressDialog.setCancelable(false);
		progressDialog.show();
		new ApkDownloadThread(this).start();
	}
}
