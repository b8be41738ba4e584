package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.tordavia.app.yingyong.qicheapp.R;

class PostItemClickListener implements AdapterView.OnItemClickListener
{
    final BbsPostActivity activity;

     PostItemClickListener(BbsPostActivity paramBbsPostActivity)
    {
        this.activity = paramBbsPostActivity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        ((ImageView)paramView.findViewById(R.id.huifu_iv)).setOnClickListener(new PostReplyClickListener(this, paramInt));
    }
}
