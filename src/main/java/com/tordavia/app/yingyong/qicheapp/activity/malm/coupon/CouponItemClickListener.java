/*
 * Opens the coupon detail screen for a tapped row.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCouponDetailActivity;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
	final CouponListFragment fragment;

	CouponItemClickListener(CouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are one ahead of coupons indices because the pull list's header row sits at
		// position 0. The id is passed through AppPrefs rather than the Intent, which carries no
		// extras.
		AppPrefs.saveYhqId(fragment.activity, fragment.coupons.get(position - 1).getId());
		Intent i = new Intent(fragment.activity, MalmCouponDetailActivity.class);
		fragment.activity.startActivity(i);
		// Called after startActivity so the slide animation applies to this transition.
		ViewUtil.applySlideTransition(fragment.activity);
	}
}
