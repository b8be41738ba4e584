/*
 * Reacts to the server's reply to a profile update for UsersetDetailActivity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * 修改个人详细信息请求结果
 */
class UserInfoSaveCallback implements HttpCallback {

    final UsersetDetailActivity activity;

    UserInfoSaveCallback(UsersetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel model = (ResultModel) result;
        // Success needs a non-null model whose need_message is exactly the text true. Anything
        // else, including null, counts as failure and leaves the screen open.
        if (model != null && "true".equals(model.getNeed_message())) {
            activity.finish();
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
