/*
 * Main screen with a left sliding menu whose user area shows either a login fragment or
 * MyMallFragment, chosen by the first-login value in AppPrefs. onCreate builds the menu, switches
 * push off and registers one preferences listener on both the default and the dqcs preferences.
 * finish unregisters it from the default ones and stops ShareSDK. Photo results from other
 * activities go to myMallFragment. The back key closes the menu or, on a second press within 4
 * seconds, exits the process.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.ab.view.sliding.AbSlidingPlayView;
import com.ab.view.slidingmenu.SlidingMenu;
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ScreenUtils;
import com.tordavia.app.yingyong.qicheapp.main.LoginFragment;
import com.tordavia.app.yingyong.qicheapp.main.MainFragment;
import com.tordavia.app.yingyong.qicheapp.main.MyMallFragment;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class MainTwoActivity extends LoadingActivity {
	ArrayList<SlidingForm> slidingForms;
	public SlidingMenu slidingMenu;// 侧滑栏

	public AbSlidingPlayView slidingPlayView;
	private LoginFragment loginFragment;
	MainFragment mainFragment;
	MyMallFragment myMallFragment;

	// 偏好
	private SharedPreferences defaultPrefs;
	private SharedPreferences dqcsPrefs;

	private OnSharedPreferenceChangeListener prefsListener = null;
	private long lastBackPressTime = 0L;

	/**
	 * On message 5, this handler fills slidingPlayView from slidingForms.
	 */
	private Handler handler = new MainTwoHandler(this);

	/**
	 * 初始化侧拉栏
	 */
	public void initSlidingMenu() {
		slidingMenu = new SlidingMenu(MainTwoActivity.this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.main_user);

		// Only the exact value "DARLING" selects the user fragment; any other value, including
		// null, shows a fresh LoginFragment, and in both cases setMenu has already run.
		if ("DARLING".equals(AppPrefs.getFirstLogin(this))) {
			if (myMallFragment == null) {
				myMallFragment = new MyMallFragment();
			}

			getSupportFragmentManager().beginTransaction()
					.replace(R.id.user_frame, myMallFragment).commit();
		} else {
			loginFragment = new LoginFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.user_frame, loginFragment).commit();
		}

	}

	/**
	 * Fragment中的跳转
	 */
	public void showFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// 这里的 user_frame 是个容器，这里的是一个framlayout布局，可以将插件窗口依次重叠在父窗口上显示
		transaction.replace(R.id.user_frame, fragment);
		// 这句可以直接返回到插件前的最近显示的窗口上
		transaction.addToBackStack(null).commit();// 将当前窗口加入管理栈，showFragment函数结束后，FragmentManager里多了一项
		overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
	}

	// 退出
	@Override
	public void finish() {
		// Wrapped so that a failure while unregistering cannot skip stopping ShareSDK or the call
		// to super.finish.
		try {
			defaultPrefs
					.unregisterOnSharedPreferenceChangeListener(prefsListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 停止ShareSDK
		ShareSDK.stopSDK(getApplication());
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results other than RESULT_OK, such as a cancelled pick, are ignored, so data is only
		// read when the other activity reported success.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 如果是直接从相册获取
			case 16:
				ContentResolver resolver = getContentResolver();
				// 照片的原始资源地址
				Uri originalUri = data.getData();
				// If the stream cannot be opened, the stack trace is printed and cropPhoto is not
				// called.
				try {
					// 使用ContenProvider通过URI获取原始图片
					myMallFragment.cropPhoto(BitmapFactory.decodeStream(resolver
							.openInputStream(originalUri)));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				break;
			// 如果是调用相机拍照时
			case 17:
				// CropImage returns its bitmap in the "data" extra. It is shown as the head
				// picture first and then uploaded.
				Bitmap bitmap = data.getParcelableExtra("data");
				myMallFragment.setUserHeadPic(bitmap);
				myMallFragment.uploadImage(bitmap);
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏默认的标题
		getTitleBar().setVisibility(View.GONE);
		// 默认关闭推送
		AppPrefs.setPushEnabled(this, false);
		// 管理器
		ScreenUtils.activities.add(this);
		// 默认Fragment
		mainFragment = new MainFragment();
		// 初始化侧拉栏
		initSlidingMenu();

		// 初始化偏好设置

		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The same listener instance watches both preference files, so it can tell them apart only
		// by key.
		prefsListener = new MainTwoPrefsListener(this);
		defaultPrefs.registerOnSharedPreferenceChangeListener(prefsListener);
		dqcsPrefs = this.getSharedPreferences("dqcs", Context.MODE_PRIVATE);
		dqcsPrefs.registerOnSharedPreferenceChangeListener(prefsListener);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// While the menu is open, back only closes it and does not touch the exit timer.
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
				return false;
			}
			// lastBackPressTime starts at 0, so the first press always shows the toast. A second
			// press 2500 ms later gives 2500, which is not above 4000, so the app exits; a press
			// 5000 ms later shows the toast again and restarts the window.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				// 两次返回键间隔超过4秒时只提示，否则退出
				if (System.currentTimeMillis() - lastBackPressTime > 4000) {
					Toast.makeText(getApplicationContext(), "再按一次退出程序",
							Toast.LENGTH_SHORT).show();
					lastBackPressTime = System.currentTimeMillis();
					return true;
				} else {
					// Sets the first-location flag, runs the cleanup in finish and then ends the
					// whole process with System.exit.
					AppPrefs.setFirstLocationFlag(this, true);
					finish();
					System.exit(0);
					return true;
				}
			}
			return super.onKeyDown(keyCode, event);
		} else {
			return false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 第一次登陆或者注销时
		if ("DARLING".equals(AppPrefs.getFirstLogin(this))
				&& (AppPrefs.isShow(this) != true)) {
			if (myMallFragment == null) {
				myMallFragment = new MyMallFragment();
			}
			// Pushed onto the back stack via showFragment; setShow(true) then stops later resumes
			// from pushing it again while the flag stays true.
			showFragment(myMallFragment);//进入"我的"界面
			AppPrefs.setShow(this, true);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

}
