package com.tordavia.app.yingyong.qicheapp.api;

import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * A callback whose onResult does nothing; BaseApi uses it for requests whose results should be
 * dropped.
 */
class EmptyCallback implements HttpCallback {
	final BaseApi owner;

	EmptyCallback(BaseApi owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object obj) {
	}
	
}
