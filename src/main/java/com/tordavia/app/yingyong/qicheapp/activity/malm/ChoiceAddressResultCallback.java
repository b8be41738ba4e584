/*
 * Handles one page of address results for ChoiceAddressActivity. On success it parses the JSON
 * payload, records the total count, appends the page to addressList and refreshes the adapter. It
 * sets noMore once everything has arrived. On failure it shows a toast, and in both cases it stops
 * the list view's indicators.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.address.AddressResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class ChoiceAddressResultCallback implements HttpCallback {
    final ChoiceAddressActivity activity;

    ChoiceAddressResultCallback(ChoiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel resultModel = (ResultModel) result;
        if (resultModel != null && resultModel.isSuccess()) {
            AddressResult addressResult = JSON.parseObject(resultModel.getNeed_message(), AddressResult.class);
            activity.totalCount = addressResult.dataSize;
            activity.addressList.addAll(addressResult.list);
            // noMore is set only on exact equality, e.g. dataSize 25 with 25 entries loaded.
            if (activity.totalCount == activity.addressList.size()) {
                activity.noMore = true;
            }
            activity.addressAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches, so the load-more and refresh indicators stop after every reply.
        activity.addressListView.stopLoadMore();
        activity.addressListView.stopRefresh();
    }
}
