/*
 * Runs when the insurance reminder alarm fires and posts a single notification that names the
 * expiry date from the "date" extra. Tapping the notification opens CarInsuranceActivity and
 * dismisses it.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * 保险到期提醒：CarInsuranceActivity 的闹钟到时显示一条通知，点开进入保险到期页面
 */
public class InsuranceReminderReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From Android 8 every notification needs a channel; creating "insurance" again on each
		// alarm keeps the existing channel rather than adding a second one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("insurance", "保险到期提醒",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "insurance");
		} else {
			builder = new Notification.Builder(context);
		}
		// A null or empty date falls back to a general prompt instead of showing a date.
		String date = intent.getStringExtra("date");
		Intent open = new Intent(context, CarInsuranceActivity.class);
		// NEW_TASK is needed because the start comes from a receiver context rather than from an
		// activity.
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
		builder.setSmallIcon(R.drawable.welcome_logo)
				.setContentTitle("保险到期提醒")
				.setContentText(date == null || "".equals(date) ? "请查看您的车辆保险到期日" : "您的车辆保险到期日：" + date)
				.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true);
		// The fixed id 1 makes a new reminder replace an earlier one instead of stacking.
		manager.notify(1, builder.build());
	}
}
