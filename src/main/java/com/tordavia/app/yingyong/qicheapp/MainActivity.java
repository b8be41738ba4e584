/*
 * Builds the main tab pager from four fragments and offers the helpers its fragments call: opening
 * a screen with a slide animation, toggling the user menu, showing and hiding the loading dialog,
 * and swapping the user panel between login and the user's mall. mainFragment, slidingMenu,
 * myMallFragment and the loading methods are inherited from MainTwoActivity, whose onCreate runs
 * first.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ab.view.sliding.AbSlidingTabView;
import com.tordavia.app.yingyong.qicheapp.activity.conm.SearchActivity;
import com.tordavia.app.yingyong.qicheapp.main.LoginFragment;
import com.tordavia.app.yingyong.qicheapp.main.MainConvenienceFragment;
import com.tordavia.app.yingyong.qicheapp.main.MyMallFragment;
import com.tordavia.app.yingyong.qicheapp.main.SetFragment;
import com.tordavia.app.yingyong.qicheapp.main.SingleProFragment;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The main screen: the home, convenience, product and settings tabs, with the user menu of
 * MainTwoActivity.
 */
public class MainActivity extends MainTwoActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab);
		AbSlidingTabView tabView = (AbSlidingTabView) findViewById(R.id.main_tab_view);
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		// Fragment i pairs with title i of R.array.main_tabs, so that array needs four titles in
		// this order: home, convenience, product, settings.
		fragments.add(mainFragment);
		fragments.add(new MainConvenienceFragment());
		fragments.add(new SingleProFragment());
		fragments.add(new SetFragment());
		tabView.setTabTextColor(getResources().getColor(R.color.gray));
		tabView.setTabSelectColor(getResources().getColor(R.color.theme_blue));
		tabView.setTabLayoutBackgroundResource(R.color.theme_white);
		tabView.addItemViews(Arrays.asList(getResources().getStringArray(R.array.main_tabs)), fragments);
		tabView.setTabPadding(0, 24, 0, 24);
	}

	public void openActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
		// Called straight after startActivity, so the new screen slides up while this one slides
		// down.
		overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
	}

	/**
	 * Another entry point that behaves exactly like openActivity.
	 */
	public void launchActivity(Class<?> cls) {
		openActivity(cls);
	}

	/** Opens the user menu, or closes it when it is open. */
	public void switchMenu(boolean animate) {
		// toggle chooses open or close from the menu's current state.
		slidingMenu.toggle();
	}

	public void showLoadingDialog(int strRes) {
		showLoading(strRes);
	}

	public void dismissLoadingDialog() {
		dismissLoading();
	}

	/** The full list of stores is the store search. */
	public void showStoreRecommendations() {
		openActivity(SearchActivity.class);
	}

	public void onLoginSuccess() {
		// A new MyMallFragment is made on each login and kept in the field, so other code reaches
		// the one on screen; replace drops whatever the user frame held before.
		myMallFragment = new MyMallFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.user_frame, myMallFragment).commit();
	}

	public void onLogout() {
		getSupportFragmentManager().beginTransaction().replace(R.id.user_frame, new LoginFragment()).commit();
		// After the user frame is back on the login panel, this stores false for the show flag in
		// AppPrefs.
		AppPrefs.setShow(this, false);
	}
}
