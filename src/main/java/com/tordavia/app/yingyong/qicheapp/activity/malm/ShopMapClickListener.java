/*
 * Opens ShanJiaDiTuActivity for the store of a loaded appointment, passing the form's sellerId as
 * extra "id"; no result is expected back.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.bean.AppointForm;

class ShopMapClickListener implements View.OnClickListener {
    final AppointmentDetailCallback callback;
    private final AppointForm detailForm;

    ShopMapClickListener(final AppointmentDetailCallback callback, AppointForm detailForm) {
        this.callback = callback;
        this.detailForm = detailForm;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The form is the one captured when the appointment detail loaded.
        intent.putExtra("id", detailForm.sellerId);
        intent.setClass(callback.activity, ShanJiaDiTuActivity.class);
        callback.activity.startActivity(intent);
    }
}
