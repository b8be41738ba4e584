/*
 * Click handler for one option of a popup: it writes its fixed text into the target view and
 * closes the popup.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 性别弹出框的选项
 */
class PopupSelectListener implements View.OnClickListener {
    final UsersetDetailActivity activity;
    private final TextView target;
    private final String text;
    private final PopupWindow popup;

    PopupSelectListener(UsersetDetailActivity activity, TextView target, String text, PopupWindow popup) {
        this.activity = activity;
        this.target = target;
        this.text = text;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // The text is set before dismiss, so the choice is already shown when the popup closes.
        target.setText(text);
        popup.dismiss();
    }
}
