/*
 * Returns the picked area to the caller: the province, city and county names last stored by the
 * spinner listeners go into extras "province", "city" and "county" with RESULT_OK, and the screen
 * closes.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final AreaChoiceActivity activity;

    ConfirmClickListener(final AreaChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();

        data.putExtra("province", activity.provinceName);
        data.putExtra("city", activity.cityName);
        data.putExtra("county", activity.districtName);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
