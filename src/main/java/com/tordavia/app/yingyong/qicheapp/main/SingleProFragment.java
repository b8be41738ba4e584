/*
 * Shows a pull-to-refresh list of commodities under a header that holds a banner carousel and
 * three category tiles. onCreateView inflates the views, shows a loading dialog, calls init and
 * then starts DownBannerThread to fetch banners. init sets up the adapters and both HttpCallback
 * fields, then calls onRefresh. onRefresh and onLoadMore both go through getData, and mCallBack
 * takes each reply, appends it to mList, advances pagerOffset and may set islast.
 */
package com.tordavia.app.yingyong.qicheapp.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct.SingleProCommActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct.SingleProDetailActivity;
import com.tordavia.app.yingyong.qicheapp.adapter.MainSlidingAdapter;
import com.tordavia.app.yingyong.qicheapp.adapter.SingleProListAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CarouselApi;
import com.tordavia.app.yingyong.qicheapp.api.CommodityApi;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.CommodityResult;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.view.ZgdSlidingPlayView;

import java.util.ArrayList;

public class SingleProFragment extends Fragment implements View.OnClickListener , AbOnListViewListener{
	MainActivity mActivity;
	private View view;
	AbPullListView itemLv;
	
	private View viewhead;
	private RelativeLayout washcarRl;	//装饰用品
	private RelativeLayout baoyangRl;	//清洁用品
	private RelativeLayout yongpinRl;	//电子用品
	
	private CommodityApi api;
	SingleProListAdapter adapter;
	ArrayList<Commodity> mList;
	Dialog dialog;
	/**
	 * Set once the rows already held plus the page just received equal mDataSize; while it is set,
	 * onLoadMore only stops the footer.
	 */
	boolean islast;
	int mDataSize;
	/**
	 * Page index sent as the pagerOffset parameter; onRefresh resets it to 0, and each non-null
	 * reply adds one.
	 */
	private int pagerOffset = 0;
	
	//sliding
	ZgdSlidingPlayView slidingPlayView;
	MainSlidingAdapter commSlidingAdapter=null;
	ArrayList<SlidingForm> itemSliding;

