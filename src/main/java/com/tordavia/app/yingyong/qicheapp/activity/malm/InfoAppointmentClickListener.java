/*
 * Sends the user from MalmInfoActivity to AnAppointmentActivity, or first to LoginActivity when
 * the stored first-login value is empty or null.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class InfoAppointmentClickListener implements View.OnClickListener {
    final MalmInfoActivity activity;

    InfoAppointmentClickListener(MalmInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String login = AppPrefs.getFirstLogin(activity);
        // "".equals(null) is false, so the null test is the one that catches a missing value.
        if ("".equals(login) || login== null){
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("DW", 6);
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent();
            intent.setClass(activity, AnAppointmentActivity.class);
            activity.startActivity(intent);
        }
    }
}
