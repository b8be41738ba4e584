/*
 * Opens a card from BbsTopicActivity. The card's id is stored through saveTuan, and
 * BbsPostActivity reads that value to load the topic page and its replies.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.bean.bbs.Card;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class TopicItemClickListener implements AdapterView.OnItemClickListener
{
    final BbsTopicActivity activity;

     TopicItemClickListener(BbsTopicActivity bbsTopicActivity)
    {
        this.activity = bbsTopicActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position is shifted by one for the pull list's header row, so position 1 maps to
        // cards index 0.
        Card card = this.activity.cards.get(position - 1);
        AppPrefs.saveTuan(this.activity, card.getId());
        this.activity.openActivity(this.activity, BbsPostActivity.class);
    }
}
