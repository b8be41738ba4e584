/*
 * Stand-in for AndBase's SlidingMenu: a menu panel laid over the activity's window from the left,
 * shown and hidden by toggle/showMenu/showContent.
 */
package com.ab.view.slidingmenu;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout menu;
	private int behindOffset;

	public SlidingMenu(Activity activity) {
		super(activity);
		menu = new FrameLayout(activity);
		addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setVisibility(GONE);
	}

	/**
	 * Ignored, as are the touch mode, shadow width and fade degree setters below. This menu does
	 * not slide, so unlike SlidingMenu no swipe opens it, and there is no fade or edge shadow.
	 */
	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setShadowWidthRes(int res) {
	}

	public void setShadowDrawable(int res) {
		Drawable shadow = getResources().getDrawable(res).mutate();
		shadow.setAlpha(120);
		setBackground(shadow);
	}

	public void setBehindOffsetRes(int res) {
		behindOffset = getResources().getDimensionPixelSize(res);
		((LayoutParams) menu.getLayoutParams()).rightMargin = behindOffset;
	}

	public void setFadeDegree(float degree) {
	}

	/** Lays the menu over the activity's window, above whatever content it sets. */
	public void attachToActivity(Activity activity, int slideStyle) {
		((ViewGroup) activity.getWindow().getDecorView()).addView(this,
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layout) {
		menu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layout, menu, true);
	}

	public boolean isMenuShowing() {
		return getVisibility() == VISIBLE;
	}

	public void showMenu() {
		setVisibility(VISIBLE);
		bringToFront();
	}

	public void showContent() {
		setVisibility(GONE);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}
}
