/*
 * Fills the banner carousel of the today-team-buy screen. A successful response is parsed into
 * slide entries, which are appended to the shared slides list before the adapter is notified and
 * the sliding view is refilled.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.ArrayList;

class SlidingFormCallback implements HttpCallback {
    final TodayTeamBuyActivity activity;

    SlidingFormCallback(TodayTeamBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel rm = (ResultModel) result;
        if (rm != null && rm.isSuccess()) {
            ResultString rs = JSON.parseObject(rm.getNeed_message(), ResultString.class);
            ArrayList<SlidingForm> newSlides = (ArrayList<SlidingForm>) JSON.parseArray(rs.getResult(), SlidingForm.class);
            activity.slides.addAll(newSlides);
            activity.slidingAdapter.notifyDataSetChanged();
            // Refilling comes after addAll, so the view is built from the whole list, including
            // the new slides; a failure changes nothing.
            ViewUtil.fillSlidingPlayFromActivity(activity, activity.slidingView, activity.slides);
        }
    }
}
