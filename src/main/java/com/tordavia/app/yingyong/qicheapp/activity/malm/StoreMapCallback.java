/*
 * Centres the store map on the store from a server reply. The need_message JSON is parsed to a
 * ResultString and its result to a WashStore. The store's coordinates become a GeoPoint with a
 * ditu_item marker in a new overlay on mapView. A null or failed reply leaves the map as it was.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.WashStore;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * 地图回调
 */

class StoreMapCallback implements HttpCallback {
    final YuYueDiTuActivity activity;

    StoreMapCallback(YuYueDiTuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        ResultModel result = (ResultModel) o;
        if (result != null && result.isSuccess()) {
            ResultString resultString = JSON.parseObject(result.getNeed_message(), ResultString.class);
            WashStore store = JSON.parseObject(resultString.getResult(), WashStore.class);
            // GeoPoint takes microdegrees, so latitude 30.5 becomes 30500000, and the int cast
            // drops digits past the sixth decimal. Coordinate text that is not a number makes
            // Double.valueOf throw NumberFormatException.
            activity.point = new GeoPoint((int) (Double.valueOf(store.getLatitude()) * 1E6),
                    (int) (Double.valueOf(store.getLongitude()) * 1E6));
            activity.controller.setCenter(activity.point);
            OverlayItem item = new OverlayItem(activity.point, "覆盖物1", "");
            item.setMarker(activity.getResources().getDrawable(R.drawable.ditu_item));
            // Each reply adds a further overlay to mapView, and the point is also kept on
            // activity.point.
            activity.overlay = new ItemizedOverlay<OverlayItem>(activity.getResources().getDrawable(R.drawable.ditu_item), activity.mapView);
            activity.overlay.addItem(item);
            activity.mapView.getOverlays().add(activity.overlay);

        }
    }
}
