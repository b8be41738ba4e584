/*
 * Shows one appointment's details. onCreate shows the reservation code from the intent, wires the
 * phone field to DialPhoneClickListener, and requests the full record by id through
 * ReservationStoreApi. AppointmentDetailCallback handles the reply. When a screen started with
 * request code 0 returns RESULT_OK, the status and rating views switch to their done state.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.ReservationStoreApi;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

public class AppointmentDetailActivity extends BaseActivity {
	ImageView storeImage;
	ImageView ratingImage;
	TextView storeNameText;
	TextView telText ;
	TextView addressText ;
	TextView itemText ;
	TextView timeText ;
	TextView statusText ;
	TextView ratingStatusText;
	private TextView reservationCodeText;
	LinearLayout ratingLayout;
	RelativeLayout ratingRow;
	private HttpCallback callback;
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case 0:
			// Any other result leaves the views alone. On success the rating row stops being
			// clickable, so the same appointment cannot be opened for rating again from here.
			if (RESULT_OK == resultCode) {
				statusText.setText(R.string.fuwuywc);
				ratingRow.setClickable(false);
				ratingStatusText.setText(R.string.yipingjia);
				ratingImage.setImageResource(R.drawable.org_bg_ok);
			}
			break;
		default:
			break;
		}
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appointment_detail);
		// The same intent supplies both the id for the request and the reservation code shown, and
		// both come from its extras.
		String yuyueid = getIntent().getStringExtra("id");
		storeImage = (ImageView)findViewById(R.id._iv);
		reservationCodeText = (TextView)findViewById(R.id.yuyuema_tv);
		// getExtras is read without a null check, so the intent must carry extras.
		Bundle bundle = this.getIntent().getExtras();
		String yuyuema = bundle.getString("yuyuema");
		reservationCodeText.setText(yuyuema);
		storeNameText = (TextView)findViewById(R.id.storename_tv);
		telText = (TextView) findViewById(R.id.tel_tv);
		telText.setOnClickListener(new DialPhoneClickListener(this));
		addressText = (TextView)findViewById(R.id.addr_tv);
		itemText = (TextView)findViewById(R.id.xiangmu_tv);
		timeText = (TextView)findViewById(R.id.shijian_tv);
		statusText = (TextView)findViewById(R.id.status_tv);
		ratingStatusText = (TextView)findViewById(R.id.pingjia_status_tv);
		ratingImage = (ImageView)findViewById(R.id.pingjia_iv);
		ratingLayout = (LinearLayout)findViewById(R.id.pingjia_ll);
		ratingRow = (RelativeLayout)findViewById(R.id.pingjia_rl);
		ReqParam params = new ReqParam();
		params.addParam("id", yuyueid);
		callback = new AppointmentDetailCallback(this);
		ReservationStoreApi api = new ReservationStoreApi();
		api.getAppointmentDetail(this, params, callback);
	}
	
}
