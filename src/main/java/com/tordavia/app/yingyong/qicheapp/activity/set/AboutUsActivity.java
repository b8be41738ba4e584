/*
 * Sets the set_about_us layout and nothing else; there is no data to load and no click handler
 * here.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.os.Bundle;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;

/**
 * About us: a page of text.
 */
public class AboutUsActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_about_us);
	}
}
