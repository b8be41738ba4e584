/*
 * Receives JPush broadcasts and branches on the intent action. Registration, notification arrival
 * and rich-push callbacks are only logged. A custom message is turned into a local broadcast. An
 * opened notification is reported back to JPush. Its extras JSON then selects a page, the page ID
 * is stored in AppPrefs and the push flag is set. Finally the chosen activity starts in a new task
 * with the push bundle attached.
 */
package com.tordavia.app.yingyong.qicheapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCouponDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmGroupDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct.SingleProDetailActivity;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

public class JgReceiver extends BroadcastReceiver {

    /**
     * Builds a log string with one line per extra. The notification ID is read as an int and every
     * other key with getString, so a value stored under a non-string type prints as null.
     */
    private static String extrasToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Sends a broadcast with the action "com.tordavia.app.yingyong.qicheapp.activity.set" so that
     * receivers registered for it can react. The broadcast carries no extras, so the pushed
     * message text does not reach them.
     */
    private void handleCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Intent intent = new Intent("com.tordavia.app.yingyong.qicheapp.activity.set");
        context.sendBroadcast(intent);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("JPush", "[JgReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d("JPush", "[JgReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[JgReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            handleCustomMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[JgReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d("JPush", "[JgReceiver] 接收到推送下来的通知的ID: " + notificationId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d("JPush", "[JgReceiver] 用户点击打开了通知");


            // Tells JPush which message was opened, identified by its message ID.
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));

            // EXTRA_EXTRA is expected to be a JSON object whose "key" is a numeric string from 0
            // to 3 and whose "value" is the ID for the detail page; without a key, or with one
            // outside 0 to 3, the main page opens.
            JSONObject jsonObject = JSONObject.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            // fastjson's parseObject returns null when there is no extras text, so key and value
            // stay null and the switch falls to case 0.
            String key = jsonObject == null ? null : jsonObject.getString("key");
            String value = jsonObject == null ? null : jsonObject.getString("value");

            //打开自定义的Activity
            Intent openIntent = new Intent();

            // parseInt throws on a key that is not a number. For example, {"key":"2","value":"15"}
            // opens MalmCouponDetailActivity and stores "15" with saveYhqId.
            switch (key == null ? 0 : Integer.parseInt(key)) {//0 主页、1 拼团详情、2优惠券详情、3单品详情
                case 0:
                default:
                    openIntent.setClass(context, MainActivity.class);
                    break;
                case 1:
                    openIntent.setClass(context, MalmGroupDetailActivity.class);
                    // The ID goes into AppPrefs, not into the intent; it is null when the JSON has
                    // no "value".
                    AppPrefs.saveTuanGouId(context, value);
                    break;
                case 2:
                    openIntent.setClass(context, MalmCouponDetailActivity.class);
                    AppPrefs.saveYhqId(context, value);
                    break;
                case 3:
                    openIntent.setClass(context, SingleProDetailActivity.class);
                    AppPrefs.saveDpId(context, value);
                    break;
            }
            //设置app接收到消息的标识PushEnabled
            AppPrefs.setPushEnabled(context, true);

            // The whole push bundle, including the message ID and extras, is copied onto the
            // opened activity's intent.
            openIntent.putExtras(bundle);
            // A receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openIntent);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("JPush", "[JgReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else {
            Log.d("JPush", "[JgReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
