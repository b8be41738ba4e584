/*
 * Shows the custom_progressbar layout as a dialog centred on screen, with no dimming behind it.
 */
package com.tordavia.app.yingyong.qicheapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.tordavia.app.yingyong.qicheapp.R;

public class CustomProgressBarDialog extends Dialog {

    private WindowManager.LayoutParams lp;//控制dialog出现的位置
    private LayoutInflater inflater;
    private Context mContext;
    public CustomProgressBarDialog(Context context) {
        // Uses R.style.AppTheme as the dialog theme.
        super(context, R.style.AppTheme);
        mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(inflater.inflate(R.layout.custom_progressbar, null));

        // The window attributes are edited after setContentView and only take effect once they are
        // passed back through setAttributes.
        lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;//设置在屏幕正中央
        lp.dimAmount = 0;//设置背景无阴影效果，要不就是窗口外昏暗
        lp.alpha = 1f;     // 设置背景完全不透明
        getWindow().setAttributes(lp);
    }
}
