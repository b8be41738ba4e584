/*
 * Runs the store search screen. onCreate reads the saved keyword history into historyItems and
 * shows it in a list; the history is a comma-joined string under "history" in the "search_history"
 * preferences. The history panel is hidden when the list is empty. Clicks on the search button, a
 * history item and the clear button go to listener objects that are built with this activity.
 * saveHistory keeps historyItems and the stored string in step, and initViews sets up the result
 * list over stores with pull-up loading on and pull-to-refresh off.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.SearchHistoryAdapter;
import com.tordavia.app.yingyong.qicheapp.adapter.SearchResultAdapter;
import com.tordavia.app.yingyong.qicheapp.api.ReservationStoreApi;
import com.tordavia.app.yingyong.qicheapp.bean.WashStore;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.ArrayList;

/**
 * 门店搜索：先显示搜索历史（偏好 "search_history" 的 "history"，形如 "a,b,"），搜索后显示结果列表
 */
public class SearchActivity extends BaseActivity {
	EditText searchInput;
	/**
	 * true 表示正在显示历史，第一次搜索时换成结果
	 */
	boolean historyLoaded = true;
	View historyLayout;
	View resultLayout;
	View noItemLayout;
	ArrayList<WashStore> stores = new ArrayList<WashStore>();
	ReservationStoreApi searchApi;
	int page;
	int total;
	String keyword;
	/**
	 * true 表示结果已全部取回
	 */
	boolean loading;
	HttpCallback callback = new SearchResultCallback(this);
	ArrayList<String> historyItems = new ArrayList<String>();
	TextView resultView;
	SearchResultAdapter resultAdapter;
	AbPullListView resultList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_search);
		searchInput = (EditText) findViewById(R.id.store_search_et);
		findViewById(R.id.store_search_btn).setOnClickListener(new SearchButtonClickListener(this));
		historyLayout = findViewById(R.id.store_search_history_ll);
		resultLayout = findViewById(R.id.store_search_result_ll);
		noItemLayout = findViewById(R.id.store_search_none);

		// split drops trailing empty strings, so "a,b," gives a and b. An absent key gives "",
		// which splits into a single empty string, so the length check leaves the list empty.
		for (String item : history().split(",")) {
			if (item.length() > 0) {
				historyItems.add(item);
			}
		}
		ListView historyList = (ListView) findViewById(R.id.store_search_history_lv);
		historyList.setAdapter(new SearchHistoryAdapter(this, historyItems));
		historyList.setOnItemClickListener(new SearchHistoryItemClickListener(this));
		findViewById(R.id.store_search_clear).setOnClickListener(new SearchHistoryClearClickListener(this));
		historyLayout.setVisibility(historyItems.isEmpty() ? View.GONE : View.VISIBLE);
	}

	String history() {
		// Gives "" when nothing has been saved yet, which onCreate and saveHistory both rely on.
		return getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("history", "");
	}

	/**
	 * 把输入框的关键字加到历史末尾，已有的不重复
	 */
	void saveHistory(EditText input) {
		String text = input.getText().toString();
		// The duplicate check looks only at the in-memory list, so it holds while that list
		// matches the stored string, as it does after onCreate. A keyword with a comma is stored
		// as it is and comes back as two entries on the next load.
		if (!historyItems.contains(text)) {
			historyItems.add(text);
			SharedPreferences prefs = getSharedPreferences("search_history", Context.MODE_PRIVATE);
			// Appends to the stored string, read afresh, so "a,b," with "c" becomes "a,b,c,". The
			// trailing comma is the form the split in onCreate expects. commit writes
			// synchronously, and its result is not checked.
			prefs.edit().putString("history", history() + text + ",").commit();
		}
	}

	/**
	 * 第一次搜索时设置结果列表
	 */
	void initViews() {
		resultView = (TextView) findViewById(R.id.store_search_count);
		resultList = (AbPullListView) findViewById(R.id.store_search_result_lv);
		// The adapter is built over the stores field, the same list the activity keeps for search
		// results.
		resultAdapter = new SearchResultAdapter(this, stores, R.layout.store_search_item, new int[] {
				R.id.store_search_item_iv, R.id.store_search_item_name, R.id.store_search_item_phone,
				R.id.store_search_item_address });
		resultList.setAdapter(resultAdapter);
		resultList.setPullRefreshEnable(false);
		resultList.setPullLoadEnable(true);
		resultList.setAbOnListViewListener(new SearchListLoadListener(this));
		resultList.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
