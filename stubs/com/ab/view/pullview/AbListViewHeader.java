/*
 * Stand-in for AndBase's list header: a row with a progress indicator shown while refreshing.
 */
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AbListViewHeader extends LinearLayout {
	final ProgressBar progress;
	final TextView text;

	public AbListViewHeader(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		progress = new ProgressBar(context);
		text = new TextView(context);
		addView(progress, new LayoutParams(40, 40));
		addView(text);
		setLoading(false);
	}

	public void setHeaderProgressBarDrawable(Drawable drawable) {
		progress.setIndeterminateDrawable(drawable);
	}

	void setLoading(boolean loading) {
		progress.setVisibility(loading ? VISIBLE : GONE);
		text.setText(loading ? "正在刷新..." : "");
	}
}
