/*
 * Builds the second guide page from the yindao_xianshi_one layout, filling its xianshi, zhishi and
 * anniu images with the drawables ending in _2; anniu gets no click listener here.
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
 * 引导页面2
 *
 */
public class GuidePageTwoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.yindao_xianshi_one, null);

        ImageView img = (ImageView) v.findViewById(R.id.xianshi);
        ImageView zhishi = (ImageView) v.findViewById(R.id.zhishi);
        ImageView btn = (ImageView) v.findViewById(R.id.anniu);

        // getResources() needs an attached fragment, which holds during onCreateView, so these
        // lookups must stay in this method.
        img.setImageDrawable(getResources().getDrawable(R.drawable.yindao_2));
        zhishi.setImageDrawable(getResources().getDrawable(R.drawable.zhishi_2));
        btn.setImageDrawable(getResources().getDrawable(R.drawable.anniu_2));
        return v;
    }
}
