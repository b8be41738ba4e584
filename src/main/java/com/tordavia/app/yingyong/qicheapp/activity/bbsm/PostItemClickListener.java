/*
 * Tapping a row in BbsPostActivity's reply list only attaches a PostReplyClickListener, bound to
 * that row's position, to the row's reply icon. A later tap on that icon does the actual work.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.tordavia.app.yingyong.qicheapp.R;

class PostItemClickListener implements AdapterView.OnItemClickListener
{
    final BbsPostActivity activity;

     PostItemClickListener(BbsPostActivity bbsPostActivity)
    {
        this.activity = bbsPostActivity;
    }

    /**
     * The first tap on a row arms its icon, and nothing opens until the icon itself is tapped.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ((ImageView)view.findViewById(R.id.huifu_iv)).setOnClickListener(new PostReplyClickListener(this, position));
    }
}
