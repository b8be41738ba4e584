/*
 * Reacts to payment results posted to the order list. For message what 1, the String in obj is
 * wrapped in a MessageWrapper; when its result status matches, a toast shows and the list
 * refreshes.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.payment.MessageWrapper;

class BuyListHandler extends Handler {
    final BuyListActivity activity;

    BuyListHandler(final BuyListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {

        // obj must be a String, because the cast runs before what is checked.
        MessageWrapper wrapper = new MessageWrapper((String) msg.obj);
        switch (msg.what) {
            case 1:
                // Paid: the list is read anew, so the order shows as paid.
                if (wrapper.getResultStatus().equals("操作成功(9000)")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    activity.onRefresh();
                }
                break;
            // Other what values are ignored.
            default:
                return;
        }
    }
}
