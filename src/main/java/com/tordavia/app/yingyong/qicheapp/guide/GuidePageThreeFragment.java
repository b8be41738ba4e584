/*
 * Builds the third guide page from the same yindao_xianshi_one layout as pages one and two,
 * filling xianshi, zhishi and anniu with the drawables ending in _3; anniu gets no click listener.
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
 * 引导页3
 *
 */
public class GuidePageThreeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.yindao_xianshi_one, null);

        ImageView img = (ImageView) v.findViewById(R.id.xianshi);
        ImageView zhishi = (ImageView) v.findViewById(R.id.zhishi);
        ImageView btn = (ImageView) v.findViewById(R.id.anniu);

        // getResources() works here because the fragment is attached to its activity while
        // onCreateView runs.
        img.setImageDrawable(getResources().getDrawable(R.drawable.yindao_3));
        zhishi.setImageDrawable(getResources().getDrawable(R.drawable.zhishi_3));
        btn.setImageDrawable(getResources().getDrawable(R.drawable.anniu_3));
        return v;
    }
}
