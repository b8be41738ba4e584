/*
 * Shows the settings menu as a six-entry list. Each entry pairs an icon with a title, and a tap
 * opens an activity chosen by list position through the host MainActivity. onCreateView inflates
 * main_set, and init finds the list, fills it through initListView and attaches the click
 * listener.
 */
package com.tordavia.app.yingyong.qicheapp.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.bbsm.MainBbsActivty;
import com.tordavia.app.yingyong.qicheapp.activity.set.AboutUsActivity;
import com.tordavia.app.yingyong.qicheapp.activity.set.CheckUpdateActivity;
import com.tordavia.app.yingyong.qicheapp.activity.set.FeedbackActivity;
import com.tordavia.app.yingyong.qicheapp.activity.set.LocationActivity;
import com.tordavia.app.yingyong.qicheapp.activity.set.MarketCommentActivity;
import com.tordavia.app.yingyong.qicheapp.adapter.MainSetListViewAdapter;
import com.tordavia.app.yingyong.qicheapp.entity.MainFragViewEntity;

import java.util.ArrayList;

public class SetFragment extends Fragment {
	private View view;
	MainActivity mActivity;
	private ListView setLv;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast throws ClassCastException unless the host activity is MainActivity.
		mActivity = (MainActivity) getActivity();
		view = inflater.inflate(R.layout.main_set, null);
		init();
		return view;
	}

	private void init() {
		setLv = (ListView) view.findViewById(R.id.main_login_setlistview);
		// The entries are rebuilt on every onCreateView, so the list holds only the six items from
		// initListView.
		initListView(setLv, mActivity);
		setLv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions follow the order in which initListView adds the entries; reordering
				// that list means changing these cases too. Positions outside 0 to 5 do nothing.
				switch (position) {
				case 0:
					mActivity.launchActivity(MainBbsActivty.class);
					break;
				case 1:
					mActivity.launchActivity(LocationActivity.class);
					break;
				case 2:
					mActivity.launchActivity(FeedbackActivity.class);
					break;
				case 3:
					mActivity.launchActivity(MarketCommentActivity.class);
					break;
				case 4:
					mActivity.launchActivity(AboutUsActivity.class);
					break;
				case 5:
					mActivity.launchActivity(CheckUpdateActivity.class);
					break;
				}
			}
		});

	}

	/**
	 * Builds a new entity list on each call and replaces any adapter the given ListView already
	 * had. It works with any ListView and Context, not just this fragment's.
	 */
	public void initListView(ListView listView, Context mContext) {
		ArrayList<MainFragViewEntity> setEntities = new ArrayList<MainFragViewEntity>();
		MainFragViewEntity mainEntityView = new MainFragViewEntity();
		mainEntityView.setImage1(R.drawable.pic_color_1);
		mainEntityView.setTileString("汽车论坛");
		setEntities.add(mainEntityView);

		MainFragViewEntity mainEntityView1 = new MainFragViewEntity();
		mainEntityView1.setImage1(R.drawable.pic_color_2);
		mainEntityView1.setTileString("手机定位");
		setEntities.add(mainEntityView1);

		MainFragViewEntity mainEntityView2 = new MainFragViewEntity();
		mainEntityView2.setImage1(R.drawable.pic_color_3);
		mainEntityView2.setTileString("意见反馈");
		setEntities.add(mainEntityView2);

		MainFragViewEntity mainEntityView3 = new MainFragViewEntity();
		mainEntityView3.setImage1(R.drawable.pic_color_4);
		mainEntityView3.setTileString("市场评论");
		setEntities.add(mainEntityView3);

		MainFragViewEntity mainEntityView4 = new MainFragViewEntity();
		mainEntityView4.setImage1(R.drawable.pic_color_5);
		mainEntityView4.setTileString("关于我们");
		setEntities.add(mainEntityView4);

		MainFragViewEntity mainEntityView5 = new MainFragViewEntity();
		mainEntityView5.setImage1(R.drawable.pic_color_6);
		mainEntityView5.setTileString("版本更新");
		setEntities.add(mainEntityView5);

		// The adapter receives the six entries in insertion order, and that order sets each item's
		// position for the click switch above.
		listView.setAdapter(new MainSetListViewAdapter(mContext, setEntities,
				null));
	}
}
