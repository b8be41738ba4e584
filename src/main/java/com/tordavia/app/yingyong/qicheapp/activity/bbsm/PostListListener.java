/*
 * Load-more handler for BbsPostActivity's reply list. While pageIndex is below pageCount it moves
 * one page forward and starts a new load thread; otherwise it stops the footer and shows a toast.
 * A refresh is ended at once.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.widget.Toast;

import com.ab.view.listener.AbOnListViewListener;

class PostListListener implements AbOnListViewListener
{
    final BbsPostActivity activity;

     PostListListener(BbsPostActivity bbsPostActivity)
    {
        this.activity = bbsPostActivity;
    }

    public void onLoadMore()
    {
        if (this.activity.pageIndex < this.activity.pageCount) {
            this.activity.pageIndex += 1;
            this.activity.newLoadThread().start();
        }
        else {
            // The footer is stopped here because no request is sent on this path; on the other
            // path PostLoadCallback stops it.
            this.activity.replyListView.stopLoadMore();
            Toast.makeText(this.activity, "数据加载完毕", Toast.LENGTH_SHORT).show();
        }
    }

    public void onRefresh() {
        // Refresh is disabled in onCreate; this ends any refresh indicator that starts anyway.
        this.activity.replyListView.stopRefresh();
    }
}
