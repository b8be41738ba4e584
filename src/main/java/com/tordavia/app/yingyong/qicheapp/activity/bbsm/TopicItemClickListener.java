package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.bean.bbs.Card;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class TopicItemClickListener implements AdapterView.OnItemClickListener
{
    final BbsTopicActivity activity;

     TopicItemClickListener(BbsTopicActivity paramBbsTopicActivity)
    {
        this.activity = paramBbsTopicActivity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Card card = (Card)this.activity.cards.get(paramInt - 1);
        AppPrefs.saveTuan(this.activity, card.getId());
        this.activity.openActivity(this.activity, BbsPostActivity.class);
    }
}
