/*
 * Reply action for one row of BbsPostActivity. It stores the floor number of the thread at that
 * row through saveLou, then opens BbsThreadsActivity, which sends that floor with the new reply.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.view.View;

import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class PostReplyClickListener implements View.OnClickListener
{
    final PostItemClickListener listener;
    /**
     * The adapter-view position captured when the row was tapped; position 3 reads threads.get(2).
     */
    private final int position;

     PostReplyClickListener(PostItemClickListener postItemClickListener, int position)
    {
        this.listener = postItemClickListener;
        this.position = position;
    }

    public void onClick(View v)
    {
        // list positions include the pull list's header row
        AppPrefs.saveLou(this.listener.activity, this.listener.activity.threads.get(this.position - 1).getFloorNumber());
        // The floor is saved before the new screen opens because that screen reads it when
        // submitting.
        this.listener.activity.openActivity(this.listener.activity, BbsThreadsActivity.class);
    }
}
