/*
 * Receives one page of replies for a news item and stops both pull indicators of the reply list.
 * It parses need_message into a ReplyResult and appends that result's list to the activity's
 * replies. It also rewrites the info line with the post date and reply total. Once the loaded
 * count equals the server total it sets noMoreReplies, so later paging can stop.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.news.ReplyResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class ReplyLoadCallback implements HttpCallback
{
    final NewsReplyActivity activity;

     ReplyLoadCallback(NewsReplyActivity newsReplyActivity)
    {
        this.activity = newsReplyActivity;
    }

    public void onResult(Object result)
    {
        // Both indicators are stopped before any check, so they end even when the result is a
        // failure.
        this.activity.replyListView.stopLoadMore();
        this.activity.replyListView.stopRefresh();
        ResultModel model = (ResultModel)result;
        if (model == null)
        {
            Toast.makeText(this.activity, "获取失败", Toast.LENGTH_SHORT).show();
        }
        else
        {
            ReplyResult replyResult = JSON.parseObject(model.getNeed_message(), ReplyResult.class);
            if (replyResult == null || replyResult.list == null) {
                Toast.makeText(this.activity, "获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            this.activity.replyTotal = replyResult.dataSize;
            // substring(0, 10) keeps the first ten characters of the create date, so a value
            // shaped "yyyy-MM-dd HH:mm" shows as "yyyy-MM-dd"; the date must be at least ten
            // characters long.
            this.activity.infoView.setText("发表日期 : " + this.activity.news.getCreateDate().substring(0, 10) + "       " + this.activity.replyTotal + " 回复");
            // Pages are appended, never replaced, so replies build up across load-more calls.
            this.activity.replies.addAll(replyResult.list);
            // The test is exact equality. For example, pages of 10, 10 and 3 against a total of 23
            // give 23 == 23, which flags the end.
            if (this.activity.replyTotal == this.activity.replies.size()) {
                this.activity.noMoreReplies = true;
            }
            this.activity.replyAdapter.notifyDataSetChanged();
        }
    }
}
