/*
 * Stand-in for AndBase's list footer: a "load more" row with a progress indicator.
 */
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AbListViewFooter extends LinearLayout {
	final ProgressBar progress;
	final TextView text;

	public AbListViewFooter(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setPadding(0, 16, 0, 16);
		progress = new ProgressBar(context);
		text = new TextView(context);
		addView(progress, new LayoutParams(40, 40));
		addView(text);
		setLoading(false);
	}

	public void setFooterProgressBarDrawable(Drawable drawable) {
		progress.setIndeterminateDrawable(drawable);
	}

	void setLoading(boolean loading) {
		progress.setVisibility(loading ? VISIBLE : GONE);
		text.setText(loading ? "正在加载..." : "加载更多");
	}
}
