/*
 * Shows the outcome of the registration SMS request as a toast and leaves MobileRegisterActivity
 * unchanged.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class MobileRegisterSendResultCallback implements HttpCallback {
    final MobileRegisterActivity activity;

    MobileRegisterSendResultCallback(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel model = (ResultModel) result;
        if (model != null) {
            ResultString sendResult = JSON.parseObject(model.getNeed_message(), ResultString.class);
            // A need_message that parses to null is reported as a network error, the same as a
            // null model.
            if (sendResult == null) {
                Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
            } else if(HouTaiConstants.RESULTCODE_SUCCESS.equals(sendResult.getResultcode())) {
                Toast.makeText(activity, sendResult.getReason(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, sendResult.getReason(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
        }
    }
}
