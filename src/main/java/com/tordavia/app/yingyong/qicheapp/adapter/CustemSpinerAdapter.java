/*
 * Binds CustemObject items to a spinner, adding only a constructor that passes the context to
 * AbstractSpinerAdapter.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;

import com.tordavia.app.yingyong.qicheapp.bean.CustemObject;

public class CustemSpinerAdapter extends AbstractSpinerAdapter<CustemObject> {

	public CustemSpinerAdapter(Context context) {
		super(context);
	}

}
