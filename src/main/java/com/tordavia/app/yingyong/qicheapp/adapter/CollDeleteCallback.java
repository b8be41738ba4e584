/*
 * Wraps another HttpCallback: it may remove one object from a shared list, then always forwards
 * the reply unchanged to next. The removal happens before next runs, so next already sees the
 * updated list.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.List;

/**
 * The reply to a collection row's cancel or a reservation's delete: the row leaves the list only
 * when the server answers "true", then the screen's own callback gets the reply (it redraws, or
 * says it failed), so a refused or failed delete leaves the list as the screen shows it.
 */
class CollDeleteCallback implements HttpCallback {
	final List<?> list;
	final Object item;
	final HttpCallback next;

	CollDeleteCallback(List<?> list, Object item, HttpCallback next) {
		this.list = list;
		this.item = item;
		this.next = next;
	}

	@Override
	public void onResult(Object result) {
		// A null reply skips removal but is still passed on. remove compares with equals and drops
		// only the first match.
		if (result != null && "true".equals(((ResultModel) result).getNeed_message())) {
			list.remove(item);
		}
		next.onResult(result);
	}
}
