/*
 * Lets the user choose a province, city and district. onCreate fills only the province spinner;
 * ProvinceSelectedListener and the listeners after it fill the later spinners from the tables
 * below and record the choices, and ConfirmClickListener returns them. Each table holds resource
 * ids in the same order as the resource names they follow, so adding or moving an area means
 * changing the resource array and the matching table together.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;

/**
 * Picks province, city and district with three chained spinners; confirm returns the three names.
 * provinceItems[i] is the city list of province i; each xxxCities[j] is the district list of city
 * j of that province (arrays_mall1_area.xml).
 */
public class AreaChoiceActivity extends BaseActivity {
	/**
	 * Integer rather than int, so it can stay null until a province is chosen.
	 */
	Integer provinceIndex;
	/**
	 * Index of the chosen city within the current province's list, also null until it is set.
	 */
	Integer cityIndex;
	/**
	 * The names of the current choice, which are what confirm hands back.
	 */
	String provinceName;
	String cityName;
	String districtName;
	Spinner provinceSpinner;
	Spinner citySpinner;
	Spinner districtSpinner;
	ArrayAdapter<CharSequence> provinceAdapter;
	ArrayAdapter<CharSequence> cityAdapter;
	ArrayAdapter<CharSequence> districtAdapter;
	/**
	 * 34 entries, index 0 to 33, one for each name in R.array.area_province in the same order;
	 * entry i is the city list area_city_i.
	 */
	int[] provinceItems = {R.array.area_city_0, R.array.area_city_1, R.array.area_city_2, R.array.area_city_3, R.array.area_city_4, R.array.area_city_5, R.array.area_city_6, R.array.area_city_7, R.array.area_city_8, R.array.area_city_9, R.array.area_city_10, R.array.area_city_11, R.array.area_city_12, R.array.area_city_13, R.array.area_city_14, R.array.area_city_15, R.array.area_city_16, R.array.area_city_17, R.array.area_city_18, R.array.area_city_19, R.array.area_city_20, R.array.area_city_21, R.array.area_city_22, R.array.area_city_23, R.array.area_city_24, R.array.area_city_25, R.array.area_city_26, R.array.area_city_27, R.array.area_city_28, R.array.area_city_29, R.array.area_city_30, R.array.area_city_31, R.array.area_city_32, R.array.area_city_33};
	/**
	 * Province index 0 has a single city entry, whose district list is area_county_0_0.
	 */
	int[] beijingCities = {R.array.area_county_0_0};
	/**
	 * Province index 1 also has one city entry, pointing to area_county_1_0.
	 */
	int[] tianjinCities = {R.array.area_county_1_0};
	/**
	 * Province index 2: 11 district lists, one for each city 0 to 10 of area_city_2, in that
	 * order.
	 */
	int[] hebeiCities = {R.array.area_county_2_0, R.array.area_county_2_1, R.array.area_county_2_2, R.array.area_county_2_3, R.array.area_county_2_4, R.array.area_county_2_5, R.array.area_county_2_6, R.array.area_county_2_7, R.array.area_county_2_8, R.array.area_county_2_9, R.array.area_county_2_10};
	/**
	 * Province index 3: 11 district lists, so area_city_3 needs exactly 11 cities.
	 */
	int[] shanxiCities = {R.array.area_county_3_0, R.array.area_county_3_1, R.array.area_county_3_2, R.array.area_county_3_3, R.array.area_county_3_4, R.array.area_county_3_5, R.array.area_county_3_6, R.array.area_county_3_7, R.array.area_county_3_8, R.array.area_county_3_9, R.array.area_county_3_10};
	/**
	 * Province index 4: 12 district lists, for cities 0 to 11.
	 */
	int[] neimengguCities = {R.array.area_county_4_0, R.array.area_county_4_1, R.array.area_county_4_2, R.array.area_county_4_3, R.array.area_county_4_4, R.array.area_county_4_5, R.array.area_county_4_6, R.array.area_county_4_7, R.array.area_county_4_8, R.array.area_county_4_9, R.array.area_county_4_10, R.array.area_county_4_11};
	/**
	 * Province index 5: 14 district lists, for cities 0 to 13 of area_city_5.
	 */
	int[] liaoningCities = {R.array.area_county_5_0, R.array.area_county_5_1, R.array.area_county_5_2, R.array.area_county_5_3, R.array.area_county_5_4, R.array.area_county_5_5, R.array.area_county_5_6, R.array.area_county_5_7, R.array.area_county_5_8, R.array.area_county_5_9, R.array.area_county_5_10, R.array.area_county_5_11, R.array.area_county_5_12, R.array.area_county_5_13};
	/**
	 * Province index 6: 9 district lists, for cities 0 to 8.
	 */
	int[] jilinCities = {R.array.area_county_6_0, R.array.area_county_6_1, R.array.area_county_6_2, R.array.area_county_6_3, R.array.area_county_6_4, R.array.area_county_6_5, R.array.area_county_6_6, R.array.area_county_6_7, R.array.area_county_6_8};
	/**
	 * Province index 7: 13 district lists, for cities 0 to 12.
	 */
	int[] heilongjiangCities = {R.array.area_county_7_0, R.array.area_county_7_1, R.array.area_county_7_2, R.array.area_county_7_3, R.array.area_county_7_4, R.array.area_county_7_5, R.array.area_county_7_6, R.array.area_county_7_7, R.array.area_county_7_8, R.array.area_county_7_9, R.array.area_county_7_10, R.array.area_county_7_11, R.array.area_county_7_12};
	/**
	 * Province index 8 has one city entry, whose only district list is area_county_8_0.
	 */
	int[] shanghaiCities = {R.array.area_county_8_0};
	/**
	 * Province index 9: 13 district lists, for cities 0 to 12 of area_city_9.
	 */
	int[] jiangsuCities = {R.array.area_county_9_0, R.array.area_county_9_1, R.array.area_county_9_2, R.array.area_county_9_3, R.array.area_county_9_4, R.array.area_county_9_5, R.array.area_county_9_6, R.array.area_county_9_7, R.array.area_county_9_8, R.array.area_county_9_9, R.array.area_county_9_10, R.array.area_county_9_11, R.array.area_county_9_12};
	/**
	 * Province index 10: 11 district lists, for cities 0 to 10.
	 */
	int[] zhejiangCities = {R.array.area_county_10_0, R.array.area_county_10_1, R.array.area_county_10_2, R.array.area_county_10_3, R.array.area_county_10_4, R.array.area_county_10_5, R.array.area_county_10_6, R.array.area_county_10_7, R.array.area_county_10_8, R.array.area_county_10_9, R.array.area_county_10_10};
	/**
	 * Province index 11: 16 district lists, for cities 0 to 15.
	 */
	int[] anhuiCities = {R.array.area_county_11_0, R.array.area_county_11_1, R.array.area_county_11_2, R.array.area_county_11_3, R.array.area_county_11_4, R.array.area_county_11_5, R.array.area_county_11_6, R.array.area_county_11_7, R.array.area_county_11_8, R.array.area_county_11_9, R.array.area_county_11_10, R.array.area_county_11_11, R.array.area_county_11_12, R.array.area_county_11_13, R.array.area_county_11_14, R.array.area_county_11_15};
	/**
	 * Province index 12: 9 district lists, for cities 0 to 8.
	 */
	int[] fujianCities = {R.array.area_county_12_0, R.array.area_county_12_1, R.array.area_county_12_2, R.array.area_county_12_3, R.array.area_county_12_4, R.array.area_county_12_5, R.array.area_county_12_6, R.array.area_county_12_7, R.array.area_county_12_8};
	/**
	 * Province index 13: 11 district lists, for cities 0 to 10.
	 */
	int[] jiangxiCities = {R.array.area_county_13_0, R.array.area_county_13_1, R.array.area_county_13_2, R.array.area_county_13_3, R.array.area_county_13_4, R.array.area_county_13_5, R.array.area_county_13_6, R.array.area_county_13_7, R.array.area_county_13_8, R.array.area_county_13_9, R.array.area_county_13_10};
	/**
	 * Province index 14: 16 district lists, for cities 0 to 15 of area_city_14.
	 */
	int[] shandongCities = {R.array.area_county_14_0, R.array.area_county_14_1, R.array.area_county_14_2, R.array.area_county_14_3, R.array.area_county_14_4, R.array.area_county_14_5, R.array.area_county_14_6, R.array.area_county_14_7, R.array.area_county_14_8, R.array.area_county_14_9, R.array.area_county_14_10, R.array.area_county_14_11, R.array.area_county_14_12, R.array.area_county_14_13, R.array.area_county_14_14, R.array.area_county_14_15};
	/**
	 * Province index 15: 18 district lists, the most of any table, for cities 0 to 17.
	 */
	int[] henanCities = {R.array.area_county_15_0, R.array.area_county_15_1, R.array.area_county_15_2, R.array.area_county_15_3, R.array.area_county_15_4, R.array.area_county_15_5, R.array.area_county_15_6, R.array.area_county_15_7, R.array.area_county_15_8, R.array.area_county_15_9, R.array.area_county_15_10, R.array.area_county_15_11, R.array.area_county_15_12, R.array.area_county_15_13, R.array.area_county_15_14, R.array.area_county_15_15, R.array.area_county_15_16, R.array.area_county_15_17};
	/**
	 * Province index 16: 14 district lists, for cities 0 to 13.
	 */
	int[] hubeiCities = {R.array.area_county_16_0, R.array.area_county_16_1, R.array.area_county_16_2, R.array.area_county_16_3, R.array.area_county_16_4, R.array.area_county_16_5, R.array.area_county_16_6, R.array.area_county_16_7, R.array.area_county_16_8, R.array.area_county_16_9, R.array.area_county_16_10, R.array.area_county_16_11, R.array.area_county_16_12, R.array.area_county_16_13};
	/**
	 * Province index 17: 14 district lists, for cities 0 to 13.
	 */
	int[] hunanCities = {R.array.area_county_17_0, R.array.area_county_17_1, R.array.area_county_17_2, R.array.area_county_17_3, R.array.area_county_17_4, R.array.area_county_17_5, R.array.area_county_17_6, R.array.area_county_17_7, R.array.area_county_17_8, R.array.area_county_17_9, R.array.area_county_17_10, R.array.area_county_17_11, R.array.area_county_17_12, R.array.area_county_17_13};
	/**
	 * Province index 18: 21 district lists, for cities 0 to 20 of area_city_18.
	 */
	int[] guangdongCities = {R.array.area_county_18_0, R.array.area_county_18_1, R.array.area_county_18_2, R.array.area_county_18_3, R.array.area_county_18_4, R.array.area_county_18_5, R.array.area_county_18_6, R.array.area_county_18_7, R.array.area_county_18_8, R.array.area_county_18_9, R.array.area_county_18_10, R.array.area_county_18_11, R.array.area_county_18_12, R.array.area_county_18_13, R.array.area_county_18_14, R.array.area_county_18_15, R.array.area_county_18_16, R.array.area_county_18_17, R.array.area_county_18_18, R.array.area_county_18_19, R.array.area_county_18_20};
	/**
	 * Province index 19: 14 district lists, for cities 0 to 13.
	 */
	int[] guangxiCities = {R.array.area_county_19_0, R.array.area_county_19_1, R.array.area_county_19_2, R.array.area_county_19_3, R.array.area_county_19_4, R.array.area_county_19_5, R.array.area_county_19_6, R.array.area_county_19_7, R.array.area_county_19_8, R.array.area_county_19_9, R.array.area_county_19_10, R.array.area_county_19_11, R.array.area_county_19_12, R.array.area_county_19_13};
	/**
	 * Province index 20: 5 district lists, for cities 0 to 4.
	 */
	int[] hainanCities = {R.array.area_county_20_0, R.array.area_county_20_1, R.array.area_county_20_2, R.array.area_county_20_3, R.array.area_county_20_4};
	/**
	 * Province index 21: 2 district lists, for cities 0 and 1.
	 */
	int[] chongqingCities = {R.array.area_county_21_0, R.array.area_county_21_1};
	/**
	 * Province index 22: 21 district lists, for cities 0 to 20.
	 */
	int[] sichuanCities = {R.array.area_county_22_0, R.array.area_county_22_1, R.array.area_county_22_2, R.array.area_county_22_3, R.array.area_county_22_4, R.array.area_county_22_5, R.array.area_county_22_6, R.array.area_county_22_7, R.array.area_county_22_8, R.array.area_county_22_9, R.array.area_county_22_10, R.array.area_county_22_11, R.array.area_county_22_12, R.array.area_county_22_13, R.array.area_county_22_14, R.array.area_county_22_15, R.array.area_county_22_16, R.array.area_county_22_17, R.array.area_county_22_18, R.array.area_county_22_19, R.array.area_county_22_20};
	/**
	 * Province index 23: 9 district lists, for cities 0 to 8.
	 */
	int[] guizhouCities = {R.array.area_county_23_0, R.array.area_county_23_1, R.array.area_county_23_2, R.array.area_county_23_3, R.array.area_county_23_4, R.array.area_county_23_5, R.array.area_county_23_6, R.array.area_county_23_7, R.array.area_county_23_8};
	/**
	 * Province index 24: 16 district lists, for cities 0 to 15.
	 */
	int[] yunnanCities = {R.array.area_county_24_0, R.array.area_county_24_1, R.array.area_county_24_2, R.array.area_county_24_3, R.array.area_county_24_4, R.array.area_county_24_5, R.array.area_county_24_6, R.array.area_county_24_7, R.array.area_county_24_8, R.array.area_county_24_9, R.array.area_county_24_10, R.array.area_county_24_11, R.array.area_county_24_12, R.array.area_county_24_13, R.array.area_county_24_14, R.array.area_county_24_15};
	/**
	 * Province index 25: 7 district lists, for cities 0 to 6.
	 */
	int[] xizangCities = {R.array.area_county_25_0, R.array.area_county_25_1, R.array.area_county_25_2, R.array.area_county_25_3, R.array.area_county_25_4, R.array.area_county_25_5, R.array.area_county_25_6};
	/**
	 * Province index 26: 10 district lists, for cities 0 to 9.
	 */
	int[] shaanxiCities = {R.array.area_county_26_0, R.array.area_county_26_1, R.array.area_county_26_2, R.array.area_county_26_3, R.array.area_county_26_4, R.array.area_county_26_5, R.array.area_county_26_6, R.array.area_county_26_7, R.array.area_county_26_8, R.array.area_county_26_9};
	/**
	 * Province index 27: 14 district lists, for cities 0 to 13.
	 */
	int[] gansuCities = {R.array.area_county_27_0, R.array.area_county_27_1, R.array.area_county_27_2, R.array.area_county_27_3, R.array.area_county_27_4, R.array.area_county_27_5, R.array.area_county_27_6, R.array.area_county_27_7, R.array.area_county_27_8, R.array.area_county_27_9, R.array.area_county_27_10, R.array.area_county_27_11, R.array.area_county_27_12, R.array.area_county_27_13};
	/**
	 * Province index 28: 8 district lists, for cities 0 to 7.
	 */
	int[] qinghaiCities = {R.array.area_county_28_0, R.array.area_county_28_1, R.array.area_county_28_2, R.array.area_county_28_3, R.array.area_county_28_4, R.array.area_county_28_5, R.array.area_county_28_6, R.array.area_county_28_7};
	/**
	 * Province index 29: 5 district lists, for cities 0 to 4.
	 */
	int[] ningxiaCities = {R.array.area_county_29_0, R.array.area_county_29_1, R.array.area_county_29_2, R.array.area_county_29_3, R.array.area_county_29_4};
	/**
	 * Province index 30: 15 district lists, for cities 0 to 14.
	 */
	int[] xinjiangCities = {R.array.area_county_30_0, R.array.area_county_30_1, R.array.area_county_30_2, R.array.area_county_30_3, R.array.area_county_30_4, R.array.area_county_30_5, R.array.area_county_30_6, R.array.area_county_30_7, R.array.area_county_30_8, R.array.area_county_30_9, R.array.area_county_30_10, R.array.area_county_30_11, R.array.area_county_30_12, R.array.area_county_30_13, R.array.area_county_30_14};
	/**
	 * Province index 31 has one city entry, pointing to area_county_31_0.
	 */
	int[] hongKongCities = {R.array.area_county_31_0};
	/**
	 * Province index 32 has one city entry, pointing to area_county_32_0.
	 */
	int[] macauCities = {R.array.area_county_32_0};
	/**
	 * Province index 33, the last entry of provinceItems: 7 district lists, for cities 0 to 6.
	 */
	int[] taiwanCities = {R.array.area_county_33_0, R.array.area_county_33_1, R.array.area_county_33_2, R.array.area_county_33_3, R.array.area_county_33_4, R.array.area_county_33_5, R.array.area_county_33_6};

	/** Fills the spinner with the names of the string array arrayId. */
	void setupSpinner(Spinner spinner, ArrayAdapter<CharSequence> adapter, int arrayId) {
		// The names come straight from the resource array and use the platform's stock spinner
		// item and drop-down layouts.
		adapter = ArrayAdapter.createFromResource(this, arrayId, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Setting an adapter makes the spinner select item 0, and it reports that selection to its
		// listener once laid out.
		spinner.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.area_choice);
		provinceSpinner = (Spinner) findViewById(R.id.province_spinner);
		setupSpinner(provinceSpinner, provinceAdapter, R.array.area_province);
		// The listener is set after the adapter, and the spinner still reports its first selection
		// of item 0 at layout, so the city spinner fills without a tap.
		provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
		// ConfirmClickListener reads the activity's fields when it is clicked, so it returns
		// whatever the spinners have chosen at that moment.
		findViewById(R.id.area_ok_bt).setOnClickListener(new ConfirmClickListener(this));
	}
}
