/* Stand-in for part of the Baidu location SDK (a device), which cannot be had here; see the class comment. */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu location SDK client (com.baidu.location.LocationClient), a device that
 * reports the position the settings give: system properties qicheapp.location.lat / .lng
 * (degrees), .province, .city, .district, .addr (defaults: Taiyuan). start() delivers a fix to
 * every registered listener on the main thread, then again every scan span while started (one
 * fix when the span is under 1000 ms); stop() ends it.
 */
public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable fixTask = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = currentFix();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	/**
	 * The key is ignored in this stub; the SDK uses it to authorize location requests.
	 */
	public void setAK(String ak) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(fixTask);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(fixTask);
	}

	private BDLocation currentFix() {
		BDLocation location = new BDLocation();
		location.latitude = Double.parseDouble(System.getProperty("qicheapp.location.lat", "37.8706"));
		location.longitude = Double.parseDouble(System.getProperty("qicheapp.location.lng", "112.5489"));
		// Accuracy is always 50 m and direction always 0 here, while the SDK reports each fix's
		// own values.
		location.radius = 50f;
		location.direction = 0f;
		if ("all".equals(option.addrType)) {
			location.province = System.getProperty("qicheapp.location.province", "山西省");
			location.city = System.getProperty("qicheapp.location.city", "太原市");
			location.district = System.getProperty("qicheapp.location.district", "小店区");
			location.addrStr = System.getProperty("qicheapp.location.addr", "山西省太原市小店区");
		}
		return location;
	}
}
