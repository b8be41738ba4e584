/*
 * Handles the server reply to a feedback submission. A null result shows a failure toast.
 * Otherwise need_message is parsed as a ResultString, and a result equal to the string true shows
 * a success toast and closes FeedbackActivity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class FeedbackResultCallback implements HttpCallback {
    final FeedbackActivity activity;

    FeedbackResultCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel model = (ResultModel) result;
        if (model != null) {
            ResultString feedback = JSON.parseObject(model.getNeed_message(), ResultString.class);
            if ("true".equals(feedback.getResult())) {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
            // The loading dialog opened by FeedbackSubmitListener is dismissed in every case. A
            // result other than true shows no toast and leaves the screen open.
            activity.dialog.dismiss();
        } else {
            activity.dialog.dismiss();
            Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
        }
    }
}
