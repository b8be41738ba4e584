/*
 * Handles messages on the success page's handler. Each message's text is wrapped in
 * MessageWrapper. For what 1, a result status exactly equal to 操作成功(9000) hides the pay button and
 * shows a success toast. Any other status or message code changes nothing.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.pay;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.payment.MessageWrapper;

/** 处理提交成功的消息 */
class SubmitSuccessHandler extends Handler {

    final SubmitSuccessActivity activity;

    SubmitSuccessHandler(SubmitSuccessActivity activity) {
        this.activity=activity;
    }

    @Override public void handleMessage(Message msg) {

        // msg.obj is cast to String before the what check, so every message sent here must carry a
        // String.
        MessageWrapper wrapper = new MessageWrapper((String) msg.obj);

        switch (msg.what) {
            case 1:
                if (wrapper.getResultStatus().equals("操作成功(9000)")) {
                    activity.payButton.setVisibility(View.INVISIBLE);
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }
}
