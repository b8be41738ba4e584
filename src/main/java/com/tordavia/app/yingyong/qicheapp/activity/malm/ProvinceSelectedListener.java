/*
 * First step of the area chain on AreaChoiceActivity. Picking a province stores its index and
 * name, fills the city spinner from provinceItems at that index, and attaches a
 * CitySelectedListener, which in turn fills the districts.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.tordavia.app.yingyong.qicheapp.R;

class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
    final AreaChoiceActivity activity;

    ProvinceSelectedListener(final AreaChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // provinceIndex is an Integer that CitySelectedListener switches on, so it must be set
        // here before any city is chosen.
        activity.provinceIndex = activity.provinceSpinner.getSelectedItemPosition();
        activity.provinceName = activity.provinceSpinner.getSelectedItem().toString();
        activity.citySpinner = (Spinner) activity.findViewById(R.id.city_spinner);
        Log.v("test", "province: " + activity.provinceSpinner.getSelectedItem()
                .toString() + activity.provinceIndex.toString());
        activity.districtSpinner = (Spinner) activity.findViewById(R.id.county_spinner);
        activity.citySpinner = (Spinner) activity.findViewById(R.id.city_spinner);

        // The index is used directly, so provinceItems must hold one city list per province row,
        // in spinner order.
        activity.setupSpinner(activity.citySpinner, activity.cityAdapter, activity.provinceItems[activity.provinceIndex.intValue()]);
        // A new CitySelectedListener replaces the old one each time the province changes.
        activity.citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onNothingSelected(AdapterView parent) {
    }

}
