/*
 * Fills MalmInfoActivity's sliding banner from the image-list reply. The payload is parsed into a
 * ResultString and its result into a CgwImageBean list stored in activity.images.
 * ViewUtil.fillYuYueSlidingPlay then places those images in slidingPlayView. A null or failed
 * reply leaves the banner untouched and shows no message.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CgwImageBean;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.ArrayList;

class InfoImagesCallback implements HttpCallback {
    final MalmInfoActivity activity;

    InfoImagesCallback(MalmInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel resultModel = (ResultModel) result;
        if (resultModel != null && resultModel.isSuccess()) {
            ResultString resultString = JSON.parseObject(resultModel.getNeed_message(), ResultString.class);
            activity.images = (ArrayList<CgwImageBean>) JSON.parseArray(resultString.getResult(), CgwImageBean.class);
            // Uses the list just stored on the activity, so images and the banner stay in step.
            ViewUtil.fillYuYueSlidingPlay(activity, activity.slidingPlayView,
                    activity.images);
        }
    }
}
