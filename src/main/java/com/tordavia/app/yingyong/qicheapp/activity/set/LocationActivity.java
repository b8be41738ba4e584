/*
 * City picker. onCreate copies every row of the city table into LocationInfo objects for the list
 * adapter, wires the list, the letter bar and the switch to listeners that each hold this
 * activity, and reads the saved auto-locate setting. When that setting is "0", the switch shows on
 * and startLocation starts Baidu location, whose fixes go to LocationReceiver. The fields are
 * package-visible so those listeners can reach them. onDestroy stops location, drops a pending
 * overlay hide and closes the database.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.set.location.LetterBarView;
import com.tordavia.app.yingyong.qicheapp.activity.set.location.LocationInfo;
import com.tordavia.app.yingyong.qicheapp.activity.set.location.db.CityDatabase;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * City choice: the cities of the bundled database grouped by initial letter, a letter bar that
 * jumps to a letter, and the auto-locate switch (Baidu location).
 */
public class LocationActivity extends BaseActivity {
	HashMap<String, Integer> letterPositions;
	String[] letters;
	ListView cityListView;
	TextView overlayTv;
	Handler handler = new Handler();
	Runnable hideOverlayTask = new HideLetterRunnable(this);
	LocationData locationData;
	String city;
	LocationClient locationClient;
	/** "1" auto-locate off, "0" on. */
	String locationSetting;
	ImageView locationSwitchIv;
	private CityDatabase cityDatabase;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_location);
		cityListView = (ListView) findViewById(R.id.city_lv);
		overlayTv = (TextView) findViewById(R.id.letter_overlay_tv);
		locationSwitchIv = (ImageView) findViewById(R.id.location_switch_iv);

		// 城市按首字母排列：name 存城市名，letter 存首字母
		cityDatabase = new CityDatabase(this);
		cityDatabase.initDatabase();
		List<LocationInfo> cities = new ArrayList<LocationInfo>();
		// ORDER BY letter makes each initial one contiguous run of rows, so all cities under the
		// same letter sit together in the list.
		Cursor cursor = cityDatabase.getDatabase().rawQuery("SELECT name, letter FROM city ORDER BY letter", null);
		while (cursor.moveToNext()) {
			LocationInfo info = new LocationInfo();
			info.setName(cursor.getString(0));
			info.setLetter(cursor.getString(1));
			cities.add(info);
		}
		// The cursor is closed as soon as the rows are copied into cities, so the adapter holds
		// plain objects. The database itself stays open until onDestroy.
		cursor.close();
		cityListView.setAdapter(new CityListAdapter(this, this, cities));
		cityListView.setOnItemClickListener(new LocationItemClickListener(this));
		((LetterBarView) findViewById(R.id.letter_bar)).setOnLetterSelected(new LocationLetterListener(this));

		locationSwitchIv.setOnClickListener(new LocationToggleListener(this));
		locationSetting = AppPrefs.getLocationStatus(this);
		// Any value other than "0", null included, leaves auto-locate off and shows the off image.
		if ("0".equals(locationSetting)) {
			locationSwitchIv.setImageResource(R.drawable.location_on);
			startLocation();
		} else {
			locationSwitchIv.setImageResource(R.drawable.location_off);
		}
	}

	void startLocation() {
		// The client is built, configured and given its one LocationReceiver only on the first
		// call. Later calls just start the existing client again, so listeners are not registered
		// twice.
		if (locationClient == null) {
			locationClient = new LocationClient(this);
			locationClient.setAK("YOUR_BAIDU_MAP_AK");
			locationData = new LocationData();
			locationClient.registerLocationListener(new LocationReceiver(this));
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setAddrType("all");// 返回的定位结果包含地址信息
			option.setCoorType("bd09ll");
			// Asks for a fix every 1000 ms, network first, in bd09ll coordinates with address
			// details.
			option.setScanSpan(1000);
			option.setPriority(LocationClientOption.NetWorkFirst);
			locationClient.setLocOption(option);
		}
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
		}
		// Removes a queued hideOverlayTask so it cannot run after the screen is gone.
		handler.removeCallbacks(hideOverlayTask);
		cityDatabase.close();
		super.onDestroy();
	}
}
