/*
 * Second step of the province, city and district chain on AreaChoiceActivity. When a city is
 * picked, it stores the city's index and name on the activity. It then picks the district array of
 * the province chosen earlier, fills the district spinner from that array's entry for the city,
 * and hangs a CountySelectedListener on the district spinner. All state lives in activity fields
 * reached through the ProvinceSelectedListener that created this object, so provinceIndex must be
 * set by that listener before a city is selected.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.tordavia.app.yingyong.qicheapp.R;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * This is the path to the shared activity; CountySelectedListener reaches the activity through
     * it as cityListener.provinceListener.
     */
    final ProvinceSelectedListener provinceListener;

    CitySelectedListener(final ProvinceSelectedListener provinceListener) {
        this.provinceListener = provinceListener;
    }

    /**
     * Runs on each city selection, rewriting cityIndex and cityName and then rebuilding the
     * district list for that city.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The index comes from the spinner and is stored as an Integer; below, it indexes the
        // chosen province's district array.
        provinceListener.activity.cityIndex = provinceListener.activity.citySpinner.getSelectedItemPosition();
        provinceListener.activity.cityName = provinceListener.activity.citySpinner.getSelectedItem().toString();
        // The log under tag "test" joins name and index with no separator, so a city at index 3
        // logs as "city: <name>3".
        Log.v("test", "city: " + provinceListener.activity.citySpinner.getSelectedItem().toString() + provinceListener.activity.cityIndex.toString());
        // Looked up again on each selection, so the field points at the layout's county spinner
        // before it is filled.
        provinceListener.activity.districtSpinner = (Spinner) provinceListener.activity.findViewById(R.id.county_spinner);
        // provinceIndex is unboxed for the switch. Each case number must equal that province's
        // position in the province spinner, the same position ProvinceSelectedListener uses for
        // provinceItems.
        switch (provinceListener.activity.provinceIndex) {
            case 0:
                // This rule holds for every case: the named array has one district list per city
                // in provinceItems[provinceIndex], in the same order, because cityIndex indexes
                // both. For example, provinceIndex 0 with cityIndex 2 fills the spinner with
                // beijingCities[2].
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.beijingCities[provinceListener.activity.cityIndex]);
                break;
            case 1:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.tianjinCities[provinceListener.activity.cityIndex]);
                break;
            case 2:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.hebeiCities[provinceListener.activity.cityIndex]);
                break;
            case 3:
                // Case 3 uses shanxiCities and case 26 uses shaanxiCities; the names differ by one
                // letter, so swapping them still compiles but shows another province's districts.
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.shanxiCities[provinceListener.activity.cityIndex]);
                break;
            case 4:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.neimengguCities[provinceListener.activity.cityIndex]);
                break;
            case 5:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.liaoningCities[provinceListener.activity.cityIndex]);
                break;
            case 6:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.jilinCities[provinceListener.activity.cityIndex]);
                break;
            case 7:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.heilongjiangCities[provinceListener.activity.cityIndex]);
                break;
            case 8:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.shanghaiCities[provinceListener.activity.cityIndex]);
                break;
            case 9:
                // Adding or reordering provinces means changing the province spinner's order and
                // these case numbers together, since only position links them.
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.jiangsuCities[provinceListener.activity.cityIndex]);
                break;
            case 10:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.zhejiangCities[provinceListener.activity.cityIndex]);
                break;
            case 11:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.anhuiCities[provinceListener.activity.cityIndex]);
                break;
            case 12:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.fujianCities[provinceListener.activity.cityIndex]);
                break;
            case 13:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.jiangxiCities[provinceListener.activity.cityIndex]);
                break;
            case 14:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.shandongCities[provinceListener.activity.cityIndex]);
                break;
            case 15:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.henanCities[provinceListener.activity.cityIndex]);
                break;
            case 16:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.hubeiCities[provinceListener.activity.cityIndex]);
                break;
            case 17:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.hunanCities[provinceListener.activity.cityIndex]);
                break;
            case 18:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.guangdongCities[provinceListener.activity.cityIndex]);
                break;
            case 19:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.guangxiCities[provinceListener.activity.cityIndex]);
                break;
            case 20:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.hainanCities[provinceListener.activity.cityIndex]);
                break;
            case 21:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.chongqingCities[provinceListener.activity.cityIndex]);
                break;
            case 22:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.sichuanCities[provinceListener.activity.cityIndex]);
                break;
            case 23:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.guizhouCities[provinceListener.activity.cityIndex]);
                break;
            case 24:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.yunnanCities[provinceListener.activity.cityIndex]);
                break;
            case 25:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.xizangCities[provinceListener.activity.cityIndex]);
                break;
            case 26:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.shaanxiCities[provinceListener.activity.cityIndex]);
                break;
            case 27:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.gansuCities[provinceListener.activity.cityIndex]);
                break;
            case 28:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.qinghaiCities[provinceListener.activity.cityIndex]);
                break;
            case 29:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.ningxiaCities[provinceListener.activity.cityIndex]);
                break;
            case 30:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.xinjiangCities[provinceListener.activity.cityIndex]);
                break;
            case 31:
                // Cases 31 to 33 end the list, so provinceIndex above 33 matches no case.
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.hongKongCities[provinceListener.activity.cityIndex]);
                break;
            case 32:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.macauCities[provinceListener.activity.cityIndex]);
                break;
            case 33:
                provinceListener.activity.setupSpinner(provinceListener.activity.districtSpinner, provinceListener.activity.districtAdapter, provinceListener.activity.taiwanCities[provinceListener.activity.cityIndex]);
                break;
            // With an index outside 0 to 33 no array is applied and the district spinner keeps its
            // earlier contents, but the listener below is still attached.
            default:
                break;
        }
        // A fresh CountySelectedListener replaces the previous one on each city change; it
        // receives this listener so it can reach the activity.
        provinceListener.activity.districtSpinner.setOnItemSelectedListener(new CountySelectedListener(this));
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onNothingSelected(AdapterView parent) {
    }

}
