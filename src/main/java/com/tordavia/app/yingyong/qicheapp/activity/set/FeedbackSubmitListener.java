/*
 * Sends the feedback form. Non-empty content is posted together with the login name through
 * UserApi.addFeedback, the reply goes to the activity's feedbackCallback, and a loading dialog
 * stays up until that callback dismisses it.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class FeedbackSubmitListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReqParam param = new ReqParam();
        // The content is not trimmed, so text made only of whitespace passes this check.
        if(!"".equals(activity.contentEditText.getText().toString())) {
            param.addParam("form.content", activity.contentEditText.getText().toString());
            String userName = AppPrefs.getLoginName(activity);
            // An empty stored login name is sent as appUser instead.
            if("".equals(userName)) {
                userName = "appUser";
            }
            param.addParam("form.userName", userName);
            UserApi api = new UserApi();
            api.addFeedback(activity, param, activity.feedbackCallback);
            // The dialog is stored on the activity so that FeedbackResultCallback can dismiss it
            // when the reply arrives.
            activity.dialog = ViewUtil.createLoadingDialog(activity, "提交中");
            activity.dialog.show();
        } else {
            Toast.makeText(activity, "内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
