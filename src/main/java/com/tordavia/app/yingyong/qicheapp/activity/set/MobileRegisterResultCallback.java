/*
 * Handles the reply to the registration request sent by MobileRegisterSubmitListener. It first
 * dismisses the loading dialog and then parses need_message as a ResultString.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class MobileRegisterResultCallback implements HttpCallback {
    final MobileRegisterActivity activity;

    MobileRegisterResultCallback(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel model = (ResultModel) result;
        activity.dialog.dismiss();
        if (model != null) {
            ResultString verifyResult = JSON.parseObject(model.getNeed_message(), ResultString.class);
            // Only RESULTCODE_SUCCESS counts as registered and closes the activity. Every other
            // code, and a message that cannot be parsed, is reported with the user-name-exists
            // toast.
            if(verifyResult != null && HouTaiConstants.RESULTCODE_SUCCESS.equals(verifyResult.getResultcode())) {
                Toast.makeText(activity, "注册成功" ,
                        Toast.LENGTH_LONG).show();
                activity.finish();
            } else {
                Toast.makeText(activity, "用户名已存在" ,
                        Toast.LENGTH_LONG).show();
            }
        } else {
            // A null model is reported as a network error, and the screen stays open.
            Toast.makeText(activity, "网络出错" ,
                    Toast.LENGTH_LONG).show();
        }
    }
}
