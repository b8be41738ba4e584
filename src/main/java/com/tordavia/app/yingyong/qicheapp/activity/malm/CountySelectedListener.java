/*
 * Last step of the area chain: each district selection copies the district spinner's selected text
 * into the activity's districtName, reached through the city and province listeners.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;
import android.widget.AdapterView;

class CountySelectedListener implements AdapterView.OnItemSelectedListener {
    final CitySelectedListener cityListener;

    CountySelectedListener(final CitySelectedListener cityListener) {
        this.cityListener = cityListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The name is kept rather than the index; ConfirmClickListener returns it as "county".
        cityListener.provinceListener.activity.districtName = cityListener.provinceListener.activity.districtSpinner.getSelectedItem().toString();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
