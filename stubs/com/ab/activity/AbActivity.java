/*
 * Stand-in for AndBase's AbActivity (the AndBase library is not served): a FragmentActivity with
 * a title bar that the app only hides.
 */
package com.ab.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

public class AbActivity extends FragmentActivity {
	private View titleBar;

	public View getTitleBar() {
		if (titleBar == null) {
			// A detached view that is never shown, whereas AndBase's title bar is a visible bar at
			// the top of the activity.
			titleBar = new LinearLayout(this);
		}
		return titleBar;
	}
}
