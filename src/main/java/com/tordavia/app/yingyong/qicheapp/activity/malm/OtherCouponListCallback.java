/*
 * Handles one page of coupon results for the other-coupon screen. Refresh and load-more are
 * stopped first; then the parsed items are appended to the shared list, and isEnd is set once the
 * list holds dataSize items.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsFormResult;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class OtherCouponListCallback implements HttpCallback {
    final OtherCouponActivity activity;

    OtherCouponListCallback(OtherCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        ResultModel rm = (ResultModel) result;
        if (rm == null) {
            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
        } else {
            CouponsFormResult resultBean = JSON.parseObject(rm.getNeed_message(), CouponsFormResult.class);
            // dataSize is the server's total, not the page size; when it is 0, nothing is appended
            // and the adapter is not notified.
            activity.totalCount = resultBean.dataSize;
            if (activity.totalCount!=0) {
                activity.coupons.addAll(resultBean.list);
                if (activity.totalCount == activity.coupons.size()) {
                    activity.isEnd = true;
                }
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
