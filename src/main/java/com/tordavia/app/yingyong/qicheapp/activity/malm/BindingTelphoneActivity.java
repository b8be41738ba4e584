/*
 * Phone binding form with a new-number field and a check field. The OK button's work is done by
 * PhoneBindClickListener, which receives this activity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindingTelphoneActivity extends BaseActivity {
	private ImageView okButton;
	EditText newPhoneEdit;
	EditText checkPhoneEdit;
	
	/**
	 * Compiles the pattern on each call and needs the whole string to match. It is
	 * package-private, so other classes in this package can call it.
	 */
	boolean matchesRegex(String content,String regex){
		Pattern pat = Pattern.compile(regex);
		Matcher matcher = pat.matcher(content);
		if(matcher.matches()) {
			return true;
		}
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_binding_tel);
		newPhoneEdit = (EditText) findViewById(R.id.bbt_newtel_et);
		checkPhoneEdit = (EditText) findViewById(R.id.bbt_checktel_et);
		okButton = (ImageView)findViewById(R.id.bbt_ok_iv);
		okButton.setOnClickListener(new PhoneBindClickListener(this));
	}
}
