package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.news.ReplyForm;
import com.tordavia.app.yingyong.qicheapp.bean.news.ReplyResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class ReplySubmitCallback implements HttpCallback
{
    final NewsReplyActivity activity;

     ReplySubmitCallback(NewsReplyActivity paramNewsReplyActivity)
    {
        this.activity = paramNewsReplyActivity;
    }

    public void onResult(Object paramObject)
    {
        ResultModel model = (ResultModel)paramObject;
        if (model == null) {
            Toast.makeText(this.activity, "提交失败", 0).show();
        }
        else
        {
            ReplyResult result = (ReplyResult)JSON.parseObject(model.getNeed_message(), ReplyResult.class);
            if (result == null || result.replyForm == null) {
                Toast.makeText(this.activity, "提交失败", 0).show();
                return;
            }
            Toast.makeText(this.activity, "发表成功", 0).show();
            ReplyForm localReplyForm = result.replyForm;
            localReplyForm.userName = AppPrefs.getLoginName(this.activity);
            localReplyForm.userImage = AppPrefs.getAvatar(this.activity);
            this.activity.replies.add(0, localReplyForm);
            this.activity.replyAdapter.notifyDataSetChanged();
            this.activity.replyAdapter.setReplyId(null);
            this.activity.replyListView.requestFocus();
            this.activity.inputView.setText("");
        }
    }
}
