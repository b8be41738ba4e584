/*
 * When the date wheel dialog is cancelled, its selected date becomes the appointment date and is
 * shown in dateText.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.DialogInterface;

import com.tordavia.app.yingyong.qicheapp.calendar.WheelDateDialog;

class InputCancelListener implements DialogInterface.OnCancelListener {
    final AnAppointmentActivity activity;
    private final WheelDateDialog dateDialog;

    InputCancelListener(final AnAppointmentActivity activity, WheelDateDialog dateDialog) {
        this.activity = activity;
        this.dateDialog = dateDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // An empty selection keeps the earlier date and its text.
        if (!"".equals(dateDialog.selectedDate)) {
            activity.date = dateDialog.selectedDate;
            activity.dateText.setText(activity.date);
        }

    }
}
