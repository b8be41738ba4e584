/*
 * Handles one page of the today-team-buy list. Both loading indicators are stopped before parsing,
 * the page's items are appended to the shared items list and shown, and the page total from the
 * reason field decides whether isEnd is set. A null response only shows a failure toast.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyInfoBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

class TodayTeamBuyListCallback implements HttpCallback {
    final TodayTeamBuyActivity activity;

    TodayTeamBuyListCallback(TodayTeamBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();

        ResultModel rm = (ResultModel) result;
        if(rm != null){
            ResultString rs = JSON.parseObject(rm.getNeed_message(), ResultString.class);
            // The result string is parsed as an array of team-buy info entries; an empty array
            // appends nothing but still refreshes the adapter.
            ArrayList<TeamBuyInfoBean> newItems = (ArrayList<TeamBuyInfoBean>) JSON.parseArray(rs.getResult(), TeamBuyInfoBean.class);
            activity.items.addAll(newItems);
            activity.adapter.notifyDataSetChanged();

            // The reason field is parsed into pageCount. isEnd is set only when page equals it
            // exactly; a non-numeric value throws.
            activity.pageCount =Integer.valueOf(rs.getReason());
            if(activity.page == activity.pageCount){
                activity.isEnd = true;
            }
        }else {
            Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
