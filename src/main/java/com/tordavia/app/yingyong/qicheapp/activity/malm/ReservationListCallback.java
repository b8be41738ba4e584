/*
 * Handles one page of the user's reservations. Items from a successful response are appended to
 * the shared list, isEnd is set once the list size reaches dataSize, and a toast appears when that
 * total is 0.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.AppointmentListResult;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class ReservationListCallback implements HttpCallback {
    final MyReservationActivity activity;

    ReservationListCallback(MyReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel rm = (ResultModel) result;
        // A null result and a result that reports no success both take the failure branch and show
        // one toast.
        if (rm != null && rm.isSuccess()) {
            AppointmentListResult array = JSON.parseObject(rm.getNeed_message(), AppointmentListResult.class);
            activity.totalCount = array.dataSize;
            activity.reservations.addAll(array.list);
            // Example: with dataSize 25 and pages of 10, 10 and 5, isEnd is set after the third
            // page.
            if (activity.totalCount == activity.reservations.size()) {
                activity.isEnd = true;
            }
            if (activity.totalCount == 0) {
                Toast.makeText(activity, "亲,您没有预约记录", Toast.LENGTH_SHORT).show();
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
        }
        // Reached on failure as well as on success, empty or not.
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
    }
}
