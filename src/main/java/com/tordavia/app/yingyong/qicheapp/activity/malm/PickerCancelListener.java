/*
 * When the hour and minute dialog is cancelled, its result text becomes the appointment time shown
 * in timeText.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.DialogInterface;

import com.tordavia.app.yingyong.qicheapp.calendar.HourMinutePickerDialog;

class PickerCancelListener implements DialogInterface.OnCancelListener {
    final AnAppointmentActivity activity;
    private final HourMinutePickerDialog timeDialog;

    PickerCancelListener(final AnAppointmentActivity activity, HourMinutePickerDialog timeDialog) {
        this.activity = activity;
        this.timeDialog = timeDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Empty result text leaves the earlier time and its text untouched.
        if (!"".equals(timeDialog.result.toString())) {
            activity.time = timeDialog.result.toString();
            activity.timeText.setText(activity.time);
        }
    }
}
