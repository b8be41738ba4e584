/*
 * Builds the first guide page from the yindao_xianshi_one layout, filling its xianshi, zhishi and
 * anniu images with the drawables ending in _1; unlike the final page, anniu gets no click
 * listener.
 */
package com.tordavia.app.yingyong.qicheapp.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * 引导页面1
 *
 */
public class GuidePageOneFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.yindao_xianshi_one, null);

        ImageView img = (ImageView) v.findViewById(R.id.xianshi);
        ImageView zhishi = (ImageView) v.findViewById(R.id.zhishi);
        ImageView btn = (ImageView) v.findViewById(R.id.anniu);

        // getResources() needs the fragment attached to its activity, which holds while
        // onCreateView runs.
        img.setImageDrawable(getResources().getDrawable(R.drawable.yindao_1));
        zhishi.setImageDrawable(getResources().getDrawable(R.drawable.zhishi_1));
        btn.setImageDrawable(getResources().getDrawable(R.drawable.anniu_1));
        return v;
    }
}
