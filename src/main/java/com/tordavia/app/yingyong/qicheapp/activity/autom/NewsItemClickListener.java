package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.bean.news.NewsForm;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsActivity activity;

	NewsItemClickListener(NewsActivity newsActivity) {
		this.activity = newsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.newsListView.stopLoadMore();
		// Positions count two rows ahead of the data, so position 2 is newsForms index 0; the
		// load-more footer row comes after the data and opens nothing.
		if (position - 2 >= activity.newsForms.size()) {
			return;
		}
		NewsForm form = activity.newsForms.get(position - 2);
		Intent intent = new Intent(activity, NewsDetailActivity.class);
		// NewsDetailActivity reads this form back from the "news" extra.
		intent.putExtra("news", form);
		activity.startActivity(intent);

    }
}
