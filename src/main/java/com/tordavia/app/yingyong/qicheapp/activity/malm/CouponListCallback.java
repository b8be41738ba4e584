/*
 * Handles one page of coupon search results for the search activity. A non-null response is
 * parsed, its items are appended to the shared coupon list and the coupon adapter is refreshed; a
 * null response shows a toast and rolls pageIndex back.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

class CouponListCallback implements HttpCallback {
    final MalmSearchActivity activity;

    CouponListCallback(MalmSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel rm = (ResultModel)result;
        if (rm == null) {
            Toast.makeText(activity, "获取列表失败", Toast.LENGTH_SHORT).show();
            activity.listView.stopLoadMore();
            // The page goes back, so the next load asks for the missed page again.
            activity.pageIndex--;
        } else {
            ResultString resultString = JSON.parseObject(rm.getNeed_message(), ResultString.class);
            // The reason field carries the page total; Integer.parseInt throws
            // NumberFormatException if it is not numeric, before any item is added.
            activity.pageCount = Integer.parseInt(resultString.getReason());
            ArrayList<CouponsForm> ps = (ArrayList<CouponsForm>) JSON.parseArray(resultString.getResult(), CouponsForm.class);
            activity.coupons.addAll(ps);
            activity.couponAdapter.notifyDataSetChanged();
            // Load-more is stopped on both branches, so the footer is released whether or not data
            // came back.
            activity.listView.stopLoadMore();
        }
    }
}
