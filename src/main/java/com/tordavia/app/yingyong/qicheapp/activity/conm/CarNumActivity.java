/*
 * Collects a vehicle's plate, engine and frame numbers, plus an insurance province, a plate
 * province abbreviation and a plate city code chosen from spinners. onCreate requests the no-title
 * window feature before setContentView, then calls initViews. initViews looks up the views,
 * installs the fixed province lists, gives each spinner and button a listener object built around
 * this activity, and sends a car-info request for the stored user id. Those listeners and
 * callbacks can reach the package-visible fields below. The city spinner starts with no entries;
 * updateCityList swaps in the city array for one province character and then reapplies
 * selectedIndex.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.CarAutoInfoApi;
import com.tordavia.app.yingyong.qicheapp.bean.CarAutoInfoBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.ArrayList;

public class CarNumActivity extends BaseActivity{
	private ImageButton confirmButton;
	
	Spinner insuranceSpinner;
	Spinner cardSpinner;

	Spinner citySpinner;
	EditText carNumEdit;
	EditText engineNumEdit;
	EditText frameNumEdit;
	
	ArrayList<CarAutoInfoBean> carAutoInfos;
	CarAutoInfoBean selectedCarAuto;
	/**
	 * Spinner positions start at 0, the first entry of each list.
	 */
	int insuranceIndex=0;
	int cardIndex=0;
	int plateIndex=0;
	
	String plate;
	String engineNumber;
	String frameNumber;
	String plateProvince;
	
	/**
	 * Created once per screen instance and reused by every requestUserInfo call.
	 */
	CarAutoInfoApi carRequest = new CarAutoInfoApi();
	
	HttpCallback submitCallback;
	
	private HttpCallback userInfoCallback;
	
	/**
	 * Static, so one value is shared by every instance of this screen and survives a recreated
	 * activity. updateCityList applies it to whichever city list it installs; UserInfoCallback sets
	 * it to the restored plate city.
	 */
	static int selectedIndex;
	private RelativeLayout weizhangLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView: once content has been added, requesting a window
		// feature throws AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car_num);
		initViews();
	}
	
	/**
	 * 根据车牌省份更新城市代码列表
	 * @param plate_province
	 */
	void updateCityList(String plate_province) {
		// A null province returns at once, leaving the city spinner's adapter and selection as
		// they were. Otherwise the string is tested against each of the 31 province abbreviations
		// in turn. Each is a single distinct character with no case, so equalsIgnoreCase acts like
		// equals and at most one branch matches.
		if (plate_province != null) {
			if (plate_province.equalsIgnoreCase("京")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.beijing,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("津")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.tianjin,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("冀")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.hebei,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("晋")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.shanxitaiyuan,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("蒙")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.neimenggu,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("辽")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.liaoning,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("吉")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.jilin,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("黑")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.heilongjiang,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("沪")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.shanghai,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("苏")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.jiangsu,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("浙")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.zhejiang,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("皖")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.anhui,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("闽")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.fujian,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("赣")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.jiangxi,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("鲁")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.shandong,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("豫")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.henan,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("鄂")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.hubei,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("湘")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.hunan,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			// Example: for "粤" the first eighteen checks fail, this branch loads R.array.guangdong
			// into a fresh adapter with the spinneritems row layout, the remaining twelve checks
			// fail, and control reaches setSelection.
			if (plate_province.equalsIgnoreCase("粤")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.guangdong,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("桂")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.guangxizhuangzu,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("琼")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.hainan,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("渝")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.chongqi,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("川")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.sichuan,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("贵")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.guizhou,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("云")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.yunnan,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("藏")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.xizang,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("陕")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.shanxixian,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("甘")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.gansu,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("青")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.qinghai,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("宁")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.ningxiahuizu,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			if (plate_province.equalsIgnoreCase("新")) {
				ArrayAdapter<CharSequence> adapter = ArrayAdapter
						.createFromResource(this, R.array.xinjiang,
								R.layout.spinneritems);
				citySpinner.setAdapter(adapter);
			}
			// Runs after the adapter swap because setAdapter resets the spinner's selection, so a
			// position set earlier would be lost. A province that matches no branch still reaches
			// this line, so selectedIndex is applied to whatever list the spinner already holds.
			citySpinner.setSelection(selectedIndex);
		}
	}
	/**
	 * Every view is looked up before its adapter or listener is attached. The insurance and
	 * province spinners get fixed resource arrays, both shown with the shared spinneritems row
	 * layout.
	 */
	public void initViews(){
		weizhangLayout = (RelativeLayout)findViewById(R.id.rl_weizhangchaxun);
		confirmButton = (ImageButton)findViewById(R.id.queding);
		// Sent before any spinner below has been looked up or given an adapter.
		requestUserInfo();
		insuranceSpinner = (Spinner) findViewById(R.id.sp_insurance);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.insurance_province,
						R.layout.spinneritems);
		insuranceSpinner.setAdapter(adapter);
		insuranceSpinner.setOnItemSelectedListener(new InsuranceSpinnerListener(this));
		// 车牌省份简称
		cardSpinner = (Spinner) findViewById(R.id.sp_card1);
		ArrayAdapter<CharSequence> provinceAdapter = ArrayAdapter
				.createFromResource(this,
						R.array.insurance_province_jianxie,
						R.layout.spinneritems);
		cardSpinner.setAdapter(provinceAdapter);
		cardSpinner.setOnItemSelectedListener(new CardSpinnerListener(this));

		// 车牌城市代码，随省份更新
		citySpinner = (Spinner) findViewById(R.id.sp_card2);
		// No adapter is set here, so the city spinner stays empty until updateCityList installs a
		// list, and its listener has no item to report before then.
		citySpinner.setOnItemSelectedListener(new PlateSpinnerListener(this));
		carNumEdit = (EditText)findViewById(R.id.et_car_num);
		engineNumEdit = (EditText)findViewById(R.id.et_fadongjihao);
		frameNumEdit = (EditText)findViewById(R.id.et_chejiahao);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		weizhangLayout.setOnClickListener(new WeiZhangClickListener(this));
	}
	/**
	 * Sends the user id from AppPrefs.getCommId as parameter "userid" through
	 * CarAutoInfoApi.getCarAutoInfo, with a new UserInfoCallback bound to this activity as the
	 * receiver. Each call replaces the callback held in userInfoCallback.
	 */
	public void requestUserInfo(){
		userInfoCallback = new UserInfoCallback(this);
		ReqParam param = new ReqParam();
		param.addParam("userid", AppPrefs.getCommId(this));
		carRequest.getCarAutoInfo(this, param, userInfoCallback);
	}
	/**
	 * Clicks on this screen go to the listener objects attached in initViews; this override only
	 * defers to BaseActivity.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
