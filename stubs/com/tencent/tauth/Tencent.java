/*
 * Stand-in for the Tencent open SDK's QQ sign-in entry point (com.tencent.tauth.Tencent), which
 * cannot be had here. Only the members the app calls. Sign-in completes only for the account
 * that the system properties qicheapp.qq.openid (and qicheapp.qq.nickname, qicheapp.qq.gender,
 * qicheapp.qq.figureurl) name; without qicheapp.qq.openid the user is taken to have cancelled.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private String openId;

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public boolean isSessionValid() {
		return openId != null;
	}

	public String getOpenId() {
		return openId;
	}

	/**
	 * This stub ignores scope and answers at once on the caller's thread; the SDK opens a sign-in
	 * screen first.
	 */
	public int login(Activity activity, String scope, IUiListener listener) {
		String id = System.getProperty("qicheapp.qq.openid");
		if (id == null || id.isEmpty()) {
			listener.onCancel();
			return -1;
		}
		openId = id;
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", id);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		listener.onComplete(response);
		return 0;
	}

	public void logout(Context context) {
		openId = null;
	}

	/** Answers "user/get_simple_userinfo" on another thread with the named account's details. */
	public void requestAsync(String graphPath, Bundle params, String httpMethod,
			final IRequestListener listener, final Object state) {
		// The path, params and method are ignored, so every request gets this reply; the SDK calls
		// the named API.
		final JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("nickname", System.getProperty("qicheapp.qq.nickname", ""));
			response.put("gender", System.getProperty("qicheapp.qq.gender", ""));
			String figure = System.getProperty("qicheapp.qq.figureurl", "");
			response.put("figureurl_qq_1", figure);
			response.put("figureurl_qq_2", figure);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Thread() {
			@Override
			public void run() {
				listener.onComplete(response, state);
			}
		}.start();
	}
}
