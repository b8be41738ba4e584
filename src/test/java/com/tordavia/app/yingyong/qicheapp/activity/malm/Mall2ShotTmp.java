package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.FileOutputStream;

import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.app;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall2TestSupport.waitUntil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Mall2ShotTmp {
	@Before
	public void s() throws Exception { TestServer.start(); }
	@After
	public void e() { TestServer.stop(); }

	void save(Activity a, String n) throws Exception {
		waitUntil(() -> false);
		View root = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		FileOutputStream out = new FileOutputStream("/tmp/m2/" + n + ".png");
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void shots() throws Exception {
		save(Robolectric.buildActivity(TodayTeamBuyActivity.class).setup().get(), "today");
		AppPrefs.saveYuYueStoreId(app(), "1");
		save(Robolectric.buildActivity(MalmInfoActivity.class).setup().get(), "info");
		AppPrefs.saveYhqId(app(), "1");
		save(Robolectric.buildActivity(MalmCouponDetailActivity.class).setup().get(), "coupon");
		save(Robolectric.buildActivity(MalmCarCouponsActivity.class).setup().get(), "coupons");
		save(Robolectric.buildActivity(MalmSearchActivity.class, new Intent(app(), MalmSearchActivity.class).putExtra("searchFlg", 2).putExtra("searchekey", "洗车")).setup().get(), "search");
		save(Robolectric.buildActivity(StoreCommentActivity.class).setup().get(), "comments");
	}
}
