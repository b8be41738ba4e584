/*
 * Edits a car owner's profile: name, gender, phone, drive-card choice and driving age. initViews
 * wires the fields, attaches a PopupClickListener to the gender row, and fills the drive-card
 * spinner from a resource array. It also requests the saved owner info for the stored user id from
 * CarOwnerApi, with the reply going to CarOwnerInfoCallback. createGenderPopup and
 * createGenderItem build a vertical popup of text choices that fill a TextView. collectInput
 * copies the current widget values into the package-visible fields.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.CarOwnerApi;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

public class CarOnwerActivity extends BaseActivity{
	EditText carNameEdit,ownerTelEdit,driverAgeEdit;
	TextView genderText;
	Spinner driveCardSpinner;
	
	private HttpCallback userInfoCallback;
	CarOwnerApi ownerRequest = new CarOwnerApi();
	HttpCallback saveCallback;
	private LinearLayout genderLayout;
	String[] genderOptions={"男","女"};
	
	String carName,gender,ownerTel,driverAge;
	int driveCardPosition;
	
	private ImageButton confirmButton;
	
	/**
	 * 创建选项列表的PopupWindow，宽度与锚点视图相同
	 * 
	 * @return
	 */
	final PopupWindow createGenderPopup(Context context, View view,
			String[] strings, TextView textControl) {
		// Builds one row per string through createGenderItem; each row is handed this popup and
		// the target TextView. An empty array gives a popup with no rows.
		PopupWindow popupWindow = new PopupWindow(context);
		LinearLayout popLayout = new LinearLayout(context);
		for (int i = 0; i < strings.length; i++) {
			popLayout.addView(createGenderItem(
					popupWindow, strings[i], textControl));
		}
		popLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		popLayout.setOrientation(LinearLayout.VERTICAL);
		
		popupWindow.setContentView(popLayout);
		// Size follows the anchor view. Example: with an anchor 50 px wide and 50 px high and two
		// strings, the popup is 50 px wide and 50*2+4+4 = 108 px high. An anchor that has not been
		// laid out yet reports 0, giving a popup 0 px wide and 8 px high.
		popupWindow.setWidth(view.getWidth());
		popupWindow.setHeight(view.getHeight()
				* strings.length+ 4 + 4);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		
		return popupWindow;
	}
	
	public View createGenderItem(final PopupWindow popupWindow,
			final String content, final TextView textControl) {
		// Inflated with no parent, so the explicit LayoutParams below make the row full width
		// inside the popup's vertical layout.
		View view = LayoutInflater.from(this).inflate(R.layout.gender_spinner_black,
				null);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT));
		TextView textview = (TextView) view
				.findViewById(R.id.gender_tv);
		View layoutItem = view
				.findViewById(R.id.gender_ll);
		textview.setText(content);
		
		// The click is bound to the inner gender_ll view, not the row root.
		layoutItem.setOnClickListener(new TextFillClickListener(this, textControl, content, popupWindow));
		
		// Marks the current choice in R.color.org. For example, if genderText shows 男, only the 男
		// row is recoloured; other rows keep the layout's colour.
		if (textControl.getText().toString().equals(textview.getText().toString())) {
			textview.setTextColor(getResources().getColor(R.color.org));
		}
		return view;
	}
	
	public void initViews(){
		confirmButton = (ImageButton)findViewById(R.id.queding);
		confirmButton.setOnClickListener(new SubmitClickListener(this));
		carNameEdit = (EditText)findViewById(R.id.et_car_name);
		ownerTelEdit = (EditText)findViewById(R.id.et_owner_tel);
		driverAgeEdit = (EditText)findViewById(R.id.et_driver_age);
		genderText = (TextView)findViewById(R.id.xb_tv);
		genderLayout = (LinearLayout)findViewById(R.id.xb_ll);
		genderLayout.setOnClickListener(new PopupClickListener(this));
		driveCardSpinner = (Spinner)findViewById(R.id.sp_card);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this,
						R.array.drive_card,
						R.layout.spinneritems);
		driveCardSpinner.setAdapter(adapter);
		driveCardSpinner.setOnItemSelectedListener(new CarOwnerSpinnerListener(this));
		
		userInfoCallback = new CarOwnerInfoCallback(this);
		ReqParam param = new ReqParam();
		param.addParam("userid", AppPrefs.getCommId(this));
		ownerRequest.getCarOwnerInfoList(this, param, userInfoCallback);
		
	}
	
	/**
	 * Name, phone and age are trimmed; gender is taken exactly as displayed. driveCardPosition is
	 * the spinner index, where 0 is the first drive_card entry.
	 */
	public void collectInput(){
	    carName = carNameEdit.getText().toString().trim();
	    gender = genderText.getText().toString();
	    ownerTel = ownerTelEdit.getText().toString().trim();
	    driveCardPosition = driveCardSpinner.getSelectedItemPosition();
	    driverAge = driverAgeEdit.getText().toString().trim();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car_owner);
		initViews();
		// Created after initViews has already sent the owner-info request.
		saveCallback = new SaveCallback(this);
	}

}
