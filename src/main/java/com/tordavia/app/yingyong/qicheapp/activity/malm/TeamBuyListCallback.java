/*
 * Handles one page of team-buy search results for the search activity. A non-null response is
 * parsed, appended to the shared team-buy list and shown; a null response shows a toast and rolls
 * pageIndex back.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

class TeamBuyListCallback implements HttpCallback {
    final MalmSearchActivity activity;

    TeamBuyListCallback(MalmSearchActivity activity) {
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
            // The reason field carries the page total checked by the load thread; Integer.parseInt
            // throws NumberFormatException on a non-numeric value, before any item is added.
            activity.pageCount = Integer.parseInt(resultString.getReason());
            ArrayList<TeamBuyBean> ps = (ArrayList<TeamBuyBean>) JSON.parseArray(resultString.getResult(), TeamBuyBean.class);
            activity.teamBuys.addAll(ps);
            activity.teamBuyAdapter.notifyDataSetChanged();
            // Load-more is stopped on both branches, so the list leaves its loading state either
            // way.
            activity.listView.stopLoadMore();
        }
    }
}
