/*
 * Opens the detail screen for a tapped list row, saving the commodity id to AppPrefs and passing
 * the commodity itself as the "info" extra, because SingleProDetailActivity reads both.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class CommodityItemClickListener implements AdapterView.OnItemClickListener {
	final SingleProCommActivity activity;

	CommodityItemClickListener(SingleProCommActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions run one ahead of list indexes: position 1 maps to commodities index 0.
		Commodity commodity = activity.commodities.get(position - 1);
		AppPrefs.saveDpId(activity, commodity.getId());

		Intent it = new Intent(activity, SingleProDetailActivity.class);
		it.putExtra("info", commodity);
		activity.startActivity(it);

		ViewUtil.applySlideTransition(activity);
	}
}
