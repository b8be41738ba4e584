/*
 * Handles one page of store comments. Refresh and load-more are stopped first; then a successful
 * response's items are appended to the shared comment list, and isEnd is set when its size reaches
 * the server's dataSize.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.AEvaluationResult;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class StoreCommentListCallback implements HttpCallback {
    final StoreCommentActivity activity;

    StoreCommentListCallback(StoreCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        ResultModel rm = (ResultModel) result;
        // Null and unsuccessful responses share one failure toast and leave the list unchanged.
        if (rm == null || !rm.isSuccess()) {
            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
        } else {
            AEvaluationResult resultBean = JSON.parseObject(rm.getNeed_message(), AEvaluationResult.class);
            activity.totalCount = resultBean.dataSize;
            // A total of 0 shows a no-comments toast and skips addAll, so isEnd keeps its previous
            // value.
            if (activity.totalCount == 0) {
                Toast.makeText(activity, "暂无评价", Toast.LENGTH_SHORT).show();
            } else {
                activity.comments.addAll(resultBean.list);
                if (activity.totalCount == activity.comments.size()) {
                    activity.isEnd = true;
                }
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
