/*
 * Feeds each location fix on the seek map into the activity's location overlay data. If the map is
 * ready or the visible flag is set, it also starts a driving-route search from the fix to the
 * activity's center point. visible is cleared after every non-null fix, so each time it is set it
 * allows one search while ready is false.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class SeekMapLocationListener implements BDLocationListener {
	
	final SeekMapActivity seekMapActivity;
	
	public SeekMapLocationListener(SeekMapActivity activity){
		this.seekMapActivity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		Log.v(this.seekMapActivity.TAG,"地图定位开始");
		// A null fix returns before the end log and before visible is cleared, so the flag carries
		// over to the next fix.
		if (location == null)
			return;
		seekMapActivity.locationData.latitude = location.getLatitude();
		seekMapActivity.locationData.longitude = location.getLongitude();
		seekMapActivity.locationData.accuracy = location.getRadius();
		seekMapActivity.locationData.direction = location.getDerect();

		// The overlay is updated on every non-null fix, even when no route search follows.
		seekMapActivity.locationOverlay.setData(seekMapActivity.locationData);

		// 判断mapView是否已初始化完毕
		if (seekMapActivity.ready || seekMapActivity.visible) {

			// 记录获取经纬度
			seekMapActivity.origin = new GeoPoint(
					(int) (location.getLatitude() * 1e6),
					(int) (location.getLongitude() * 1e6));
			
			// 起点位置
			seekMapActivity.startNode.pt = seekMapActivity.origin;
			// 终点位置
			seekMapActivity.endNode.pt = seekMapActivity.center;
			
			// 异步查询
			seekMapActivity.search.drivingSearch("太原", seekMapActivity.startNode, "太原",
					seekMapActivity.endNode);

			seekMapActivity.mapView.refresh();
		}
		Log.v(this.seekMapActivity.TAG,"地图定位结束");
		seekMapActivity.visible = false;
	}
	
	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
