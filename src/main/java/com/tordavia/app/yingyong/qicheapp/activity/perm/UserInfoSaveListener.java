/*
 * Gathers the profile fields from UsersetDetailActivity into one request and sends it to the
 * server when save is tapped.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.view.View;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 保存个人详细信息
 */
class UserInfoSaveListener implements View.OnClickListener {
    final UsersetDetailActivity activity;

    UserInfoSaveListener(UsersetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This runs before updateCallback is read for the request at the end.
        activity.initUpdateCallback();
        ReqParam param = new ReqParam();
        // The user id is always sent, even when every other field is empty.
        param.addParam("userInfo.id", AppPrefs.getUserId(activity));
        addFilled(param, "userInfo.nickname", activity.nicknameEdit);
        addFilled(param, "userInfo.realName", activity.realNameEdit);
        addFilled(param, "userInfo.gender", activity.genderText);
        addFilled(param, "userInfo.birthday", activity.birthdayText);
        addFilled(param, "userInfo.email", activity.emailEdit);
        addFilled(param, "userInfo.idCard", activity.idCardEdit);
        addFilled(param, "userInfo.phone", activity.phoneEdit);
        new UserApi().modifyUserInfo(activity, param, activity.updateCallback);
    }

    /** Only a field the user filled in is sent; the others keep their values on the server. */
    private static void addFilled(ReqParam param, String name, TextView field) {
        String value = field.getText().toString();
        // A field holding only spaces has a length above zero, so it is still sent.
        if (value.length() > 0) {
            param.addParam(name, value);
        }
    }
}
