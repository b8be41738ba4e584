package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import com.tordavia.app.yingyong.qicheapp.api.ThreadApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class PostLoadThread extends Thread
{
    final BbsPostActivity activity;

     PostLoadThread(BbsPostActivity paramBbsPostActivity)
    {
        this.activity = paramBbsPostActivity;
    }

    public void run()
    {
        ThreadApi localThreadApi = new ThreadApi();
        ReqParam localReqParam = new ReqParam();
        localReqParam.addParam("pagerOffset", Integer.valueOf(this.activity.pageIndex));
        localReqParam.addParam("topicid", AppPrefs.getTuan(this.activity));
        localThreadApi.getThread(this.activity, localReqParam, this.activity.postCallback);
    }
}
