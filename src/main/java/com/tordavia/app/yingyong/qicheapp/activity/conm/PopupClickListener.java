/*
 * Opens the owner screen's gender dropdown: each click builds a popup from the activity's gender
 * options and label, then shows it right under the tapped view.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;

class PopupClickListener implements View.OnClickListener {
    final CarOnwerActivity activity;

    PopupClickListener(CarOnwerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createGenderPopup(activity, v, activity.genderOptions,
                activity.genderText).showAsDropDown(v, 0, 0);
    }
}
