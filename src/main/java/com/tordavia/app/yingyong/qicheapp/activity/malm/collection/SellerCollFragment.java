/*
 * Shows the user's collected sellers in a pull list that loads page by page. onCreateView inflates
 * the layout and calls initList, which builds one SellerCollCallback. That callback is shared by
 * the adapter, the first request and SellerCollLoadMoreListener, so all replies update the same
 * fields. pageOffset, totalSize and allLoaded are package fields read and written by the callback
 * and the listeners. onCreateView must set activity and listView before initList uses them.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.CollSellerAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.bean.collection.SellerColl;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.ArrayList;

public class SellerCollFragment extends Fragment {

	/**
	 * The next page to request; the first request is sent without it, and the callback increments
	 * it after each page arrives.
	 */
	int pageOffset = 0;
	
	ArrayList<SellerColl> sellers;
	Activity activity = null;
	AbPullListView listView = null;
	CollSellerAdapter adapter = null;
	HttpCallback callback;
	
	/**
	 * The count reported by the server, lowered by one on each successful cancel.
	 */
	int totalSize;
	/**
	 * Set by the callback when held rows plus the new page equal totalSize; after that, load-more
	 * only stops the footer.
	 */
	boolean allLoaded;
	
	private void initList() {
		// The callback is created first because both the adapter and the first request take it.
		callback = new SellerCollCallback(this);
		// A fresh list and offset on each call, so recreating the view restarts paging from the
		// beginning.
		sellers = new ArrayList<SellerColl>();
		pageOffset = 0;
		allLoaded = false;
		adapter = new CollSellerAdapter(activity, sellers, R.layout.coll_sellerlv_items,
				new int[] { R.id.coll_lvitem_iv, R.id.coll_lvitem_storename_tv,
						R.id.coll_lvitem_tel_tv, R.id.coll_lvitem_cancal_tv, R.id.coll_lvitem_address_tv }, callback);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SellerCollItemClickListener(this));
		CollectionApi requestor = new CollectionApi();
		ReqParam param = new ReqParam();
		param.addParam("userId", AppPrefs.getCommId(activity));
		// The first page is fetched without pagerOffset; later pages go through
		// SellerCollLoadMoreListener using the same requestor.
		requestor.getSellerCollections(activity, param, callback);
		listView.setPullLoadEnable(true);
		// Refresh is off, which matches the empty onRefresh in the listener.
		listView.setPullRefreshEnable(false);
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.setAbOnListViewListener(new SellerCollLoadMoreListener(this, requestor));
	}

	public int getTotalSize() {
		return totalSize;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.coll_comm, null);
		listView = (AbPullListView) view.findViewById(R.id.coll_comm_lv);
		initList();
		return view;
	}
}
