/*
 * Shows the user's collected single items in a pull list that loads further pages on demand.
 * initList builds the callback, adapter and listeners, sends the first request without an offset,
 * then enables load-more only. The package-visible fields are state shared with the callback, the
 * load-more listener and the click listener. The callback fills items, total, pageOffset and
 * loadedAll, and the other two read them.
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
import com.tordavia.app.yingyong.qicheapp.adapter.CollCommodityAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.bean.collection.CommodityColl;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.ArrayList;

public class CommodityCollFragment extends Fragment {
	Activity activity=null;
	AbPullListView listView=null;
	/**
	 * The adapter receives the same callback, so its replies arrive in the same onResult as list
	 * pages.
	 */
	CollCommodityAdapter adapter=null;
	HttpCallback callback;
	ArrayList<CommodityColl> items;
	/**
	 * Counts the pages received so far, which is the offset the next load-more sends. The first
	 * request carries no offset; the first load-more sends 1.
	 */
	int pageOffset=0;
	/**
	 * Server-reported count of collected items; 0 until the first page arrives.
	 */
	int total;
	/**
	 * Set by the callback once held rows reach total; load-more then sends no request.
	 */
	boolean loadedAll;
	/**
	 * Must run after activity and listView are set, since it uses both. It also resets the list
	 * state, so each new view starts from an empty list at offset 0.
	 */
	private void initList(){
		callback=new CommodityCollCallback(this);
		items=new ArrayList<>();
		pageOffset=0;
		loadedAll=false;
		// The adapter is built before the first request so the callback has an adapter to notify.
		adapter=new CollCommodityAdapter(activity,items,R.layout.coll_commoditylv_items,
				new int[]{R.id.coll_lvitem_iv,R.id.coll_lvitem_storename_tv,R.id.coll_lvitem_price_tv,
						R.id.coll_lvitem_tel_tv,R.id.coll_lvitem_cancal_tv,R.id.coll_lvitem_address_tv,R.id.coll_lvitem_buynow_tv},callback);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CommodityItemClickListener(this));
		CollectionApi api=new CollectionApi();
		ReqParam params=new ReqParam();
		params.addParam("userId", AppPrefs.getCommId(activity));
		api.getCommodityCollections(activity,params,callback);

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.getFooterView()
				.setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.setAbOnListViewListener(new CommodityLoadMoreListener(this,api));
	}

	/**
	 * Read by the page listener to decide whether to show the empty-collection toast.
	 */
	public int getTotal() {
		return total;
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
