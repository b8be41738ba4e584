/*
 * Builds the last guide page: it sets the zhishi image, starts the anniu view's background
 * animation and makes a tap on anniu leave the guide through GuideFinishClickListener.
 */
package com.tordavia.app.yingyong.qicheapp.guide;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * 引导页4
 *
 */
public class GuideFinalFragment extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View v = inflater.inflate(R.layout.yindao_xianshi_two, null);

        ((ImageView) v.findViewById(R.id.zhishi)).setImageResource(R.drawable.zhishi_4);

        ImageView btn = (ImageView) v.findViewById(R.id.anniu);
        // The cast requires anniu's background in yindao_xianshi_two to be an AnimationDrawable;
        // any other drawable throws ClassCastException here.
        final AnimationDrawable aniDraw = (AnimationDrawable) btn.getBackground();
        aniDraw.start();
        btn.setOnClickListener(new GuideFinishClickListener(this));
        return v;
    }
}
