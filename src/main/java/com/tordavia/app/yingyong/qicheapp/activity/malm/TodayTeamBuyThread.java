/*
 * Requests the banner slides with type 1 on its own thread and hands the response to the
 * activity's slide callback, without touching any other state.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import com.tordavia.app.yingyong.qicheapp.api.CarouselApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

class TodayTeamBuyThread extends Thread {
    final TodayTeamBuyActivity activity;

    TodayTeamBuyThread(TodayTeamBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CarouselApi carouselApi = new CarouselApi();
        ReqParam params = new ReqParam();
        params.addParam("type", 1);
        carouselApi.getBanners(activity, params, activity.slideCallback);
    }
}
