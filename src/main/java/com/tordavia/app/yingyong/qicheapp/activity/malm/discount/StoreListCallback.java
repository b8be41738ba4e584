package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.MallSellerResult;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class StoreListCallback implements HttpCallback {
    final StoreActivity activity;

    StoreListCallback(StoreActivity storeActivity) {
        activity = storeActivity;
    }

    /**
     * The dialog and both pull indicators stop whatever the outcome. A successful result appends
     * one page. Once the list size equals dataSize, loadComplete ends paging. Example: dataSize 25 in
     * pages of 10, 10 and 5 ends after the third page.
     */
    @Override
    public void onResult(Object obj) {
        activity.loadingDialog.dismiss();
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
        ResultModel result = (ResultModel) obj;
        if (result == null || !result.isSuccess()) {
            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
            return;
        } else {
            MallSellerResult rs = JSON.parseObject(result.getNeed_message(),
                    MallSellerResult.class);
            activity.totalCount = rs.dataSize;
            activity.stores.addAll(rs.list);
            if (activity.totalCount == 0) {
                Toast.makeText(activity, "抱歉,还没有商店信息", Toast.LENGTH_SHORT)
                        .show();
            } else {
                if (activity.totalCount == activity.stores.size())
                    activity.loadComplete = true;
                activity.adapter.notifyDataSetChanged();
            }

        }
    }
}
