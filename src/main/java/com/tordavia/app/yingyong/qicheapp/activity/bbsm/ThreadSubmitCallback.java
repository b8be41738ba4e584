package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class ThreadSubmitCallback implements HttpCallback
{
    final BbsThreadsActivity activity;

     ThreadSubmitCallback(BbsThreadsActivity paramBbsThreadsActivity)
    {
        this.activity = paramBbsThreadsActivity;
    }

    public void onResult(Object paramObject)
    {
        if (paramObject != null)
        {
            ResultModel model = (ResultModel)paramObject;
            ResultString reply = JSON.parseObject(model.getNeed_message(), ResultString.class);
            if (reply == null || !"200".equals(reply.getResultcode())) {
                Toast.makeText(this.activity, "发表失败", 0).show();
                return;
            }
            Toast.makeText(this.activity, "发表成功", 0).show();
			this.activity.finish();
        }
        else {
            Toast.makeText(this.activity, "返回为null", 0).show();
        }
    }
}
