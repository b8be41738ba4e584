/*
 * Handles a tap on a row of the group-buy collection list. It copies the tapped GroupBuyColl field
 * by field into a new TeamBuyBean, stores the bean's id in AppPrefs, and opens
 * MalmGroupDetailActivity with the bean as the "info" extra. It reads the fragment's items and
 * activity fields, so it must only run after the fragment has set them.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmGroupDetailActivity;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.bean.collection.GroupBuyColl;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class GroupBuyItemClickListener implements AdapterView.OnItemClickListener {

	final GroupBuyCollFragment fragment;

	GroupBuyItemClickListener(GroupBuyCollFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions count one row ahead of items, so position 1 maps to items.get(0).
		GroupBuyColl coll = fragment.items.get(position - 1);
		TeamBuyBean bean = new TeamBuyBean();
		bean.userid = coll.sellerId;
		bean.addr = coll.address;
		bean.company_name = coll.storeName;
		bean.cost_price = coll.costPrice;
		bean.group_end_time = coll.endTime;
		bean.group_people_num = coll.groupPeopleNum;
		bean.group_price = coll.groupPrice;
		bean.group_start_time = coll.startTime;
		bean.id = coll.itemId;
		bean.shop_name = coll.shopName;
		bean.imagepath = coll.imagePath;
		// The id is saved before the detail screen starts, so the stored id already matches the
		// bean when that screen opens.
		AppPrefs.saveTuanGouId(fragment.activity.getApplicationContext(), bean.getId());
		Intent intent = new Intent(fragment.activity, MalmGroupDetailActivity.class);
		intent.putExtra("info", bean);
		fragment.startActivity(intent);
		// Called after startActivity so the transition applies to the screen just launched.
		ViewUtil.applySlideTransition(fragment.activity);
	}
	
	
}
