/*
 * Places a seller on the map screen. The response's result string is parsed into a seller, whose
 * latitude and longitude become the map center, and a single marker overlay is added to the map
 * view. A null or unsuccessful response leaves the map unchanged.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.MallSeller;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class SellerMapCallback implements HttpCallback {
    final ShanJiaDiTuActivity activity;

    SellerMapCallback(ShanJiaDiTuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel rm = (ResultModel) result;
        if (rm != null && rm.isSuccess()) {
            ResultString rs = JSON.parseObject(rm.getNeed_message(), ResultString.class);
            final MallSeller mallSeller = JSON.parseObject(rs.getResult(), MallSeller.class);
            // Each coordinate string is parsed to a double, multiplied by 1E6 and truncated to
            // int, so 31.2304 becomes 31230400; Double.valueOf throws if a string is not numeric.
            activity.point = new GeoPoint((int) (Double.valueOf(mallSeller.getLatitude()) * 1E6), (int) (Double.valueOf(mallSeller.getLongitude()) * 1E6));
            activity.controller.setCenter(activity.point);

            OverlayItem item = new OverlayItem(activity.point, "覆盖物1", "");
            Drawable mark = activity.getResources().getDrawable(R.drawable.ditu_item);
            item.setMarker(mark);

            // Each successful call creates a new overlay and adds it to the map's overlay list.
            activity.overlay = new ItemizedOverlay<OverlayItem>(activity.getResources().getDrawable(R.drawable.ditu_item), activity.mapView);

            activity.overlay.addItem(item);
            activity.mapView.getOverlays().add(activity.overlay);


        }
    }
}
