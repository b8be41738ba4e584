/*
 * Base for AbActivity screens that need a blocking progress indicator: showLoading builds a dialog
 * with a rotating image and a title from a string resource, and dismissLoading closes it if it is
 * showing.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;

public class LoadingActivity extends AbActivity {
	public Dialog loadingDialog;
	public ImageView loadingImage;
	public TextView loadingTitle;

	public void showLoading(int resid) {
		// A new dialog is inflated only when none exists or the last one is no longer showing, so
		// calls made while it is visible are ignored and do not update the title.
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
			
			// Spins the image about its centre, 0 to 359 degrees in 800 ms, looping at constant
			// speed until the dialog goes away.
			RotateAnimation ro = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			ro.setDuration(800);
			ro.setRepeatCount(Animation.INFINITE);
			ro.setInterpolator(new LinearInterpolator());
			ro.setFillAfter(true);
			loadingImage.setAnimation(ro);
			
			loadingDialog.getWindow().setWindowAnimations(R.style.my_dialog);
			loadingDialog.show();
		}
	}

	public void dismissLoading() {
		if (this.loadingDialog != null && this.loadingDialog.isShowing())
			this.loadingDialog.dismiss();
	}
}
