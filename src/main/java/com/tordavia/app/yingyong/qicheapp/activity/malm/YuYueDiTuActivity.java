/*
 * Shows a map for the store named by the id extra. The shared map manager is made if needed, the
 * map view is inflated, and the store's data is fetched and handed to StoreMapCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.FrameApplication;
import com.tordavia.app.yingyong.qicheapp.MapErrorListener;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.ReservationStoreApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

/**
 * 商家位置: the map centred on the place whose id the "id" extra gives, with its marker.
 */
public class YuYueDiTuActivity extends BaseActivity {
	GeoPoint point;
	MapController controller;
	ItemizedOverlay<OverlayItem> overlay;
	MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is created and initialised once in a static field of the application and
		// reused by every map screen.
		if (FrameApplication.mapManager == null) {
			FrameApplication.mapManager = new BMapManager(this);
			FrameApplication.mapManager.init("YOUR_BAIDU_MAP_AK", new MapErrorListener());
		}
		setContentView(R.layout.yuyue_ditu);
		mapView = (MapView) findViewById(R.id.yuyue_mapview);
		controller = mapView.getController();
		ReqParam params = new ReqParam();
		// The extra is sent under the key Storeid, with this capitalisation, not under id.
		params.addParam("Storeid", getIntent().getStringExtra("id"));
		new ReservationStoreApi().getCarWashReservations(this, params, new StoreMapCallback(this));
	}
}
