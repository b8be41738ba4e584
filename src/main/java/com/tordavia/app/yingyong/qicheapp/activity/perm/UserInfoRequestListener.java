/*
 * Receives the QQ simple profile and forwards it to LoginActivity's handler as a message with what
 * 0; LoginHandler then turns it into a server login. Every failure callback is empty, so a failed
 * profile request shows no message and starts no login.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.os.Message;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoRequestListener implements IRequestListener {

    final LoginActivity activity;

    UserInfoRequestListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(JSONObject response, Object state) {

        // Posting through the handler runs the login on the handler's looper thread, not on the
        // thread delivering this callback.
        Message msg = new Message();
        msg.obj = response;
        // LoginHandler acts only on what 0.
        msg.what = 0;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onIOException(IOException e, Object state) {
    }

    @Override
    public void onMalformedURLException(MalformedURLException e, Object state) {
    }

    @Override
    public void onJSONException(JSONException e, Object state) {
    }

    @Override
    public void onConnectTimeoutException(ConnectTimeoutException e,
                                          Object state) {
    }

    @Override
    public void onSocketTimeoutException(SocketTimeoutException e,
                                         Object state) {
    }

    @Override
    public void onUnknowException(Exception e, Object state) {
    }

    @Override
    public void onHttpStatusException(HttpStatusException e, Object state) {
    }

    @Override
    public void onNetworkUnavailableException(NetworkUnavailableException e,
                                              Object state) {
    }
}
