/*
 * Form for creating a delivery address or editing one passed in. onCreate switches to edit mode 2
 * and pre-fills the fields only when the intent carries both a title and an Address; otherwise
 * mode 1 adds a new one. The region row opens AreaChoiceActivity, whose result fills in province,
 * city and county. The OK button checks the fields in a fixed order and stops at the first failure
 * with a toast. On success it sends the collected parameters to AddressApi as an add or an update,
 * and AddAddressCallback handles the reply.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.AddressApi;
import com.tordavia.app.yingyong.qicheapp.bean.address.Address;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddAddressActivity extends BaseActivity {

	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText detailEdit;
	private EditText zipcodeEdit;
	private TextView regionText;
	private LinearLayout regionLayout;
	private TextView titleText;
	private ImageView okImage;
	private String province;// 省份
	private String city;// 城市
	private String county;// 区县

	private String addressId;
	private ReqParam params;

	/**
	 * 1 adds a new address; 2 edits the one held in address.
	 */
	int mode = 1;
	Address address ;
	private HttpCallback callback;
	private AddressApi manager;
	int position;
	
	/**
	 * Uses Matcher.matches, so the whole string must fit the pattern, not just part of it.
	 */
	private boolean matchesRegex(String content,String regex){
		Pattern pat = Pattern.compile(regex);
		Matcher matcher = pat.matcher(content);
		if(matcher.matches()) {
			return true;
		}
		return false;
	}
	public boolean isValidZipcode(String postNo) {
		// Six digits with a non-zero first digit; String.matches needs the whole input to fit, so
		// 100080 passes while 012345 and 1000801 fail.
		if(postNo.matches("[1-9]\\d{5}(?!\\d)")){//非0开始的6位数字
			return true;
		}
		return false;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request and result codes are not checked, so any returned data replaces the region. It
		// is shown as province, city and county joined by single spaces, the format the edit
		// branch later splits.
		if(data!=null){
			province=data.getStringExtra("province");
			city=data.getStringExtra("city");
			county=data.getStringExtra("county");
			regionText.setText(province+" "+city+" "+county);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.baa_suozaiq_ll:
			Intent intent = new Intent();
			intent.setClass(AddAddressActivity.this, AreaChoiceActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.baa_ok_iv:
			ViewUtil.hideKeyboard(this);
			// The parameter set is created once and kept across clicks rather than rebuilt on each
			// attempt.
			if(params == null) {
				params = new ReqParam();
			}
			if(!("").equals(nameEdit.getText().toString())) {
				// The name must be 2 to 4 characters inclusive: a 3-character name passes, and a
				// 5-character one shows the length toast.
				if(nameEdit.getText().toString().length()<=4&&nameEdit.getText().toString().length()>=2) {
					params.addParam("model.receviceName", nameEdit.getText().toString());
					// address can also be set in add mode, when the intent had an Address but no
					// title, so each setter is guarded.
					if(address !=null)address.setReceviceName(nameEdit.getText().toString());
					if(!("").equals(phoneEdit.getText().toString())) {
						// Accepts 11 digits that begin with 13, 14, 17 or 18, or with 15 followed
						// by any digit but 4: 13812345678 passes and 15412345678 fails.
						if(matchesRegex(phoneEdit.getText().toString(),"^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$")) {
							params.addParam("model.telephone", phoneEdit.getText().toString());
							if(address !=null)address.setTelephone(phoneEdit.getText().toString());
							if(!("").equals(zipcodeEdit.getText().toString())) {
								if(isValidZipcode(zipcodeEdit.getText().toString())) {
									params.addParam("model.zipcode", zipcodeEdit.getText().toString());
									if(address !=null)address.setZipcode(zipcodeEdit.getText().toString());
									if(!("").equals(regionText.getText().toString())) {
										// Add mode sends the picker's separate fields. Edit mode
										// reads the region text back, since it may still hold the
										// pre-filled value when no picker result came.
										if(mode ==1){
											params.addParam("model.city", city);
											params.addParam("model.county", county);
											params.addParam("model.province", province);
										}else{
											// 区域文本格式为 "省 市 区县"
											String[] result = regionText.getText().toString().split(" ");
											params.addParam("model.city", result[1]);
											params.addParam("model.county", result[2]);
											params.addParam("model.province", result[0]);
											
											// address is non-null here, since onCreate only sets
											// mode 2 together with it.
											address.setCity(result[1]);
											address.setCounty(result[2]);
											address.setProvince(result[0]);
										}
										if(!("").equals(detailEdit.getText().toString())) {
											params.addParam("model.addressDetail", detailEdit.getText().toString());
											if(address !=null)address.setAddressDetail(detailEdit.getText().toString());
											// A new callback is built for each submit and is
											// shared by both the add and the update call.
											callback = new AddAddressCallback(this);
											if(mode ==1){
												params.addParam("model.userId", AppPrefs.getCommId(this));
												if(manager==null){
													manager = new AddressApi();
												}
												manager.addAddress(AddAddressActivity.this,params,callback);
											}else{
												// Edit mode identifies the record by the id taken in
												// onCreate and resends its existing defult flag
												// unchanged.
												params.addParam("model.id", addressId);
												params.addParam("model.defult", address.defult);
												if(manager==null){
													manager = new AddressApi();
												}
												manager.updateAddress(AddAddressActivity.this,params,callback);
											}
										} else {
											Toast.makeText(AddAddressActivity.this, "请填写详细地址",
													Toast.LENGTH_SHORT).show();
										}
									} else {
										Toast.makeText(AddAddressActivity.this, "请选择所在区域",
												Toast.LENGTH_SHORT).show();
									}

								} else {
									Toast.makeText(AddAddressActivity.this, "邮政编码格式不正确",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(AddAddressActivity.this, "邮政编码不能为空",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(AddAddressActivity.this, "手机号格式不正确",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(AddAddressActivity.this, "手机号码不能为空",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(AddAddressActivity.this, "姓名长度 2~4",
							Toast.LENGTH_SHORT).show();
				}
			} else{
				Toast.makeText(AddAddressActivity.this, "收货人姓名不能为空",
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_add_addr);
		String title = getIntent().getStringExtra("title");
		address = (Address) getIntent().getSerializableExtra("data");
		position = getIntent().getIntExtra("position", -1);
		nameEdit = (EditText) findViewById(R.id.baa_name_et);
		phoneEdit = (EditText) findViewById(R.id.baa_tel_et);
		detailEdit = (EditText) findViewById(R.id.baa_detail_et);
		zipcodeEdit = (EditText) findViewById(R.id.baa_youbian_et);
		regionText = (TextView) findViewById(R.id.baa_suozaiqy_tv);
		regionLayout = (LinearLayout) findViewById(R.id.baa_suozaiq_ll);
		regionLayout.setOnClickListener(this);
		// Both extras are needed to enter edit mode, and the title view is only looked up and set
		// in that case.
		if(title!=null&&address!=null) {
			mode = 2;
			titleText = (TextView) findViewById(R.id._title);
			titleText.setText(title);
			nameEdit.setText(address.getReceviceName());
			phoneEdit.setText(address.getTelephone());
			zipcodeEdit.setText(address.getZipcode());
			detailEdit.setText(address.getAddressDetail());
			regionText.setText(address.getProvince() + " " +address.getCity() + " " +address.getCounty());
			addressId = address.getId();
		}
		okImage = (ImageView) findViewById(R.id.baa_ok_iv);
		okImage.setOnClickListener(this);
	}
}
