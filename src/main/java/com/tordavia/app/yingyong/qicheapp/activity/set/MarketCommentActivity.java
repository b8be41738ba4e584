/*
 * Static page: onCreate only shows set_market_comment and keeps no state or listeners, so the
 * layout alone decides what appears.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.os.Bundle;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;

/**
 * Market comment: a page asking to rate the app in the app market.
 */
public class MarketCommentActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_market_comment);
	}
}
