/*
 * Loads group-buy details for MalmGroupDetailActivity. The reply payload is parsed into a
 * ResultString, and its result is parsed into a TeamBuyBean kept in activity.teamBuy. The buy
 * button is then made clickable and the group and cost prices are shown.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class GroupDetailCallback implements HttpCallback {
    final MalmGroupDetailActivity activity;

    GroupDetailCallback(MalmGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel resultModel = (ResultModel) result;
        // A null or failed reply takes no action and shows no message, so the buy button keeps
        // whatever clickable state it had.
        if (resultModel != null && resultModel.isSuccess()) {
            ResultString resultString = JSON.parseObject(resultModel.getNeed_message(), ResultString.class);

            activity.teamBuy = JSON.parseObject(resultString.getResult(), TeamBuyBean.class);
            activity.buyButton.setClickable(true);
            activity.nowValue.setText(activity.teamBuy.getGroup_price());
            // Both prices are shown exactly as the bean returns them, with no money formatting.
            activity.historyValue.setText(activity.teamBuy.getCost_price());
        }
    }
}
