/*
 * Handles each page response for SingleProCommActivity. It always ends the loading dialog and both
 * pull indicators first, then parses the payload into a CommodityResult, records dataSize as the
 * total, appends the page to the shared list and refreshes the adapter.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CommodityResult;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class CommodityListCallback implements HttpCallback {
  final SingleProCommActivity activity;

  CommodityListCallback(SingleProCommActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onResult(Object obj) {
      activity.loadingDialog.dismiss();
      activity.listView.stopLoadMore();
      activity.listView.stopRefresh();

      ResultModel resultModel = (ResultModel) obj;
      if (resultModel == null) {
          Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
      } else {
          CommodityResult result = JSON.parseObject(
                  resultModel.getNeed_message(), CommodityResult.class);
          activity.total = result.dataSize;
          // A total of zero shows a not-found toast and leaves the list as it is.
          if (activity.total == 0) {
              Toast.makeText(activity, "没有该用品", Toast.LENGTH_SHORT).show();
          } else {
              activity.commodities.addAll(result.list);
              // Example: with a total of 25 and pages of 10, 10 and 5 items, the list reaches 25
              // on the third response, and allLoaded then stops further load-more requests.
              if (activity.total == activity.commodities.size()) {
                  activity.allLoaded = true;
              }
              activity.adapter.notifyDataSetChanged();
          }
      }
  }
}
