/*
 * Builds the home screen from a fixed header layout and a separately inflated scrollable content
 * layout, wiring search, menu and shortcut tiles to activity launches and filling a banner
 * carousel plus two lists from three network requests. initNetData sends the banner, coupon and
 * store requests; each callback stores its parsed data and posts a message to mHandler, which
 * rebuilds the matching adapter. Three boolean flags, cleared at the start of every load, record
 * which responses are in, and only when all three are set does the handler close the loading
 * dialog and end the pull-to-refresh. initData must run before any load, because the requests are
 * handed the callback fields it assigns.
 */
package com.tordavia.app.yingyong.qicheapp.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.ab.view.listener.AbOnItemClickListener;
import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.appointment.CarGroupActivity;
import com.tordavia.app.yingyong.qicheapp.activity.autom.NewsActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCarCouponsActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCouponDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmInfoActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmSearchActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.TeHuiActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.TodayTeamBuyActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.discount.DiscountCardActivity;
import com.tordavia.app.yingyong.qicheapp.adapter.MainAppointmentAdapter;
import com.tordavia.app.yingyong.qicheapp.adapter.MainSlidingAdapter;
import com.tordavia.app.yingyong.qicheapp.adapter.MalmCarCouponAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CarouselApi;
import com.tordavia.app.yingyong.qicheapp.api.CouponMainApi;
import com.tordavia.app.yingyong.qicheapp.api.ReservationStoreApi;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;
import com.tordavia.app.yingyong.qicheapp.bean.WashStore;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;
import com.tordavia.app.yingyong.qicheapp.view.ElasticScrollView;
import com.tordavia.app.yingyong.qicheapp.view.ZgdSlidingPlayView;

import java.util.ArrayList;

/**
 * 首页
 * 
 */
public class MainFragment extends Fragment implements View.OnClickListener {
	private ImageView set_image;
	private EditText search_et;
	private ImageView search_bt;
	private RelativeLayout tg_rl,dzk_ll,yhq_ll;
	private Scroller mScroller;	
	TextView jrjh_tv,sjtj_tv;
	public ZgdSlidingPlayView slidingPlayView;
	ListView sptj_lv,sjtj_lv;
	private View scrollview;
	MalmCarCouponAdapter  malmCarCouponAdapter;	
	MainAppointmentAdapter maa;
	ElasticScrollView contextScroll;
	private static final int SCROLLBACK_HEADER = 0;
    ArrayList<SlidingForm> itemSliding; 
    ArrayList<CouponsForm> items=new ArrayList<CouponsForm>();
    ArrayList<WashStore> washStoreitems = new ArrayList<WashStore>();
	LinearLayout hdjt;
    MainActivity mActivity;
	MainSlidingAdapter commSlidingAdapter;
	boolean lunboflg =false;
	boolean jvhuiflg =false;
	boolean shangjiaflg =false;
	private void switchFragment(Boolean isMenu) {
		if(mActivity==null){
			return;
		}
		if (mActivity != null  && mActivity instanceof MainActivity){			
			mActivity.switchMenu(isMenu);
		}
	}

	HttpCallback slidingCallback;
	HttpCallback mCallBack;
	HttpCallback AutomobileCallBack;
	HttpCallback washStoreCallBack;
	/**
	 * Public entry that starts a full reload of all three sections; onCreateView calls it once
	 * after the callbacks exist.
	 */
	public void DownMainThread(){
		initNetData();		
	}	
	
	private  View	view;	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The activity is looked up only on the first view creation and reused afterwards.
		if(mActivity==null){
		mActivity = (MainActivity)this.getActivity();
		}
		mScroller = new Scroller(mActivity, new DecelerateInterpolator());
		view = inflater.inflate(R.layout.main_frag, container, false);
		// The scroll content is inflated separately and attached into contextScroll at the end.
		// initView looks up views in both view and scrollview, so both must exist first.
		scrollview = inflater.inflate(R.layout.main_scroll, container,false);
		jrjh_tv=(TextView)scrollview.findViewById(R.id.jrjh_tv);
		sjtj_tv=(TextView)scrollview.findViewById(R.id.sjtj_tv);
		sjtj_tv.setOnClickListener(this);
		jrjh_tv.setOnClickListener(this);
		initView();
		// The carousel list starts empty; slidingCallback later clears and refills this same list
		// object, so commSlidingAdapter keeps pointing at current data.
		itemSliding = new ArrayList<SlidingForm>() ;
		commSlidingAdapter = new MainSlidingAdapter(mActivity, itemSliding);
		ViewUtil.fillZgdSlidingPlay(mActivity, slidingPlayView, itemSliding);
		slidingPlayView.startPlay();
		slidingPlayView.setOnItemClickListener(new AbOnItemClickListener() {

			@Override
			public void onClick(int position) {
				// Guards clicks made before any banner has loaded; with banners present, only a
				// start type of "0" opens CarGroupActivity and other values do nothing.
				if(itemSliding.size()!=0){
					String startType =itemSliding.get(position).getStartType(); 
					if( startType.equals("0")){
						mActivity.openActivity(CarGroupActivity.class);
					}
				}
			}
		});
		// Must come before DownMainThread below, since initNetData passes the callback fields that
		// are null until initData assigns them.
		initData();
		
