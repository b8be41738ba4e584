/*
 * Shows a gender popup directly below the tapped view, built from the activity's genderOptions and
 * writing the choice into genderText.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.view.View;

class GenderClickListener implements View.OnClickListener {
    final UsersetDetailActivity activity;
    GenderClickListener(UsersetDetailActivity activity){
        this.activity= activity;
    }
    @Override
    public void onClick(View v) {
        activity.createGenderPopup(activity, v,  activity.genderOptions,  activity.genderText)
                .showAsDropDown(v, 0, 0);

    }
}
