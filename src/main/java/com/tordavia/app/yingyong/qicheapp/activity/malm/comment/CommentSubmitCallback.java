package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class CommentSubmitCallback implements HttpCallback {
    final WriteCommentActivity activity;

    CommentSubmitCallback(WriteCommentActivity writeCommentActivity) {
        activity = writeCommentActivity;
    }

    /**
     * A null result only shows a failure toast. Any non-null result has the activity mark the order
     * item commented.
     */
    public void onResult(Object obj) {
        ResultModel result = (ResultModel) obj;
        if (result == null) {
            Toast.makeText(activity, "更改失败", Toast.LENGTH_SHORT).show();
            return;
        } else {
            activity.markOrderCommented();
        }
    }
}
