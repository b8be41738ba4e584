/*
 * Shows the store's name on MalmInfoActivity. A successful reply is parsed into a ResultString,
 * then into a WashStore, and its name is set on nameView. A null or failed reply shows a toast
 * instead.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.WashStore;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class InfoStoreCallback implements HttpCallback {
    final MalmInfoActivity activity;

    InfoStoreCallback(MalmInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel resultModel = (ResultModel) result;
        if (resultModel != null && resultModel.isSuccess()) {
            ResultString resultString = JSON.parseObject(resultModel.getNeed_message(), ResultString.class);
            WashStore washStore = JSON.parseObject(resultString.getResult(), WashStore.class);
            // The name is wrapped in square brackets: a store named X is labelled "[X]".
            activity.nameView.setText("[" + washStore.getStoreName() + "]");

        } else {
            Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
