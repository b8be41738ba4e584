/*
 * Reports the server reply to a comment submission. A failure gets a toast; a success gets a toast
 * and closes the comment screen with RESULT_OK.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class CommentResultCallback implements HttpCallback {

    final CommentClickListener listener;

    CommentResultCallback(final CommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object o) {
        ResultModel rm = (ResultModel) o;
        // Only a successful reply whose need_message is "true" counts as a stored comment.
        if (rm == null || !rm.isSuccess() || !"true".equals(rm.getNeed_message())) {
            Toast.makeText(listener.activity, "提交失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(listener.activity, "评论成功", Toast.LENGTH_SHORT).show();
            // RESULT_OK tells the screen that opened this one for a result that the comment
            // succeeded.
            listener.activity.setResult(Activity.RESULT_OK, new Intent());
            listener.activity.finish();
        }
    }
}
