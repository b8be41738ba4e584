/*
 * Receives location fixes for the parking lot list screen and turns the first usable fix into a
 * nearby POI search. The fix is stored on the activity as a GeoPoint in microdegrees. The search
 * goes through the activity's search object, using the radius from AppPrefs. A loading dialog is
 * then shown, the pending flag is cleared and location stops. POI callbacks only print province,
 * city and district to standard output.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

/**
 * 定位监听类
 * 
 */
public class ParkingLotLocationListener implements BDLocationListener {

	final ParkingLotActivity parkingLotActivity;
	
	public ParkingLotLocationListener(ParkingLotActivity activity) {
		this.parkingLotActivity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		} else {
			String addr = location.getAddrStr();

			// A fix with a null or empty address shows the waiting toast and is dropped, so the
			// search waits for a later fix.
			if ("".equals(addr) || addr == null) {
				Toast.makeText(this.parkingLotActivity, "正在定位...", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// searchPending makes this a one-shot step because it is cleared below. Coordinates
			// are scaled by 1E6 and truncated, so a latitude of 37.87 becomes 37870000.
			if (parkingLotActivity.searchPending) {
				// 经纬度转成地图系统经纬度
				this.parkingLotActivity.location = new GeoPoint(
						(int) (location.getLatitude() * 1E6),
						(int) (location.getLongitude() * 1E6));
				
				Toast.makeText(this.parkingLotActivity, "当前位置：" + location.getAddrStr(),
						Toast.LENGTH_LONG).show();
				
				parkingLotActivity.search.poiSearchNearBy(
						parkingLotActivity.title, parkingLotActivity.location,
						AppPrefs.getDistance(parkingLotActivity));

				// The dialog is kept on the activity because ParkingLotSearchListener dismisses
				// this same field when POI results arrive.
				parkingLotActivity.loadingDialog = ViewUtil.createLoadingDialog(
						parkingLotActivity, "请稍等");
				parkingLotActivity.loadingDialog.show();

				parkingLotActivity.searchPending = false;
				
				// 停止定位
				parkingLotActivity.locationClient.stop();
			}

		}
	}
	
	@Override
	public void onReceivePoi(BDLocation poiLocation) {
		if (poiLocation == null) {
			System.out.println("poiLocation == null");
			return;
		} else {
			System.out.println(parkingLotActivity.TAG + "haspoiLocation"
					+ poiLocation.hasPoi() + "开始");
			System.out.println(parkingLotActivity.TAG + "haspoiLocation"
					+ poiLocation.getProvince() + "省份");
			System.out.println(parkingLotActivity.TAG + "haspoiLocation"
					+ poiLocation.getCity() + "城市");
			System.out.println(parkingLotActivity.TAG + "haspoiLocation"
					+ poiLocation.getDistrict() + "地区");
		}
	}
}
