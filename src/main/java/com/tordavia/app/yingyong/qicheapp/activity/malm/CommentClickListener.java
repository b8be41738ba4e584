/*
 * Sends a comment on a reservation when the submit button is clicked. Empty text gets a toast;
 * otherwise the user id, text, reservation id and store id go to evaluateReservation with a
 * CommentResultCallback that reports the outcome.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 评论
 */

class CommentClickListener implements View.OnClickListener {

    private HttpCallback callback;
    final AppointmentCommendActivity activity;

    CommentClickListener(final AppointmentCommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.commentEdit.getText().toString();
        // Only the exact empty string is refused, so text made only of spaces is still sent.
        if ("".equals(content)) {
            Toast.makeText(activity, "评论内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // A new callback is made per click, each tied back to this listener's activity.
            callback = new CommentResultCallback(this);
            ReqParam param = new ReqParam();
            param.addParam("userId", AppPrefs.getCommId(activity));
            param.addParam("content", content);
            // The screen must be opened with extras "id" and "storeid"; getExtras() returns null
            // when there are no extras.
            param.addParam("itemId", activity.getIntent().getExtras().getString("id"));
            param.addParam("storeId", activity.getIntent().getExtras().getString("storeid"));
            new UserApi().evaluateReservation(activity, param, callback);
        }
    }
}
