package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class CommentReloadCallback implements HttpCallback {
    final WriteCommentActivity activity;

    CommentReloadCallback(WriteCommentActivity writeCommentActivity) {
        activity = writeCommentActivity;
    }

    /**
     * A null result only shows a failure toast. Any non-null result reloads the order item on the
     * activity.
     */
    public void onResult(Object obj) {
        ResultModel result = (ResultModel) obj;
        if (result == null) {
            Toast.makeText(activity, "更改失败", Toast.LENGTH_SHORT).show();
            return;
        } else {
            activity.loadOrderItem();
        }
    }
}
