/*
 * Shows the signed-in user's reservations in a pull-to-refresh list that loads one page per
 * request. onCreate wires the adapter, the row click and touch listeners, and starts the first
 * load through onRefresh. onRefresh empties the list and restarts at page 0, and onLoadMore asks
 * for the next page unless isEnd is set. Every request goes through load() and is answered by the
 * one shared listCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.MyReservationAdapter;
import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.bean.AppointForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's store reservations, page by page; each row has its options panel.
 */
public class MyReservationActivity extends BaseActivity implements AbOnListViewListener {
	/**
	 * These fields are package-private so the listeners and callback in this package can reach the
	 * rows, the adapter and the paging state.
	 */
	List<AppointForm> reservations;
	MyReservationAdapter adapter;
	AbPullListView listView;
	int totalCount;
	boolean isEnd;
	private int pageOffset;
	private HttpCallback listCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_reservation);
		listView = (AbPullListView) findViewById(R.id.reservation_lv);
		reservations = new ArrayList<AppointForm>();
		adapter = new MyReservationAdapter(this, reservations, listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ReservationItemClickListener(this));
		listView.setOnTouchListener(new ReservationTouchListener(this));
		listView.setAbOnListViewListener(this);
		listCallback = new ReservationListCallback(this);
		onRefresh();
	}

	/** Back from booking again (4) or rating (5): the list is read anew. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked, so a return from either screen reloads even if it was
		// cancelled.
		if (requestCode == 4 || requestCode == 5) {
			onRefresh();
		}
	}

	@Override
	public void onRefresh() {
		// The adapter's expanded-row state is reset along with the rows. pageOffset is raised
		// before the request in onLoadMore, so a refresh sends 0 and the next load more sends 1.
		pageOffset = 0;
		isEnd = false;
		reservations.clear();
		adapter.resetExpandedPosition();
		adapter.notifyDataSetChanged();
		load();
	}

	@Override
	public void onLoadMore() {
		// isEnd is only read here; once it is true, load more just stops the footer and sends no
		// request.
		if (!isEnd) {
			pageOffset++;
			load();
		} else {
			listView.stopLoadMore();
		}
	}

	private void load() {
		ReqParam reqParam = new ReqParam();
		reqParam.addParam("pagerOffset", String.valueOf(pageOffset));
		reqParam.addParam("userid", AppPrefs.getCommId(this));
		new UserApi().getMyReservations(this, reqParam, listCallback);
	}
}
