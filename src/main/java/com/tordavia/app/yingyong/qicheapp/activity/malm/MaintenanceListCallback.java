/*
 * Handles one page of group-buy items for MalmCarMaintenanceActivity. It stops the list's
 * load-more and refresh indicators, then on success reads pageCount and appends the parsed
 * TeamBuyInfoBean list to dataList. A null or failed reply shows the sjjzsb string resource as a
 * toast.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyInfoBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

class MaintenanceListCallback implements HttpCallback {
    final MalmCarMaintenanceActivity activity;

    MaintenanceListCallback(MalmCarMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // Stopping the indicators before checking the result means they stop on success and
        // failure alike.
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
        ResultModel resultModel = (ResultModel) result;
        if (resultModel != null && resultModel.isSuccess()) {
            ResultString resultString = JSON.parseObject(resultModel.getNeed_message(), ResultString.class);
            // The reason field is read as an integer into pageCount, which onLoadMore compares
            // against pageOffset.
            activity.pageCount = Integer.valueOf(resultString.getReason());
            // The result string holds a JSON array of TeamBuyInfoBean records, parsed in one call.
            ArrayList<TeamBuyInfoBean> list = (ArrayList<TeamBuyInfoBean>) JSON.parseArray(resultString.getResult(), TeamBuyInfoBean.class);
            // When pageCount is 1 and the page is empty, only a toast is shown and nothing is
            // appended.
            if(1 == activity.pageCount &&
                    0 == list.size()){
                Toast.makeText(activity,"没有该类商品", Toast.LENGTH_SHORT).show();
            }else{
                // Pages are appended rather than replacing dataList; onRefresh is what empties the
                // list before asking for the first page again.
                activity.dataList.addAll(list);
                activity.adapter.notifyDataSetChanged();
            }

        } else {
            // Shown for a null result or one whose isSuccess is false; dataList and pageCount are
            // left as they were.
            Toast.makeText(activity, R.string.sjjzsb, Toast.LENGTH_SHORT).show();
        }
    }
}
