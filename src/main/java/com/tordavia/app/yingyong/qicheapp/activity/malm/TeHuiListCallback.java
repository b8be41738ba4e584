/*
 * Handles one page of items for the TeHuiActivity list: it stops refresh and load-more, appends
 * the parsed items, reads the page total from the reason field and sets isEnd when the current
 * page equals it. A null response shows a failure toast instead.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.MallTuiJIan;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

class TeHuiListCallback implements HttpCallback {
    final TeHuiActivity activity;

    TeHuiListCallback(TeHuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();

        ResultModel rm = (ResultModel) result;
        if(rm != null){
            ResultString rs = JSON.parseObject(rm.getNeed_message(), ResultString.class);
            ArrayList<MallTuiJIan> newItems = (ArrayList<MallTuiJIan>) JSON.parseArray(rs.getResult(), MallTuiJIan.class);
            // Items are appended and shown before pageCount is read.
            activity.items.addAll(newItems);
            activity.adapter.notifyDataSetChanged();
            // If reason is not numeric, Integer.valueOf throws here and isEnd is not updated.
            activity.pageCount = Integer.valueOf(rs.getReason());
            // Example: with pageCount 3, isEnd is set only when page is exactly 3.
            if(activity.page == activity.pageCount){
                activity.isEnd = true;
            }
        }else {
            Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
