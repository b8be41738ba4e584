/*
 * Loads the commodity for SingleProDetailActivity when none came with the intent. The response is
 * parsed into a ResultString, its result text into a Commodity stored on the activity, and the
 * price bar is then filled.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.graphics.Paint;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class DetailInfoCallback implements HttpCallback {
  final SingleProDetailActivity activity;

  DetailInfoCallback(SingleProDetailActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onResult(Object obj) {
      ResultModel resultModel = (ResultModel) obj;
      if (resultModel != null && resultModel.isSuccess()) {
          ResultString resultString = JSON.parseObject(
                  resultModel.getNeed_message(), ResultString.class);
          activity.commodity = JSON.parseObject(resultString.getResult(),
                  Commodity.class);
          // The buy button was made unclickable in onCreate and becomes usable only here; a null
          // or failed response leaves it disabled.
          activity.buyButton.setClickable(true);
          activity.nowPriceView.setText("￥" + activity.commodity.getDiscount());
          activity.historyPriceView.setText(activity.commodity.getPrice());
          activity.historyPriceView.getPaint().setFlags(
                  Paint.STRIKE_THRU_TEXT_FLAG);
      }
  }
}
