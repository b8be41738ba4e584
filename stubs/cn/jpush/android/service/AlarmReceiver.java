/*
 * Stand-in for the JPush SDK's AlarmReceiver (its own wake-up alarm target); it does nothing
 * for the app.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
