package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.bean.AppointForm;

class CommentOpenClickListener implements View.OnClickListener {
    final AppointmentDetailCallback callback;
    private final AppointForm detailForm;

    CommentOpenClickListener(final AppointmentDetailCallback callback, AppointForm detailForm) {
        this.callback = callback;
        this.detailForm = detailForm;
    }

    @Override
    public void onClick(View v) {
    /*评论*/
        Intent intent = new Intent();
        intent.setClass(callback.activity, AppointmentCommendActivity.class);
        intent.putExtra("storeid", detailForm.storeid);
        intent.putExtra("id", detailForm.id);
        // Request code 0; the comment screen returns RESULT_OK after a successful comment, with
        // the store id and reservation id passed in.
        callback.activity.startActivityForResult(intent, 0);
    }

}
