/*
 * Activity built on JPush's InstrumentedActivity whose onCreate only delegates to the superclass.
 */
package com.tordavia.app.yingyong.qicheapp.activity.tuisong;

import android.os.Bundle;

import cn.jpush.android.api.InstrumentedActivity;

public class JgActivity extends InstrumentedActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
