/*
 * Base activity that hides the title bar, keeps one live instance per activity class, and tracks
 * itself in ScreenUtils.activities from onCreate to onDestroy. Any view with id tv_back is wired
 * to finish the activity, as long as the subclass layout has it by onStart. It also offers a
 * spinning loading dialog and helpers that start another activity with a slide-up transition.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.util.ActivityUtils;
import com.tordavia.app.yingyong.qicheapp.util.ScreenUtils;

/**
 * @ClassName: BaseActivity
 */
public class BaseActivity extends Activity implements OnClickListener {
	protected ImageView backButton;

	/**
	 * showLoading builds these anew whenever no dialog is showing, so the three fields always
	 * point at the views of the most recently created dialog.
	 */
	public Dialog loadingDialog;
	public ImageView loadingImage;
	public TextView loadingTitle;
	
	public void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Does nothing while a dialog is already showing, so repeated calls never stack dialogs; resid
	 * is a string resource shown as the title.
	 */
	public void showLoading(int resid) {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = new Dialog(this, R.style.processDialog);
			LayoutInflater inflater = LayoutInflater.from(this);
			View loadingDialogView = inflater.inflate(
					R.layout.sina_login_dialog, null);
			RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loadingDialog.addContentView(loadingDialogView, mParams);
			loadingImage = (ImageView) loadingDialogView
					.findViewById(R.id.sina_login_img);
			loadingTitle = (TextView) loadingDialogView
					.findViewById(R.id.sina_login_dialog_title);
			loadingTitle.setText(resid);
			loadingTitle.setTextSize(15);
			
			// Makes one full turn, 0 to 359 degrees about the image centre, every 800 ms, repeated
			// without end at constant speed.
			RotateAnimation ro = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			ro.setDuration(800);
			ro.setRepeatCount(Animation.INFINITE);
			ro.setInterpolator(new LinearInterpolator());
			ro.setFillAfter(true);
			loadingImage.setAnimation(ro);
			
			
			loadingDialog.setCancelable(true);
			loadingDialog.getWindow().setWindowAnimations(R.style.my_dialog);
			loadingDialog.show();
		}
	}

	/**
	 * Constant true here, so onCreate always looks for an older instance of the same class and
	 * finishes it.
	 */
	private boolean singleInstance = true;

	private boolean destroyed = false;

	public <T> void openActivity(Context packageContext, Class<T> cls) {
		Intent intent = new Intent(packageContext, cls);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
	}

	/**
	 * Same as openActivity, but first copies every entry of bundle into the intent extras.
	 */
	public <T> void openActivityWithBundle(Context packageContext, Class<T> cls,
			Bundle bundle) {
		Intent intent = new Intent(packageContext, cls);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
	}

	/**
	 * Reports this class's own destroyed flag, which onDestroy sets.
	 */
	@Override
	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_back) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and before any content is set, as the window feature
		// call requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (singleInstance) {
			// Finishes whatever instance ActivityUtils.findActivity reports for this class, before
			// this one registers itself.
			Activity old = ActivityUtils.findActivity(this.getClass());
			if (old != null)
				old.finish();
		}
		ScreenUtils.activities.add(this);// 管理器保证不同界面塞入集合
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		ScreenUtils.activities.remove(this);// 管理器移出不同界面塞入集合
		destroyed = true;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		if (backButton == null) {
			backButton = ((ImageView) findViewById(R.id.tv_back));
			if (backButton != null) {
				backButton.setOnClickListener(this);
			}
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		// Looked up again on every start, while onResume only looks it up when it is still null;
		// both attach this activity as click listener so onClick can finish it.
		backButton = ((ImageView) findViewById(R.id.tv_back));
		if (backButton != null) {
			backButton.setOnClickListener(this);
		}
		super.onStart();
	}
}
