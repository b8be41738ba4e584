/*
 * Click handler for WarnDialog's two buttons: OK marks the dialog confirmed and cancels it, while
 * the cancel button only cancels it.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.R;

final class WarnDialogClickListener implements View.OnClickListener {

	final WarnDialog warnDialog;

	WarnDialogClickListener(WarnDialog dialog) {

		this.warnDialog = dialog;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cal_warn_dialog_okbt:
			// Set before cancel() so it is already true when cancel handling runs.
			this.warnDialog.confirmed = true;
			this.warnDialog.cancel();
			break;
		case R.id.cal_warn_dialog_calbt:
			this.warnDialog.cancel();
			break;
		default:
			break;
		}
	}
}
