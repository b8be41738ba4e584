/*
 * Sending a request takes three steps. addImmediateReq builds the method on the caller's thread, a
 * daemon ReqThread executes it, and deliver posts the result through a main-looper Handler. A
 * failure in building or in sending reaches the callback as null, so callbacks must treat null as
 * failure.
 */
package com.tordavia.app.yingyong.qicheapp.network;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs requests off the main thread and hands each result to its callback on the main thread.
 * A request without a callback is sent and its result dropped.
 */
public class HttpService {
	/**
	 * Created on the first getInstance call; the synchronized method keeps two threads from
	 * creating two instances.
	 */
	private static HttpService instance;

	public static synchronized HttpService getInstance() {
		if (instance == null) {
			instance = new HttpService();
		}
		return instance;
	}

	/** Sends the request at once on a background thread. */
	public void addImmediateReq(HttpReq req) {
		try {
			// Building happens before the thread starts, so the parameters are captured now, and a
			// build error skips the network entirely.
			req.build();
		} catch (Exception e) {
			e.printStackTrace();
			deliver(req, null);
			return;
		}
		new ReqThread(this, req).start();
	}

	void deliver(HttpReq req, Object result) {
		if (req.mCallBack != null) {
			// Each delivery creates a Handler bound to the main looper, so deliver works from any
			// thread.
			new Handler(Looper.getMainLooper()).post(new ResultDelivery(req.mCallBack, result));
		}
	}

	/** Sends one request and delivers its result. */
	static class ReqThread extends Thread {
		final HttpService service;
		final HttpReq req;

		ReqThread(HttpService service, HttpReq req) {
			this.service = service;
			this.req = req;
			// A daemon thread does not keep the JVM alive while a request is still pending.
			setDaemon(true);
		}

		@Override
		public void run() {
			// execute returns null on any failure, so the callback gets null for those too.
			service.deliver(req, req.execute());
		}
	}

	/** Hands a result to its callback on the main thread. */
	static class ResultDelivery implements Runnable {
		final HttpCallback callback;
		final Object result;

		ResultDelivery(HttpCallback callback, Object result) {
			this.callback = callback;
			this.result = result;
		}

		@Override
		public void run() {
			callback.onResult(result);
		}
	}
}
