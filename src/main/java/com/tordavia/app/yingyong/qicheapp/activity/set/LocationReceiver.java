/*
 * Receives fixes from the Baidu location client for LocationActivity. It copies latitude,
 * longitude, radius and direction into the activity's locationData and the city name into its city
 * field.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

public class LocationReceiver implements BDLocationListener {
    final LocationActivity activity;

    public LocationReceiver(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix only shows a toast, and the earlier locationData and city values are kept.
        if (location == null) {
            Toast.makeText(activity, "没有数据", Toast.LENGTH_SHORT).show();
            return;
        } else {
            activity.locationData.latitude = location.getLatitude();
            activity.locationData.longitude = location.getLongitude();
            activity.locationData.accuracy = location.getRadius();
            activity.locationData.direction = location.getDerect();

            activity.city = location.getCity();
            // The client keeps running until a fix with a city name arrives. That fix is saved as
            // the current city and then stops the client, while fixes without a city only update
            // the coordinates.
            if(activity.city != null) {
                Toast.makeText(activity, "您已开启手机自动定位功能", Toast.LENGTH_SHORT).show();
                Toast.makeText(activity, "当前位置 " + activity.city, Toast.LENGTH_SHORT).show();
                AppPrefs.saveCurrentCity(activity, activity.city);
                activity.locationClient.stop();
            }
        }
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }
}
