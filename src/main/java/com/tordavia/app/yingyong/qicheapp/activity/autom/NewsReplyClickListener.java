/*
 * Opens NewsReplyActivity from the detail screen. It passes the NewsForm given at construction
 * under the key news, which NewsReplyActivity.onCreate reads back.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.content.Intent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.bean.news.NewsForm;

class NewsReplyClickListener implements View.OnClickListener {
	final NewsDetailActivity detailActivity;
	private final NewsForm news;

	NewsReplyClickListener(NewsDetailActivity newsDetailActivity, NewsForm form) {
		this.detailActivity = newsDetailActivity;
		this.news = form;
    }

    @Override
    public void onClick(View v) {
    	Intent intent = new Intent(detailActivity, NewsReplyActivity.class);
		intent.putExtra("news", news);
    	detailActivity.startActivity(intent);
    }
}
