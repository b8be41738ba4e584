/*
 * Writes the date held by a WheelDateDialog into the owning activity's birthday field when that
 * dialog is cancelled.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.content.DialogInterface;

import com.tordavia.app.yingyong.qicheapp.calendar.WheelDateDialog;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final BirthdayClickListener owner;
    private final WheelDateDialog dialog;

    DialogCancelListener(BirthdayClickListener owner, WheelDateDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // An empty selectedDate leaves the birthday text as it was, so the field is overwritten
        // only with a non-empty value.
        if (!"".equals(this.dialog.selectedDate)) {
            owner.activity.birthdayText.setText(this.dialog.selectedDate);
        }
    }
}
