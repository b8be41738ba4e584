/*
 * Requests one page of BbsPostActivity's replies on a separate thread. The page number is the
 * activity's pageIndex at the moment run executes, and the topic id comes from AppPrefs.getTuan.
 * The answer goes to the activity's shared postCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import com.tordavia.app.yingyong.qicheapp.api.ThreadApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class PostLoadThread extends Thread
{
    final BbsPostActivity activity;

     PostLoadThread(BbsPostActivity bbsPostActivity)
    {
        this.activity = bbsPostActivity;
    }

    public void run()
    {
        ThreadApi threadApi = new ThreadApi();
        ReqParam reqParam = new ReqParam();
        // pageIndex is read at run time, not at construction, so callers must set it before
        // calling start.
        reqParam.addParam("pagerOffset", Integer.valueOf(this.activity.pageIndex));
        reqParam.addParam("topicid", AppPrefs.getTuan(this.activity));
        threadApi.getThread(this.activity, reqParam, this.activity.postCallback);
    }
}
