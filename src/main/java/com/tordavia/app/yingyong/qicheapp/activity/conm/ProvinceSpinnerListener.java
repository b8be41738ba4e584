/*
 * On a province choice, finds that province by name and rebuilds the city name array and city
 * adapter from its cities. It then makes the first city current and shows the city spinner at that
 * city.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * 省份spinner选择监听，根据省份获取城市信息
 */

class ProvinceSpinnerListener implements OnItemSelectedListener {
	final WeiZhangActivity activity;

	ProvinceSpinnerListener(WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		for (int i = 0; i < activity.provinces.size(); i++) {
			if (activity.provinces.get(i).getProvince()
					.equals(activity.provinceNames[position])) {
				activity.province = activity.provinces.get(i);
				// cityNames is rebuilt in the province's city order, so CitySpinnerListener's
				// positions index this array.
				activity.cityNames = new String[activity.provinces.get(i)
						.getCitys().size()];
				for (int j = 0; j < activity.provinces.get(i).getCitys().size(); j++) {
					activity.cityNames[j] = activity.provinces.get(i)
							.getCitys().get(j).city_name;
				}
				// The first city becomes current straight away, matching the setSelection(0)
				// below.
				activity.city = activity.provinces.get(i).getCitys().get(0);
				activity.updateLayoutVisibility(activity.city);
				break;
			}
		}
		// If no province name matches, the adapter is rebuilt from the previous cityNames.
		activity.cityAdapter = new ArrayAdapter<String>(activity, R.layout.spinneritems,R.id.sp_items,activity.cityNames);
		activity.citySpinner.setAdapter(activity.cityAdapter);
		activity.citySpinner.setVisibility(View.VISIBLE);
		activity.citySpinner.setSelection(0);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
