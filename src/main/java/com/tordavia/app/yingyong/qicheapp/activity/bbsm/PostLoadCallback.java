package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.adapter.BbsPostAdapter;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.ThreadsForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

class PostLoadCallback implements HttpCallback
{
    final BbsPostActivity activity;

     PostLoadCallback(BbsPostActivity paramBbsPostActivity)
    {
        this.activity = paramBbsPostActivity;
    }

    public void onResult(Object paramObject)
    {
        ResultModel model = (ResultModel)paramObject;
        if (model != null && model.isSuccess())
        {
            ResultString localResultString = (ResultString)JSON.parseObject(model.getNeed_message(), ResultString.class);
            this.activity.threads = ((ArrayList)JSON.parseArray(localResultString.getResult(), ThreadsForm.class));
            this.activity.pageCount = Integer.valueOf(localResultString.getReason()).intValue();
            this.activity.replyListView.setAdapter(new BbsPostAdapter(this.activity, this.activity.threads));
            PageUtil.setListViewHeightToContent(this.activity.replyListView);
            this.activity.replyListView.stopLoadMore();
            this.activity.pageText.setText(this.activity.pageIndex + "/" + this.activity.pageCount);
        }
        else
        {
            Toast.makeText(this.activity, model == null ? "获取失败" : model.getError_message(), 0).show();
        }
    }
}
