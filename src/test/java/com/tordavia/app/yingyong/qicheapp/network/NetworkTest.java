/*
 * Tests HttpService and the Api classes directly against a TestServer, with no screen involved.
 * Recorder stands in for the callback and blocks in await until the reply arrives. It idles the
 * paused main looper so the posted callback can run, and it checks that the callback ran on the
 * main thread. A failed request of any kind reaches the callback as null.
 */
package com.tordavia.app.yingyong.qicheapp.network;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.api.CarouselApi;
import com.tordavia.app.yingyong.qicheapp.api.CommodityApi;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import appserver.AppServer;
import appserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The network layer against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NetworkTest {
	AppServer server;

	/** Records the result and whether it came on the main thread. */
	static class Recorder implements HttpCallback {
		boolean called;
		boolean onMainThread;
		Object result;

		@Override
		public void onResult(Object result) {
			called = true;
			// Records the thread at the moment of the call, because await checks it later.
			onMainThread = Looper.myLooper() == Looper.getMainLooper();
			this.result = result;
		}

		/**
		 * Sleeps before each idle so the network thread has time to post. Fails after 10 seconds
		 * if no callback came.
		 */
		Object await() throws InterruptedException {
			long end = System.currentTimeMillis() + 10000;
			while (!called) {
				if (System.currentTimeMillis() > end) {
					fail("no callback");
				}
				Thread.sleep(20);
				ShadowLooper.idleMainLooper();
			}
			assertTrue(onMainThread);
			return result;
		}
	}

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@After
	public void tearDown() {
		TestServer.stop();
	}

	@Test
	public void replyReachesCallbackOnMainThread() throws Exception {
		ReqParam param = new ReqParam();
		param.addParam("type", 1);
		Recorder recorder = new Recorder();
		new CarouselApi().getBanners(RuntimeEnvironment.getApplication(), param, recorder);
		// a change to the param after the request was added does not reach it
		param.addParam("type", 2);

		ResultModel model = (ResultModel) recorder.await();
		// The reply is nested: need_message is JSON text whose result field is itself JSON text,
		// so it is parsed twice.
		ResultString reply = JSON.parseObject(model.getNeed_message(), ResultString.class);
		List<SlidingForm> banners = JSON.parseArray(reply.getResult(), SlidingForm.class);
		// The banner count matches lunboType "1", not "2", so the request carried the value the
		// param had when the request was made.
		assertEquals(server.store.where("banners", "lunboType", "1").size(), banners.size());
		assertEquals("汽车用品节", banners.get(0).getName());
	}

	@Test
	public void failedRequestGivesNull() throws Exception {
		Recorder unknown = new Recorder();
		// An action the server does not know still calls back, with null.
		new CommodityApi().postToUrl(RuntimeEnvironment.getApplication(), "http://shop.example/app/no_such_action",
				new ReqParam(), unknown);
		assertNull(unknown.await());

		TestServer.stop();
		Recorder down = new Recorder();
		new CarouselApi().getBanners(RuntimeEnvironment.getApplication(), new ReqParam(), down);
		assertNull(down.await());
	}

	@Test
	public void uploadSendsFilesAndFields() throws Exception {
		// This handler echoes the uploaded image's length and the two text fields, so one reply
		// shows that all three arrived.
		server.on("test_upload", req -> req.files.get("image").length + " " + req.p("id") + " " + req.p("name"));
		File file = File.createTempFile("head", ".png");
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[321]);
		out.close();
		ReqParam param = new ReqParam();
		param.addParam("id", 7);
		param.addParam("name", "张三");
		param.addParam("image", file);
		Recorder recorder = new Recorder();
		// Built by hand rather than through an Api class. The param must be set before the request
		// is queued.
		HttpReqApp req = new HttpReqApp(RuntimeEnvironment.getApplication(), "http://server.example/app/test_upload",
				recorder, null, "UPLOAD", 4);
		req.setParam(param);
		HttpService.getInstance().addImmediateReq(req);

		assertEquals("321 7 张三", ((ResultModel) recorder.await()).getNeed_message());
	}
}
