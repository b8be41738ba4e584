package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.news.ReplyResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class ReplyLoadCallback implements HttpCallback
{
    final NewsReplyActivity activity;

     ReplyLoadCallback(NewsReplyActivity paramNewsReplyActivity)
    {
        this.activity = paramNewsReplyActivity;
    }

    public void onResult(Object paramObject)
    {
        this.activity.replyListView.stopLoadMore();
        this.activity.replyListView.stopRefresh();
        ResultModel model = (ResultModel)paramObject;
        if (model == null)
        {
            Toast.makeText(this.activity, "获取失败", 0).show();
        }
        else
        {
            ReplyResult result = (ReplyResult)JSON.parseObject(model.getNeed_message(), ReplyResult.class);
            if (result == null || result.list == null) {
                Toast.makeText(this.activity, "获取失败", 0).show();
                return;
            }
            this.activity.replyTotal = result.dataSize;
            this.activity.infoView.setText("发表日期 : " + this.activity.news.getCreateDate().substring(0, 10) + "       " + this.activity.replyTotal + " 回复");
            this.activity.replies.addAll(result.list);
            if (this.activity.replyTotal == this.activity.replies.size()) {
                this.activity.noMoreReplies = true;
            }
            this.activity.replyAdapter.notifyDataSetChanged();
        }
    }
}
