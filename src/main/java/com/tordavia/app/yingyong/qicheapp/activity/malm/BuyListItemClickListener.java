package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.BuyListBean;

class BuyListItemClickListener implements AdapterView.OnItemClickListener {
	final BuyListActivity activity;

	BuyListItemClickListener(BuyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,View view,
			int position, long id) {
			TextView payTv = (TextView)view.findViewById(R.id.pay_statue_tv);
			// List positions are one ahead of buyList indices: position 1 maps to index 0.
			activity.selectedBuy = (BuyListBean) activity.buyList.get(position - 1);
			// The pay listener keeps this row's order, so it pays the row it sits on.
			payTv.setOnClickListener(new PayButtonClickListener(this, activity.selectedBuy));
			Intent i = new Intent(activity, OrderDetailActivity.class);
			i.putExtra("orderNum",  activity.selectedBuy.getOrderNum());
			activity.startActivity(i);
	}
}