		// These first adapters wrap empty lists; the coupon and store callbacks assign new list
		// objects, so the handler builds fresh adapters once data arrives.
		malmCarCouponAdapter = new MalmCarCouponAdapter(mActivity, items);
		sptj_lv.setAdapter(malmCarCouponAdapter);
		maa = new MainAppointmentAdapter(mActivity,washStoreitems);
		sjtj_lv.setAdapter(maa);
		sptj_lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,long id) {
				// Reads items at click time, so after a reload the position is looked up in the
				// same list the handler last gave to the adapter.
				CouponsForm couponsForm = items.get(position);
				AppPrefs.saveYhqId(mActivity.getApplicationContext(), couponsForm.getId());
				Intent intent =new Intent(mActivity,MalmCouponDetailActivity.class);
				intent.putExtra("info", couponsForm);
				startActivity(intent);
				ViewUtil.applySlideTransition(mActivity);
			}  	
        });
		sjtj_lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
		    public void onItemClick(AdapterView<?> parent, View itemView, int position,long id) {
				WashStore washStore = washStoreitems.get(position);
				// MalmInfoActivity receives no extras; the store and seller ids are handed over
				// through saved preferences instead.
				AppPrefs.saveYuYueStoreId(mActivity, washStore.getId());
				AppPrefs.saveSellerId(mActivity, washStore.getSellerId());
				mActivity.openActivity(MalmInfoActivity.class);
			}  	
        });
		DownMainThread();
		// Shown after the requests start; mHandler dismisses it only when all three responses have
		// been handled.
		mActivity.showLoadingDialog(R.string.loadingjiazai);
		// The content view is inserted into the elastic scroll container at index 1, after
		// initView has looked up its children.
		contextScroll.addChild(scrollview, 1);
		return view;
	}


	
	private RelativeLayout dj_ll;
	/**
	 * Content widgets are found in scrollview and header widgets in view, so both layouts must be
	 * inflated before this runs.
	 */
	public void initView(){
		tg_rl=(RelativeLayout) scrollview.findViewById(R.id.tg_rl);
		dzk_ll=(RelativeLayout) scrollview.findViewById(R.id.dzk_ll);
		yhq_ll=(RelativeLayout) scrollview.findViewById(R.id.yhq_ll);
		dj_ll=(RelativeLayout) scrollview.findViewById(R.id.dj_ll);
		tg_rl.setOnClickListener(this);
		dzk_ll.setOnClickListener(this);
		yhq_ll.setOnClickListener(this);
		dj_ll.setOnClickListener(this);
		slidingPlayView=(ZgdSlidingPlayView) scrollview.findViewById(R.id.mainPlayView);
		sptj_lv=(ListView) scrollview.findViewById(R.id.sptj_lv);
		sjtj_lv=(ListView) scrollview.findViewById(R.id.sjtj_lv);
		
		search_et=(EditText) view.findViewById(R.id.search_et);
		search_bt=(ImageView) view.findViewById(R.id.search_bt);
		search_bt.setOnClickListener(this);
		
		set_image=(ImageView) view.findViewById(R.id.set_image);
		set_image.setOnClickListener(this);
		
		contextScroll = (ElasticScrollView) view.findViewById(R.id.contextScroll_one);
		hdjt  = (LinearLayout) view.findViewById(R.id.hdjt);
		// Pull-to-refresh reruns the whole load; initNetData clears the flags so the refresh stays
		// open until all three new responses arrive.
		contextScroll.setonRefreshListener(new ElasticScrollView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				initNetData();
			}
		});
	} 
	
	public void initData() {
		// Places the carousel page indicator on the right.
		slidingPlayView.setPageLineHorizontalGravity(Gravity.RIGHT);
		slidingCallback = new HttpCallback() {
			@Override
			public void onResult(Object response) {
				ResultModel result = (ResultModel) response;
				if (result != null && result.isSuccess()) {
					// Parsing is two-step: need_message is first read as a ResultString, then its
					// result field is parsed as a JSON array of SlidingForm.
					ResultString resultString = JSON.parseObject(
							result.getNeed_message(), ResultString.class);
					ArrayList<SlidingForm> sliding = (ArrayList<SlidingForm>) JSON
							.parseArray(resultString.getResult(),
									SlidingForm.class);
					itemSliding.clear();
					itemSliding.addAll(sliding);
					commSlidingAdapter.notifyDataSetChanged();
				}
				// Set whether or not the request succeeded, so a failed or null response still
				// counts as finished and cannot leave the loading dialog up.
				lunboflg =true;
				Message message = mHandler.obtainMessage();
				message.what =5;
				mHandler.sendMessage(message);
			}
		};
		mCallBack = new HttpCallback() {
			public void onResult(Object response) {
				ResultModel result = (ResultModel) response;
				if (result != null && result.isSuccess()) {
					ResultString resultString = JSON.parseObject(
							result.getNeed_message(), ResultString.class);
					// Replaces the items reference instead of filling the old list; the existing
					// adapter still holds the old list, which is why handler case 2 makes a new
					// adapter.
					items = (ArrayList<CouponsForm>) JSON	.parseArray(resultString.getResult(),CouponsForm.class);
				}
				jvhuiflg =true;
				Message message = mHandler.obtainMessage();
				message.what =2;
				mHandler.sendMessage(message);
			}
		};
		 washStoreCallBack = new HttpCallback() {
		public void onResult(Object response) {
			ResultModel result = (ResultModel) response;
			if (result != null && result.isSuccess()) {
				ResultString resultString = JSON.parseObject(result.getNeed_message(), ResultString.class);
				// Same pattern as the coupon callback: a new list object replaces washStoreitems,
				// and message 3 rebuilds the store adapter.
				washStoreitems = (ArrayList<WashStore>) JSON.parseArray(resultString.getResult(),WashStore.class);
			}
			shangjiaflg =true;
			Message message = mHandler.obtainMessage();
			message.what =3;
			mHandler.sendMessage(message);
			}
		};
		
	}
	public void initNetData(){
		CouponMainApi couponMainApi=new CouponMainApi();
		// Flags are cleared before any request is sent, so true values left from a previous load
		// cannot close the dialog early.
		lunboflg =false;
		jvhuiflg =false;
		shangjiaflg =false;
		ReqParam param = new ReqParam();
		CarouselApi mainApi = new CarouselApi();
		mainApi.getBanners(mActivity, param, slidingCallback);
		// "number" is added after the banner call, and this same ReqParam object is then passed to
		// both the coupon and the store request.
		param.addParam("number", "6");
		couponMainApi.getMainRecommendedCoupons(mActivity, param, mCallBack);
		
		ReservationStoreApi reservationApi = new ReservationStoreApi();
		reservationApi.getStoreRecommendations(mActivity, param, washStoreCallBack);
	}
	
	
	  /**
	   * Message code 2 handles coupons, 3 handles stores and 5 handles banners; each branch also
	   * sets its flag, repeating what the callback already did before posting.
	   */
	  public Handler mHandler =new Handler(){
		  	
		    @Override
		    public void handleMessage(Message msg){
		      switch (msg.what)  
		      {
		      case 2:
					malmCarCouponAdapter = new MalmCarCouponAdapter(mActivity, items);
		            sptj_lv.setAdapter(malmCarCouponAdapter);
		            ViewUtil.setListViewHeightToContent(sptj_lv);
					jvhuiflg =true;
		        break;
				case 3:
			    	maa = new MainAppointmentAdapter(mActivity,washStoreitems);
				    sjtj_lv.setAdapter(maa);
					ViewUtil.setListViewHeightToContent(sjtj_lv);
					shangjiaflg =true;
				break;
				case 5:
					// The carousel is refilled from itemSliding, which the banner callback has
					// already updated, or left as it was if that request failed.
					ViewUtil.fillZgdSlidingPlay(mActivity, slidingPlayView, itemSliding);
					lunboflg =true;
				break;
		      }
		      // Finish the loading state once banners, coupons and stores have all arrived
		      if(lunboflg && jvhuiflg && shangjiaflg){
				mActivity.dismissLoadingDialog();
		      	contextScroll.onRefreshComplete();
		      }
		    }
	  };

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.set_image:
			// Passes false to the activity's switchMenu.
			mActivity.switchMenu(false);
			break;
		case R.id.search_bt:
			intent = new Intent();
			intent.setClass(mActivity, MalmSearchActivity.class);
			// The current search text is passed under the key "searchekey", together with
			// searchFlg set to 1.
			intent.putExtra("searchekey",search_et.getText().toString());
			intent.putExtra("searchFlg",1);
			startActivity(intent);
			mActivity.overridePendingTransition(R.anim.slide_up_in,R.anim.slide_down_out);
			break;
		case R.id.tg_rl:
			mActivity.openActivity(TodayTeamBuyActivity.class);
			break;
		case R.id.dzk_ll:
			mActivity.openActivity(DiscountCardActivity.class);
			break;
		case R.id.yhq_ll:
			mActivity.openActivity(MalmCarCouponsActivity.class);
			break;
		case R.id.dj_ll:
			mActivity.openActivity(NewsActivity.class);
			break;	
		case R.id.sjtj_tv:
			// Store recommendations are shown through a MainActivity method rather than by opening
			// an activity here.
			mActivity.showStoreRecommendations();
			break;	
		case R.id.jrjh_tv:
			intent = new Intent();
			intent.setClass(mActivity, TeHuiActivity.class);
			startActivity(intent);
			mActivity.overridePendingTransition(R.anim.slide_up_in,R.anim.slide_down_out);
			break;			
		default:
			break;
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
}
