/*
 * Handles the response to one page of a commodity search started by the search activity's load
 * thread. A non-null response is appended to the activity's shared commodity list and the adapter
 * is refreshed. A null response shows a toast and undoes the page advance made before the request.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

class CommodityListCallback implements HttpCallback {
    final MalmSearchActivity activity;

    CommodityListCallback(MalmSearchActivity activity) {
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
            // The reason field carries the page total that the load thread compares pageIndex
            // against; Integer.parseInt throws NumberFormatException if it is not numeric, before
            // any item is added.
            activity.pageCount = Integer.parseInt(resultString.getReason());
            ArrayList<Commodity> ps = (ArrayList<Commodity>) JSON.parseArray(resultString.getResult(), Commodity.class);
            activity.commodities.addAll(ps);
            activity.danPinAdapter.notifyDataSetChanged();
            // Load-more is stopped on both branches, so the list leaves its loading state whether
            // or not data arrived.
            activity.listView.stopLoadMore();
        }
    }
}
