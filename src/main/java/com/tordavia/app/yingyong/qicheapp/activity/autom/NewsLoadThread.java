/*
 * Starts the news screen's first loads on a new thread: loadPage for page 0, then the banners with
 * type 2, answered through slidingCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import com.tordavia.app.yingyong.qicheapp.api.CarouselApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

class NewsLoadThread extends Thread {
	final NewsActivity activity;

	NewsLoadThread(NewsActivity newsActivity) {
		this.activity = newsActivity;
    }

    /* (非 Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
		activity.loadPage();
		
		CarouselApi c = new CarouselApi();
		
	    ReqParam p = new ReqParam();
	    p.addParam("type", "2");
	    c.getBanners(activity, p, activity.slidingCallback);
    }
}
