/*
 * Runs a payment call on a separate thread and hands its result string back to
 * SubmitSuccessActivity through the activity's handler, as a message with what set to 1 and the
 * result in obj.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.pay;

import android.os.Message;
import android.util.Log;

class PayThread extends Thread {
  private final String payInfo;
  final SubmitSuccessActivity activity;
  
  PayThread(SubmitSuccessActivity activity, String PayInfo) {
    this.payInfo = PayInfo;
    this.activity = activity;
  }

  @Override
  public void run() {
    // 调用支付接口
    com.alipay.android.app.sdk.a alipay = new com.alipay.android.app.sdk.a(this.activity, this.activity.handler);
    String result = alipay.a(this.payInfo);

    Log.i("zhifuchenggong", "result = " + result);

    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    this.activity.handler.sendMessage(msg);
  }
}
