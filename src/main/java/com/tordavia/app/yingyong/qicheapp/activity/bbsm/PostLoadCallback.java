/*
 * Applies one page of replies to BbsPostActivity. need_message is parsed into a ResultString whose
 * result holds a JSON array of ThreadsForm and whose reason holds the page count. The page
 * replaces threads and gets a new adapter. The list height is then fitted, and the label shows
 * pageIndex/pageCount.
 */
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

     PostLoadCallback(BbsPostActivity bbsPostActivity)
    {
        this.activity = bbsPostActivity;
    }

    public void onResult(Object result)
    {
        ResultModel model = (ResultModel)result;
        if (model != null && model.isSuccess())
        {
            ResultString resultString = JSON.parseObject(model.getNeed_message(), ResultString.class);
            // Replaces rather than appends, so only the current page is kept; going from page 2 to
            // page 3 drops the page-2 rows.
            this.activity.threads = ((ArrayList)JSON.parseArray(resultString.getResult(), ThreadsForm.class));
            // reason must be a decimal integer string. For example, "4" gives pageCount 4 and the
            // label "2/4" on page 2; any other text throws NumberFormatException.
            this.activity.pageCount = Integer.valueOf(resultString.getReason()).intValue();
            // A new adapter is needed because threads now points at a new list that the old
            // adapter does not hold.
            this.activity.replyListView.setAdapter(new BbsPostAdapter(this.activity, this.activity.threads));
            // Runs after setAdapter so the height uses the new page's rows.
            PageUtil.setListViewHeightToContent(this.activity.replyListView);
            this.activity.replyListView.stopLoadMore();
            this.activity.pageText.setText(this.activity.pageIndex + "/" + this.activity.pageCount);
        }
        else
        {
            // When a model exists but is not successful, its own error message is shown.
            Toast.makeText(this.activity, model == null ? "获取失败" : model.getError_message(), Toast.LENGTH_SHORT).show();
        }
    }
}
