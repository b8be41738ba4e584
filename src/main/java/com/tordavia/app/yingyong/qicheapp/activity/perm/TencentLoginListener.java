/*
 * Continues QQ login after authorization completes by asking the activity to fetch the user
 * profile. Errors and cancellation are ignored.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ登录
 *
 */
class TencentLoginListener  implements IUiListener {

    final LoginActivity activity;

    TencentLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(JSONObject response) {
        // 获取用户信息
        activity. fetchQQUserInfo();
    }

    @Override
    public void onError(UiError e) {
    }

    @Override
    public void onCancel() {

    }

}