	/**
	 * Must run after onCreateView has set viewhead, itemLv, mActivity and dialog, because it reads
	 * them and ends in onRefresh, whose reply dismisses dialog.
	 */
	private void init(){
		itemSliding = new ArrayList<SlidingForm>();
		commSlidingAdapter = new MainSlidingAdapter(mActivity, itemSliding);
		//轮播图
		slidingPlayView=(ZgdSlidingPlayView) viewhead.findViewById(R.id.slidingPlayView);
		ViewUtil.fillZgdSlidingPlay(mActivity, slidingPlayView,
				itemSliding);
		slidingPlayView.startPlay();
		
		mList = new ArrayList<Commodity>();
		adapter = new SingleProListAdapter(mActivity, mList);
		itemLv.addHeaderView(viewhead);
		itemLv.setAdapter(adapter);
		itemLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				itemLv.stopLoadMore();
				// Two rows sit above the first commodity, and viewhead is one of them, so list
				// position 2 maps to mList index 0. Adding or removing a header changes this
				// offset. A tap on a header row or on the footer row is no commodity.
				if (position < 2 || position - 2 >= mList.size()) {
					return;
				}
				Commodity commodity = mList.get(position - 2);
				// Stores the tapped commodity's id in preferences and also passes the whole object
				// as the "info" extra.
				AppPrefs.saveDpId(mActivity, commodity.getId());
				Intent intent = new Intent(mActivity, SingleProDetailActivity.class);
				intent.putExtra("info", commodity);
				startActivity(intent);
				ViewUtil.applySlideTransition(mActivity);
			}
		});
		// Both callbacks must be assigned before onRefresh below and before DownBannerThread
		// starts, because both read these fields.
		slidingCallback = new HttpCallback(){
			@Override
			public void onResult(Object result) {
				ResultModel mResultModel=(ResultModel)result;
				if(mResultModel!=null&&mResultModel.isSuccess()){
					// The reply is unwrapped twice: need_message parses into a ResultString, and
					// its result string is then parsed as a JSON array of SlidingForm.
					ResultString resultformlist=JSON.parseObject(mResultModel.getNeed_message(), ResultString.class);
					ArrayList<SlidingForm> sliding=
							(ArrayList<SlidingForm>) JSON.parseArray(resultformlist.getResult(),SlidingForm.class);
					itemSliding.addAll(sliding);
					commSlidingAdapter.notifyDataSetChanged();
					ViewUtil.fillZgdSlidingPlay(mActivity, slidingPlayView, itemSliding);
				}
			}};
		
		mCallBack = new HttpCallback() {
			@Override
			public void onResult(Object result) {
				// Runs on every reply, so the dialog and both spinners stop even when a load
				// fails; a null result only shows a toast and leaves mList and pagerOffset
				// unchanged.
				dialog.dismiss();
				itemLv.stopLoadMore();
				itemLv.stopRefresh();
				if (result == null) {
					Toast.makeText(mActivity, "获取失败", Toast.LENGTH_SHORT).show();
				} else {
					ResultModel mResultModel = (ResultModel) result;
					CommodityResult mCommodityResult = JSON.parseObject(
							mResultModel.getNeed_message(),
							CommodityResult.class);
					mDataSize = mCommodityResult.dataSize;
					// Example: with dataSize 25 and pages of 10, replies leave 10 rows with offset
					// 1, then 20 with offset 2; the third adds 5, 20 + 5 equals 25, so islast
					// becomes true.
					pagerOffset++;
					if (mList.size() + mCommodityResult.list.size() == mDataSize) {
						islast = true;
					}
					mList.addAll(mCommodityResult.list);
					adapter.notifyDataSetChanged();
				}
			}
		};
		itemLv.setPullLoadEnable(true);
		itemLv.setPullRefreshEnable(true);
		itemLv.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		itemLv.setAbOnListViewListener(this);
		onRefresh();
	}

	/**
	 * Creates the CommodityApi on first use and reuses it afterwards; each call asks for the page
	 * at the current pagerOffset and sends the reply to mCallBack.
	 */
	public void getData() {
		if (api == null) {
			api = new CommodityApi();
		}
		ReqParam pa = new ReqParam();
		pa.addParam("pagerOffset", pagerOffset);
		api.getRecommendList(mActivity, pa, mCallBack);
	}

	
	@Override
	public void onClick(View v) {
		// The intent is built for every click but started only for the three tile ids; the title
		// extra is a string resource id, not text.
		Intent intent=new Intent();
		intent.setClass(mActivity, SingleProCommActivity.class);
		switch (v.getId()) {
		case R.id.singlepro_washcar_rl:		//装饰用品
			intent.putExtra("pro_type_url", "http://shop.example/app/AppCommodityAction_towashcarlist");
			intent.putExtra("title", R.string.zhuangshiyp);
			startActivity(intent);
			break;
		case R.id.singlepro_baoyang_rl:			//清洁用品
			intent.putExtra("pro_type_url", "http://shop.example/app/AppCommodityAction_tobaoyanglist");
			intent.putExtra("title", R.string.qingjieyp);
			startActivity(intent);
			break;
		case R.id.singlepro_yongpin_rl:		//电子用品
			intent.putExtra("pro_type_url", "http://shop.example/app/AppCommodityAction_tocarlist");
			intent.putExtra("title", R.string.dianziyp);
			startActivity(intent);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mActivity = (MainActivity)getActivity();
		view = inflater.inflate(R.layout.malm_single_product, null);
		viewhead = inflater.inflate(R.layout.main_frag_singlepro_head, null);
		washcarRl = (RelativeLayout) viewhead.findViewById(R.id.singlepro_washcar_rl);
		baoyangRl = (RelativeLayout) viewhead.findViewById(R.id.singlepro_baoyang_rl);
		yongpinRl = (RelativeLayout) viewhead.findViewById(R.id.singlepro_yongpin_rl);
		itemLv = (AbPullListView) view.findViewById(R.id.single_pro_lv);
		washcarRl.setOnClickListener(this);
		baoyangRl.setOnClickListener(this);
		yongpinRl.setOnClickListener(this);
		dialog = ViewUtil.createLoadingDialog(mActivity, "加载中");
		// Shown before init because init ends in onRefresh, and mCallBack dismisses the dialog
		// when the first page's reply arrives.
		dialog.show();
		init();
		// Stops the carousel's parent from intercepting touch events so swipes reach the carousel;
		// slidingPlayView is set only in init, so this must follow it.
		slidingPlayView.getParent().requestDisallowInterceptTouchEvent(true);
		DownBannerThread dct=new DownBannerThread();
		dct.start();
		return view;
	}
	@Override
	public void onLoadMore() {
		if (!islast) {
			// pagerOffset moves on only when a page comes, so a failed load-more asks for this page
			// again.
			getData();
		} else {
			itemLv.stopLoadMore();
		}

	}
	@Override
	public void onRefresh() {
		// Empties the list and redraws before fetching so stale rows disappear at once; the resets
		// make the request ask for page 0 and let load-more work again.
		while (!mList.isEmpty()) {
			mList.clear();
		}
		adapter.notifyDataSetChanged();
		pagerOffset = 0;
		islast = false;
		getData();
	}
	
	private HttpCallback mCallBack;
	/** 轮播广告 */
	HttpCallback slidingCallback;
	/** 加载轮播图片 */
	private class DownBannerThread extends Thread {
		/**
		 * Requests banners of type 1 and sends the reply to slidingCallback, which init sets
		 * before this thread starts.
		 */
		public void run() {
			CarouselApi api = new CarouselApi();
			ReqParam mParam = new ReqParam();
			mParam.addParam("type", 1);
			api.getBanners(mActivity, mParam, slidingCallback);
		}
	}

}
