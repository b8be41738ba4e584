/*
 * Turns a QQ profile message into a server login, on the thread this handler is bound to.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.QQSimple;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import org.json.JSONObject;

class LoginHandler  extends Handler {



    final LoginActivity activity ;



    LoginHandler(LoginActivity activity){
        this.activity= activity;
    }


    public void handleMessage(Message msg) {
        // 判断登录用户
        if (msg.what == 0) {// QQ的IRequestListener
            activity.loadingDialog = ViewUtil.createLoadingDialog(activity,"登陆中");
            activity.loadingDialog.show();
            JSONObject response = (JSONObject) msg.obj;
            // fastjson maps the response text into QQSimple, and the open id comes from the
            // activity's current Tencent instance.
            QQSimple qqSimple = JSON.parseObject(response.toString(), QQSimple.class);

            activity.loginWithQQ(activity.tencent.getOpenId(), qqSimple);

        }

    }

}
