/*
 * Opens the map for a tapped insurance outlet after stopping the list's pending load-more and
 * refresh.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.bean.convenience.ConvenienceForm;

/**
 * InsuranceInfoActivity 监听器接口类
 * 列表点击监听器
 */
class InsuranceItemClickListener implements AdapterView.OnItemClickListener {
	final InsuranceInfoActivity activity;
	
	InsuranceItemClickListener(InsuranceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 数据停止加载
		activity.insuranceListView.stopLoadMore();
		activity.insuranceListView.stopRefresh();
		// 启动网点地图
		ConvenienceForm convenienceForm = activity.insuranceList.get(position - 1);
		Intent intent = new Intent();
		intent.setClass(activity, SeekMapActivity.class);
		// The extra named "date" carries longitude, then latitude, joined by "@", for example
		// "116404000@39915000" for E6 values.
		intent.putExtra("date", String.valueOf(convenienceForm.longitude) + "@" + convenienceForm.latitude);
		activity.startActivity(intent);
	}
}
