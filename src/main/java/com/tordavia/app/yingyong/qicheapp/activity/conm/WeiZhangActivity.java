/*
 * Traffic violation query screen: the user picks a province, city and plate type from spinners,
 * types plate, frame, engine and registration numbers, and submits. The province/city list and the
 * plate-type list come from JSON cached in AppPrefs when the cached string is non-empty; otherwise
 * they are requested through ViolationApi with provinceCallback or carTypeCallback. loadProvinces
 * and loadCarTypes turn that JSON into spinner adapters and send a new request when the JSON
 * cannot be used. Spinner listeners are attached after the initial loads, and onClick sends the
 * query with the current city and selectedCarType through queryCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.ViolationApi;
import com.tordavia.app.yingyong.qicheapp.bean.weizhang.CarType;
import com.tordavia.app.yingyong.qicheapp.bean.weizhang.WeiZhanNeiQian;
import com.tordavia.app.yingyong.qicheapp.bean.weizhang.WeiZhang;
import com.tordavia.app.yingyong.qicheapp.bean.weizhang.WeiZhangCS;
import com.tordavia.app.yingyong.qicheapp.bean.weizhang.WeiZhangSF;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.JsonUtils;
import com.tordavia.app.yingyong.qicheapp.view.CustomProgressBarDialog;

import java.util.ArrayList;
import java.util.Map;

public class WeiZhangActivity extends BaseActivity {
	/**
	 * Shared by the fallback requests; created in onCreate and created again on demand if null.
	 */
	private ViolationApi requestHelper;

	public Spinner provinceSpinner;

	public Spinner citySpinner;

	public Spinner carTypeSpinner;

	public EditText plateNumberEdit;

	public EditText frameNumberEdit;
	public EditText registNumberEdit;
	public EditText engineNumberEdit;

	public Button queryButton;

	public HttpCallback provinceCallback;

	public HttpCallback carTypeCallback;

	public HttpCallback queryCallback;

	public ArrayAdapter<String> provinceAdapter;

	// 适配城市名
	public ArrayAdapter<String> cityAdapter;

	// 车型
	public ArrayAdapter<String> carTypeAdapter;

	/**
	 * Shows or hides the engine, registration and frame-number rows from the selected city's
	 * flags. A flag of exactly "0" hides its row and any other value shows it. initViews must have
	 * bound the layouts first.
	 */
	public void updateLayoutVisibility(WeiZhangCS selectedCity) {
		if (selectedCity.getEngine().equals("0")) {
			engineLayout.setVisibility(View.GONE);
		} else {
			engineLayout.setVisibility(View.VISIBLE);
		}

		if (selectedCity.getRegist().equals("0")) {

			registLayout.setVisibility(View.GONE);
		} else {
			registLayout.setVisibility(View.VISIBLE);
		}

		if (selectedCity.getClassa().equals("0")) {
			classLayout.setVisibility(View.GONE);
		} else {
			classLayout.setVisibility(View.VISIBLE);
		}
	}

	// 进度条
	CustomProgressBarDialog progressDialog;

	// 加载省份的数据
	public void loadProvinces(String provinceJson) {
		// The JSON is read as a map from province code to a nested JSON string. A null map means
		// it could not be used, so the else branch shows the loading indicator, requests the list
		// again and returns.
		Map<String, String> provinceMap = JsonUtils.parseStringMap(provinceJson);

		if (provinceMap != null) {
			// Each entry becomes a WeiZhangSF with the key as its code, plus the province name and
			// city list parsed from the value. Entries are appended to provinces, which this
			// method does not clear, so a second call adds to the earlier entries.
			for (Map.Entry<String, String> entry : provinceMap.entrySet()) {
				Object key = entry.getKey();
				Object val = entry.getValue();
				WeiZhangSF provinceItem = new WeiZhangSF();
				provinceItem.setCode(key.toString());
				WeiZhanNeiQian provinceData = JSON.parseObject(val.toString(),
						WeiZhanNeiQian.class);
				provinceItem.setProvince(provinceData.getProvince());
				provinceItem.setCitys(provinceData.getCitys());
				provinces.add(provinceItem);
			}

			// 适配省份名
			provinceNames = new String[provinces.size()];

			for (int i = 0; i < provinces.size(); i++) {
				provinceNames[i] = provinces.get(i).getProvince();
			}

			provinceAdapter = new ArrayAdapter<String>(this,
					R.layout.spinneritems, R.id.sp_items, provinceNames);
			provinceSpinner.setAdapter(provinceAdapter);
			provinceSpinner.setVisibility(View.VISIBLE);
			provinceSpinner.setSelection(0);

			int selectedPosition = provinceSpinner.getSelectedItemPosition();

			// The first province becomes the default and its cities fill cityNames. With no
			// provinces, cityNames keeps whatever value it already had.
			if (0 < provinces.size()) {
				if (provinces.get(0).getProvince().equals(provinceNames[selectedPosition])) {
				}
				province = provinces.get(0);

				cityNames = new String[provinces.get(0).getCitys().size()];
				for (int i = 0; i < provinces.get(0).getCitys().size(); i++) {
					cityNames[i] = provinces.get(0).getCitys().get(i).city_name;

				}
			}

			cityAdapter = new ArrayAdapter<String>(this,
					R.layout.spinneritems, R.id.sp_items, cityNames);
			citySpinner.setAdapter(cityAdapter);
			citySpinner.setVisibility(View.VISIBLE);
			citySpinner.setSelection(0);

		} else {
			requestHelper = requestHelper == null ? new ViolationApi()
					: requestHelper;
			ReqParam param = new ReqParam();
			showLoading(R.string.conm_jiazaizhong);
			requestHelper.getCities(this, param, provinceCallback);
			return;
		}
	}

	// 初始化控件
	public void initViews() {
		// Must run after setContentView. The query button sends its clicks to onClick, and the
		// four row layouts are bound for updateLayoutVisibility.
		provinceSpinner = (Spinner) findViewById(R.id.shenfeng);
		citySpinner = (Spinner) findViewById(R.id.diqu);
		carTypeSpinner = (Spinner) findViewById(R.id.cllx);
		plateNumberEdit = (EditText) findViewById(R.id.cphm);
		frameNumberEdit = (EditText) findViewById(R.id.cjhm);
		registNumberEdit = (EditText) findViewById(R.id.cldj);
		queryButton = (Button) findViewById(R.id.chaxun);

		queryButton.setOnClickListener(this);

		engineNumberEdit = (EditText) findViewById(R.id.fdjhm);

		plateLayout = (LinearLayout) findViewById(R.id.cpham_ll);
		classLayout = (LinearLayout) findViewById(R.id.cjham_ll);
		engineLayout = (LinearLayout) findViewById(R.id.fdjham_ll);
		registLayout = (LinearLayout) findViewById(R.id.djzham_ll);
	}

	// 加载车型的数据
	public void loadCarTypes(String carTypeJson) {
		// A parse exception starts a new plate-type request and ends the method. A null result, or
		// a resultcode other than success, leaves the spinner unchanged.
		WeiZhang weizhang = null;
		try {
			weizhang = JSON.parseObject(carTypeJson, WeiZhang.class);

		} catch (Exception e) {
			// 如果json数据无法解析则重新从后台获取
			requestHelper = requestHelper == null ? new ViolationApi()
					: requestHelper;
			ReqParam param = new ReqParam();
			requestHelper.getPlateTypes(this, param, carTypeCallback);
			return;
		}
		if (weizhang != null && weizhang.getResultcode().equals(HouTaiConstants.RESULTCODE_SUCCESS)) {

			// result holds a JSON array of CarType. Each name fills the spinner at the same index,
			// and the first type becomes the default selection, so an empty array makes get(0)
			// throw.
			carTypes = (ArrayList<CarType>) JSON.parseArray(
					weizhang.getResult(), CarType.class);

			carTypeNames = new String[carTypes.size()];

			for (int i = 0; i < carTypes.size(); i++) {
				carTypeNames[i] = carTypes.get(i).getCar();
			}

			carTypeAdapter = new ArrayAdapter<String>(this,
					R.layout.spinneritems, R.id.sp_items, carTypeNames);
			carTypeSpinner.setAdapter(carTypeAdapter);
			carTypeSpinner.setVisibility(View.VISIBLE);
			carTypeSpinner.setSelection(0);

			selectedCarType = carTypes.get(0);

		}
	}

	@Override
	public void onClick(View v) {
		// BaseActivity's handling runs before the query case.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.chaxun:
			// Both a city and a plate type must be held. The request sends the city code, the
			// plate text as hphm and the plate type id as hpzl. It also sends the engine, frame
			// (classno) and registration text as typed, including rows that updateLayoutVisibility
			// has hidden.
			if (city != null && selectedCarType != null) {
				// Each query gets a new ViolationApi; this local shadows the field of the same
				// name.
				ViolationApi requestHelper = new ViolationApi();
				ReqParam param = new ReqParam();
				param.addParam("city", city.getCity_code());
				param.addParam("hphm", plateNumberEdit.getText().toString());
				param.addParam("hpzl", selectedCarType.getId());

				param.addParam("engineno", engineNumberEdit.getText()
						.toString());

				param.addParam("classno", frameNumberEdit.getText().toString());
				param.addParam("registno", registNumberEdit.getText()
						.toString());

				requestHelper.queryViolation(this, param, queryCallback);
			} else {
				Toast.makeText(this, "城市或车牌型号获取失败", Toast.LENGTH_SHORT).show();
			}
			break;

		}
	}

	public ArrayList<WeiZhangSF> provinces = new ArrayList<WeiZhangSF>();

	WeiZhangSF province;// 省份对象

	public ArrayList<CarType> carTypes = new ArrayList<CarType>();

	CarType selectedCarType;

	private String[] carTypeNames;

	/**
	 * Set to true when the data came from the AppPrefs cache rather than a request.
	 */
	boolean provinceLoaded = false;
	boolean carTypeLoaded = false;

	private LinearLayout classLayout;// 车架布局

	private LinearLayout engineLayout;// 发动机布局

	private LinearLayout registLayout;// 车辆注册布局

	private LinearLayout plateLayout;// 车牌布局

	String[] provinceNames;

	WeiZhangCS city;// 普通城市的对象

	String[] cityNames;// 普通城市名称的集合

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conm_weizhang);
		initViews();
		progressDialog = new CustomProgressBarDialog(this);
		provinceCallback = new ProvinceCallback(this);
		carTypeCallback = new CarTypeCallback(this);
		queryCallback = new QueryCallback(this);

		requestHelper = new ViolationApi();
		ReqParam param = new ReqParam();
		// An empty cached string means nothing is stored, so the list is requested and the loading
		// indicator shown; otherwise the cached JSON is loaded directly. Both requests share one
		// ReqParam.
		if (AppPrefs.getCity(WeiZhangActivity.this).length() == 0) {
			showLoading(R.string.conm_jiazaizhong);
			requestHelper.getCities(this, param, provinceCallback);
		} else {
			provinceLoaded = true;
			loadProvinces(AppPrefs.getCity(WeiZhangActivity.this));
		}

		// Plate types follow the same rule on their own, so with both caches empty two requests go
		// out and showLoading is called twice.
		if (AppPrefs.getCar(WeiZhangActivity.this).length() == 0) {
			showLoading(R.string.conm_jiazaizhong);
			requestHelper.getPlateTypes(this, param, carTypeCallback);
		} else {
			carTypeLoaded = true;
			loadCarTypes(AppPrefs.getCar(WeiZhangActivity.this));
		}

		// Listeners are attached only after the initial loads have set adapters and default
		// selections.
		provinceSpinner.setOnItemSelectedListener(new ProvinceSpinnerListener(this));

		citySpinner.setOnItemSelectedListener(new CitySpinnerListener(this));

		carTypeSpinner.setOnItemSelectedListener(new CarTypeSpinnerListener(this));

	}
}
