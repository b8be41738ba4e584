/*
 * Handles the server reply to an add request made through AppointmentSubmitListener. It closes the
 * activity's progress dialog, shows a toast, and on success closes the screen with RESULT_OK.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * 结果回调
 */

class AddResultCallback implements HttpCallback {

    final AppointmentSubmitListener holder;

    AddResultCallback(final AppointmentSubmitListener listener) {
        this.holder = listener;
    }

    @Override
    public void onResult(Object o) {
        ResultModel result = (ResultModel) o;
        // The dialog is dismissed before any branch, so it also closes on a null reply.
        holder.activity.dialog.dismiss();
        if (result == null) {
            Toast.makeText(holder.activity, "提交失败", Toast.LENGTH_SHORT).show();
        } else if ("true".equals(result.getNeed_message())) {
            Toast.makeText(holder.activity, "添加成功", Toast.LENGTH_SHORT).show();
            // RESULT_OK lets the screen that opened this one for a result see that the add went
            // through.
            holder.activity.setResult(Activity.RESULT_OK, new Intent());
            holder.activity.finish();
        } else {
            Toast.makeText(holder.activity, "添加失败", Toast.LENGTH_SHORT).show();
        }

    }
}
