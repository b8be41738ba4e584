/*
 * Shows the user's collected coupons in a pull list that loads further pages on demand. initList
 * builds the callback, adapter and listeners, sends the first request without an offset, then
 * enables load-more only. The package-visible fields are state shared with the callback, the
 * load-more listener and the click listener. The callback writes items, total, pageOffset and
 * loadedAll, and the listeners read them.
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
import com.tordavia.app.yingyong.qicheapp.adapter.CollCouponAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.bean.collection.CouponColl;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.ArrayList;

public class CouponCollFragment extends Fragment {

	Activity activity=null;
	AbPullListView listView=null;
	/**
	 * The adapter is given the same callback, so its replies are handled by the same onResult as
	 * list pages.
	 */
	CollCouponAdapter adapter=null;
	HttpCallback callback;
	ArrayList<CouponColl> items;
	/**
	 * Counts the pages received so far, which is the offset the next load-more sends. The first
	 * request has no offset; the first load-more sends 1.
	 */
	int pageOffset=0;
	/**
	 * Server-reported number of collected coupons; 0 until the first page arrives.
	 */
	int total;
	/**
	 * Set by the callback once held rows reach total; load-more then sends no request.
	 */
	boolean loadedAll;
	/**
	 * Needs activity and listView already set. It resets items, offset and loadedAll, so each new
	 * view begins with an empty list.
	 */
	private void initList(){
		callback=new CouponCollCallback(this);
		items=new ArrayList<>();
		pageOffset=0;
		loadedAll=false;
		// The adapter must exist before the first request, because the callback notifies it.
		adapter=new CollCouponAdapter(activity,items,R.layout.coll_couponlv_items,
				new int[]{R.id.coll_lvitem_iv,R.id.coll_lvitem_storename_tv,R.id.coll_lvitem_price_tv,
						R.id.coll_lvitem_tel_tv,R.id.coll_lvitem_cancal_tv,R.id.coll_lvitem_address_tv,R.id.coll_lvitem_usenow_tv},callback);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		CollectionApi api=new CollectionApi();
		ReqParam params=new ReqParam();
		params.addParam("userId", AppPrefs.getCommId(activity));
		api.getCouponCollections(activity, params, callback);

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.getFooterView()
				.setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.setAbOnListViewListener(new CouponLoadMoreListener(this,api));
	}

	/**
	 * Read by the page listener to decide whether to show the empty-collection toast.
	 */
	public int getTotal() {
		return total;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		activity=getActivity();
		View view=inflater.inflate(R.layout.coll_comm,null);
		listView=(AbPullListView)view.findViewById(R.id.coll_comm_lv);
		// initList runs before the view is returned, so the first request is sent during view
		// creation.
		initList();
		return view;
	}
}
