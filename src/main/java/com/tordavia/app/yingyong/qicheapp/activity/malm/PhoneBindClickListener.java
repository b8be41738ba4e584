/*
 * Validates a new phone number typed twice. If it passes, the number goes back to the caller under
 * "result" with result code 2 and the screen closes.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PhoneBindClickListener implements View.OnClickListener {
    final BindingTelphoneActivity activity;

    PhoneBindClickListener(final BindingTelphoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phoneNew = activity.newPhoneEdit.getText().toString();
        String phoneCheck = activity.checkPhoneEdit.getText().toString();
        // The checks run in order and stop at the first failure, so only one toast shows.
        if ("".equals(phoneNew)) {
            Toast.makeText(activity, "请输入新手机号码", Toast.LENGTH_SHORT).show();
        } else if ("".equals(phoneCheck)) {
            Toast.makeText(activity, "请确认新手机号码", Toast.LENGTH_SHORT).show();
        } else if (!phoneNew.equals(phoneCheck)) {
            Toast.makeText(activity, "两次输入不一致", Toast.LENGTH_SHORT).show();
        } else if (!activity.matchesRegex(phoneNew, "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$")) {
            Toast.makeText(activity, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            Intent data = new Intent();
            data.putExtra("result", phoneNew);
            // The code is 2 rather than RESULT_OK, so the caller must test for 2.
            activity.setResult(2, data);
            activity.finish();
        }
    }
}
