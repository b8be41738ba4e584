package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CardImagePaths;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class CardImagesCallback implements HttpCallback {
    final DiscountCardImagesActivity activity;

    CardImagesCallback(DiscountCardImagesActivity discountCardImagesActivity) {
        activity = discountCardImagesActivity;
    }

    /**
     * A null result shows a failure toast. Otherwise need_message is parsed as JSON. imagePaths
     * and imageCount are set before addImageViews reads them. An empty or missing list shows a
     * notice instead of pages.
     */
    @Override
    public void onResult(Object obj) {
        ResultModel result = (ResultModel) obj;
        if (result == null) {
            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
            return;
        } else {
            CardImagePaths imagePaths = JSON.parseObject(
                    result.getNeed_message(), CardImagePaths.class);
            activity.imagePaths = imagePaths == null ? null : imagePaths.imagePaths;
            activity.imageCount = activity.imagePaths == null ? 0 : activity.imagePaths.size();
            if (activity.imageCount == 0)
                Toast.makeText(activity, "抱歉,图片未设置", Toast.LENGTH_SHORT).show();
            else {
                activity.addImageViews();
            }
        }
    }
}
