/*
 * Handles the server's answer to a submitted review for WriteCommentActivity: it tells the user
 * the outcome and, on success, hands control back to the screen that opened it.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.app.Activity;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class CommentStatusCallback implements HttpCallback {
    final WriteCommentActivity activity;

    CommentStatusCallback(WriteCommentActivity writeCommentActivity) {
        activity = writeCommentActivity;
    }

    /**
     * A null result shows a failure toast and keeps the screen open. Any non-null result counts as
     * success, returns RESULT_OK with the incoming intent, and closes the screen.
     */
    public void onResult(Object obj) {
        // Any non-null result that is not a ResultModel makes this cast throw ClassCastException.
        ResultModel result = (ResultModel) obj;
        if (result == null) {
            Toast.makeText(activity, "更改失败", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Toast.makeText(activity, "评价成功", Toast.LENGTH_SHORT).show();
            // Passing the incoming intent back lets the caller read the extras it sent.
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        }
    }
}
