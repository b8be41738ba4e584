/*
 * Runs one paged search request on its own thread. It sends searchKey, and pageIndex as the
 * offset, to the API chosen by searchFlag, with that mode's callback. Once the page limit is
 * reached, it posts an empty message to the activity's handler instead.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Message;

import com.tordavia.app.yingyong.qicheapp.api.CommodityApi;
import com.tordavia.app.yingyong.qicheapp.api.CouponApi;
import com.tordavia.app.yingyong.qicheapp.api.TeamBuyApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

class SearchLoadThread extends Thread {
    final MalmSearchActivity activity;

    SearchLoadThread(MalmSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // pageCount comes from the last response. Once pageIndex reaches it, no request
        // is sent and the handler stops load-more instead.
        if (activity.pageIndex < activity.pageCount) {
            ReqParam params = new ReqParam();
            params.addParam("searchkey", activity.searchKey);
            // offset carries the page index, which the load-more listener has already advanced.
            params.addParam("offset", activity.pageIndex);
            switch (activity.searchFlag){
                case 0:
                    new CouponApi().searchCoupons(activity, params, activity.couponCallback);
                    break;

                case 1:
                    new CommodityApi().searchCommodity(activity, params, activity.danPinCallback);
                    break;

                case 2:
                    new TeamBuyApi().searchTeamBuy(activity, params, activity.teamBuyCallback);
                    break;
            }
        } else {
            // The message carries no data; its arrival alone signals that all pages are loaded.
            Message msg = new Message();
            activity.handler.sendMessage(msg);
        }
    }
}
