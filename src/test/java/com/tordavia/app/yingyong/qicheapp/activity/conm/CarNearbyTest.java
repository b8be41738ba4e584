/*
 * Tests the nearby-places screen, which searches the map for the keyword saved in AppPrefs and
 * lists what it finds inside the search radius. One test opens a result's route map and switches
 * its locating mode. The other starts with an empty result, widens the radius through the distance
 * chooser and sees the same search return a place. The server is started only because these
 * screens depend on it, so no handle to it is kept.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.mapapi.map.RouteOverlay;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.idle;
import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7-J9: nearby places for the grid's keyword, the search radius, the route to a place. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarNearbyTest {
	@Before
	public void startServer() throws Exception {
		TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/**
	 * The keyword has to be saved before the activity is built, because the screen reads it when
	 * it starts. idle then runs the search and its callbacks on the main looper.
	 */
	ParkingLotActivity open(String keyword) {
		AppPrefs.saveSearchName(RuntimeEnvironment.getApplication(), keyword);
		ParkingLotActivity activity = Robolectric.buildActivity(ParkingLotActivity.class).setup().get();
		idle();
		return activity;
	}

	/**
	 * Inflates a new row for the given position and returns the text of one of its views, so a
	 * test can check what the row shows without scrolling the list.
	 */
	String row(ParkingLotActivity activity, int position, int id) {
		View row = activity.adapter.getView(position, null, activity.listView);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void placesNearbyAreListedAndARowShowsTheRoute() throws Exception {
		ParkingLotActivity activity = open("洗车行");
		assertEquals(1, activity.adapter.getCount());
		assertEquals("亮车坊洗车行", row(activity, 0, R.id.parking_item_name));
		assertTrue(row(activity, 0, R.id.parking_item_phone).endsWith("0351-4040003"));
		// The loading dialog must already be dismissed once results are listed.
		assertFalse(activity.loadingDialog.isShowing());

		activity.listView.performItemClick(null, 1, 1);
		ParkingLotMapActivity map = next(activity, ParkingLotMapActivity.class);
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().matches("距离是\\d+米"));
		assertTrue(map.mapView.getOverlays().get(0) instanceof RouteOverlay);
		// The map is centred on the route's origin.
		assertEquals(map.origin.getLatitudeE6(), map.mapView.getMapCenter().getLatitudeE6());
		map.findViewById(R.id.parking_map_mode).performClick();
		assertEquals("手动定位", map.modeButton.getText().toString());
	}

	@Test
	public void nothingInRangeUntilTheRadiusGrows() throws Exception {
		ParkingLotActivity activity = open("救援");
		assertEquals(0, activity.adapter.getCount());
		// At the default radius "救援" matches nothing, so the list is empty and the not-found toast
		// is shown.
		assertEquals("抱歉，在地图上未找到结果", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.parking_distance).performClick();
		DistanceChoiceActivity choice = next(activity, DistanceChoiceActivity.class);
		GridView grid = (GridView) choice.findViewById(R.id.distance_choice_gv);
		idle();
		// The index is looked up by its label in the resource array, so reordering the choices
		// does not break the test.
		int twoKm = Arrays.asList(choice.getResources().getStringArray(R.array.distance_choice)).indexOf("2km");
		grid.performItemClick(grid.getChildAt(twoKm), twoKm, twoKm);
		// Picking a distance closes the chooser at once and stores 2000 metres. idle then lets the
		// list screen search again and toast the new radius.
		assertTrue(choice.isFinishing());
		assertEquals(2000, AppPrefs.getDistance(activity));
		idle();
		assertEquals("搜索范围：2000", ShadowToast.getTextOfLatestToast());
		assertEquals(1, activity.adapter.getCount());
		assertEquals("太原道路救援中心", row(activity, 0, R.id.parking_item_name));
	}
}
