/*
 * Shows one group-buy car's detail page in a WebView, with an image button that opens the
 * activity.malm CarGroupActivity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

public class CarGroupDetailActivity extends BaseActivity{
	
	public WebView webView;
	public ImageView backButton;
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tg_ib:
			Intent intent = new Intent();
			// The class is written out in full because this package has its own CarGroupActivity.
			intent.setClass(CarGroupDetailActivity.this,com.tordavia.app.yingyong.qicheapp.activity.malm.CarGroupActivity.class);
			startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cargroupdetail);

		webView = (WebView)findViewById(R.id.cargroup_wv);
		backButton = (ImageView)findViewById(R.id.tg_ib);
		backButton.setOnClickListener(this);
		
        // The id comes from AppPrefs, where CarGroupItemClickListener saves it just before
        // starting this activity, so the page follows the last tapped row.
        webView.loadUrl(PageUtil.toAbsoluteUrl("app/appCarAppointment_toDetail?id="+AppPrefs.getTuanId(this)));
	}
}
