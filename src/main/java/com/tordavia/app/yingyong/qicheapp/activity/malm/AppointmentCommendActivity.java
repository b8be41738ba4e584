/*
 * Comment entry screen for one appointment, with a text box and an OK button whose
 * CommentClickListener does the submitting.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;

public class AppointmentCommendActivity extends BaseActivity {
	private TextView titleText;
	EditText commentEdit;
	private ImageView okButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appointment_commend);
		titleText = (TextView) findViewById(R.id.title_tv);
		// Giving the title focus keeps the EditText from taking initial focus and opening the
		// keyboard at start.
		titleText.setFocusable(true);
		titleText.setFocusableInTouchMode(true);
		titleText.requestFocus();
		// getExtras is used without a null check, so the intent has to carry extras.
		Bundle bundle = getIntent().getExtras();
		String storeid = bundle.getString("storeid");
		String appointid = bundle.getString("id");
		commentEdit = (EditText) findViewById(R.id.write_et);
		okButton = (ImageView) findViewById(R.id.ok_iv);
		okButton.setOnClickListener(new CommentClickListener(this));
	}
}
