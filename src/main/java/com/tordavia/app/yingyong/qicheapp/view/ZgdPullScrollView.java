/*
 * A LinearLayout whose two constructors only store the Context in a field.
 */
package com.tordavia.app.yingyong.qicheapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZgdPullScrollView extends LinearLayout {

	private Context mContext;

	public ZgdPullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ZgdPullScrollView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Shared by both constructors so either creation path stores the context.
	 */
	private void initView(Context context) {

		mContext = context;
	}
}
