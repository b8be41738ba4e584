/*
 * Turns CheckUpdateActivity's status codes into feedback, on the thread whose Looper it was
 * created with. It reads the activity's progressDialog for code 1 and its updateInfo for code 2,
 * so those must be set before such a message is sent.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * CheckUpdateActivity's messages: 0 check failed, 1 download failed, 2 newer version (asks
 * whether to download it), 3 up to date.
 */
class UpdateMessageHandler extends Handler {
	final CheckUpdateActivity activity;

	UpdateMessageHandler(CheckUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				Toast.makeText(activity, R.string.set_update_check_failed, Toast.LENGTH_SHORT).show();
				break;
			case 1:
				// Code 1 dismisses the download progress dialog before showing the failure toast,
				// so that dialog must exist when the code arrives.
				activity.progressDialog.dismiss();
				Toast.makeText(activity, R.string.set_update_download_failed, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				new AlertDialog.Builder(activity)
						.setTitle(R.string.set_update_title)
						.setMessage(activity.getString(R.string.set_update_found, activity.updateInfo.getVersion()))
						.setPositiveButton(R.string.set_update_ok, new UpdateConfirmListener(activity))
						.setNegativeButton(R.string.set_update_cancel, new UpdateCancelListener(activity))
						.show();
				break;
			case 3:
				Toast.makeText(activity, R.string.set_update_latest, Toast.LENGTH_SHORT).show();
				break;
			// Unknown codes are silently ignored.
			default:
				break;
		}
	}
}
