/*
 * Handles the server reply to a group order submission for GroupSubmitActivity. On success it
 * reads the order number from the nested JSON and opens SubmitSuccessActivity with the product
 * name, payment method and creation date taken from the activity. On failure it shows a toast. In
 * both cases the loading indicator shown before the request is dismissed.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.pay;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/** 提交团购回调接口 */
class GroupSubmitCallback implements HttpCallback {

    final GroupSubmitActivity activity;

    GroupSubmitCallback(GroupSubmitActivity activity) {
        this.activity=activity;
    }

    @Override public void onResult(Object result) {

        ResultModel respond = (ResultModel) result;

        if (respond!=null && respond.isSuccess()) {
            // The message text is itself JSON, and its result field is the order number forwarded
            // as orderNum.
            ResultString wrapper = JSON.parseObject(respond.getNeed_message(), ResultString.class);
            Intent intent = new Intent();
            intent.setClass(activity, SubmitSuccessActivity.class);
            intent.putExtra("spname", activity.nameText.getText());
            intent.putExtra("orderNum", wrapper.getResult());
            intent.putExtra("payMethod", activity.orderForm.sendMethod);
            intent.putExtra("createdate", activity.createdDate);
            // Started for a result so that the result code SubmitSuccessActivity sets on back
            // comes back here.
            activity.startActivityForResult(intent, 0);
        } else {
            Toast.makeText(activity, "提交订单失败失败", Toast.LENGTH_SHORT).show();
        }

        // Runs on success and on failure alike.
        activity.dismissLoading();
    }
}
