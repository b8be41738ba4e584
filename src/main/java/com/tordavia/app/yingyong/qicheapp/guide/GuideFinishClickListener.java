/*
 * On a tap, records through AppPrefs that the guide was shown, opens MainActivity and finishes the
 * guide's activity.
 */
package com.tordavia.app.yingyong.qicheapp.guide;

import android.content.Intent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 点击事件，直接进入主页
 *
 */
class GuideFinishClickListener implements View.OnClickListener {
    final GuideFinalFragment fragment;

    GuideFinishClickListener(GuideFinalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppPrefs.markGuideShown(fragment.getActivity());
        Intent i = new Intent(fragment.getActivity(),MainActivity.class);
        fragment.startActivity(i);
        // Finishing drops the guide activity from the back stack, so pressing Back in MainActivity
        // does not return to it.
        fragment.getActivity().finish();
    }
}
