/*
 * Handles the server answer to a posted reply. When a replyForm is parsed, it fills in the
 * signed-in user's login name and avatar from AppPrefs and puts the reply at the top of the
 * activity's list. It then refreshes the adapter, clears the adapter's reply id and empties the
 * input box. A null model or a missing replyForm only shows a failure toast.
 */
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

     ReplySubmitCallback(NewsReplyActivity newsReplyActivity)
    {
        this.activity = newsReplyActivity;
    }

    public void onResult(Object result)
    {
        ResultModel model = (ResultModel)result;
        if (model == null) {
            Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT).show();
        }
        else
        {
            ReplyResult replyResult = JSON.parseObject(model.getNeed_message(), ReplyResult.class);
            if (replyResult == null || replyResult.replyForm == null) {
                Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.activity, "发表成功", Toast.LENGTH_SHORT).show();
            ReplyForm replyForm = replyResult.replyForm;
            // Name and avatar come from local prefs rather than from the response, so the new row
            // shows the signed-in user's data.
            replyForm.userName = AppPrefs.getLoginName(this.activity);
            replyForm.userImage = AppPrefs.getAvatar(this.activity);
            // The reply is inserted at index 0 so it shows first without reloading the list;
            // replyTotal is not changed here.
            this.activity.replies.add(0, replyForm);
            this.activity.replyAdapter.notifyDataSetChanged();
            this.activity.replyAdapter.setReplyId(null);
            // Focus moves to the list before the text is cleared, which takes it away from the
            // input box.
            this.activity.replyListView.requestFocus();
            this.activity.inputView.setText("");
        }
    }
}
