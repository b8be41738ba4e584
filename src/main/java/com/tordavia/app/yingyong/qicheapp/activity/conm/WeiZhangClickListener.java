/*
 * Click handler on CarNumActivity that opens WeiZhangActivity through the activity's own
 * openActivity helper and then shows a short toast.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class WeiZhangClickListener implements OnClickListener {
	final CarNumActivity activity;

	WeiZhangClickListener(CarNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the violation query screen and shows a toast naming it.
		activity.openActivity(activity, WeiZhangActivity.class);
		Toast.makeText(activity, "违章查询", Toast.LENGTH_SHORT).show();
	}
}
