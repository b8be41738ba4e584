/*
 * Reports through a short toast how a request to add a coupon to favorites turned out on
 * MalmCouponDetailActivity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class CouponCollectCallback implements HttpCallback{
    final MalmCouponDetailActivity activity;

    CouponCollectCallback(MalmCouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel resultModel = (ResultModel) result;
        if (resultModel!=null && resultModel.isSuccess()) {
            // A successful reply whose payload is exactly "true" counts as newly saved; any other
            // payload, null included, is reported as already saved.
            if ("true".equals(resultModel.getNeed_message())) {
                Toast.makeText(activity, "亲,收藏成功了", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(activity, "亲,已经收藏过了", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            // Reached for a null result or one whose isSuccess is false.
            Toast.makeText(activity, "抱歉,收藏失败了", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
