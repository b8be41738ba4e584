package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.view.View;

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
        activity.initUpdateCallback();
        ReqParam param = new ReqParam();
        param.addParam("userInfo.id", AppPrefs.getUserId(activity));
        param.addParam("userInfo.nickname", activity.nicknameEdit.getText().toString());
        param.addParam("userInfo.realName", activity.realNameEdit.getText().toString());
        param.addParam("userInfo.gender", activity.genderText.getText().toString());
        param.addParam("userInfo.birthday", activity.birthdayText.getText().toString());
        param.addParam("userInfo.email", activity.emailEdit.getText().toString());
        param.addParam("userInfo.idCard", activity.idCardEdit.getText().toString());
        param.addParam("userInfo.phone", activity.phoneEdit.getText().toString());
        new UserApi().modifyUserInfo(activity, param, activity.updateCallback);
    }
}
