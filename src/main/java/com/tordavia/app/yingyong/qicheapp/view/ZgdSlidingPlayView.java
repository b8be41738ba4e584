/*
 * Passes its constructors straight to AbSlidingPlayView and adds no behaviour; the two-argument
 * constructor lets layouts inflate it.
 */
package com.tordavia.app.yingyong.qicheapp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ab.view.sliding.AbSlidingPlayView;

/**
 * The banner slider of the home and product screens, placed in layouts.
 */
public class ZgdSlidingPlayView extends AbSlidingPlayView {

	public ZgdSlidingPlayView(Context context) {
		super(context);
	}

	public ZgdSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
