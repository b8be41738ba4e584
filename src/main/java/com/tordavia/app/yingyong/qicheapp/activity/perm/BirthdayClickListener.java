/*
 * Opens a wheel date picker seeded with the activity's current birthday text. It then attaches a
 * cancel listener that copies the picked date back into that text.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.calendar.WheelDateDialog;

class BirthdayClickListener implements View.OnClickListener {
    final UsersetDetailActivity activity;
    BirthdayClickListener(UsersetDetailActivity activity){
        this.activity= activity;
    }
    @Override
    public void onClick(View v) {
        WheelDateDialog wheelDateDialog = new WheelDateDialog(activity,activity.birthdayText.getText().toString());
        wheelDateDialog.show();
        // The cancel listener is attached after show(). It holds this listener so it can reach the
        // activity's birthdayText.
        wheelDateDialog.setOnCancelListener(new DialogCancelListener(this,wheelDateDialog));
    }
}
