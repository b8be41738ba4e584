/*
 * Handles a news list reply: it appends the page to newsForms, records the total and marks when no
 * more pages remain.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.news.NewsResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

 class NewsListCallback implements HttpCallback {
	final NewsActivity activity;

	NewsListCallback(NewsActivity newsActivity) {
		this.activity = newsActivity;
    }

    /* (非 Javadoc)
     * @see com.tordavia.app.yingyong.qicheapp.network.HttpCallback#onResult(java.lang.Object)
     */
    @Override
    public void onResult(Object result) {

		// Stopped first, so the pull indicators also end on the null path.
		activity.newsListView.stopLoadMore();
		activity.newsListView.stopRefresh();
		ResultModel rm = (ResultModel)result;

		if (rm == null) {
			Toast.makeText(activity, "获取列表失败", Toast.LENGTH_SHORT).show();
			return;
		}else {
			NewsResult nr = JSON.parseObject(rm.getNeed_message(), NewsResult.class);
			activity.pageCount = nr.dateSize;
			// Checked before addAll, using the count already held plus this page. For example, 20
			// held, 10 arriving and a dateSize of 30 set noMoreData; a sum that misses dateSize
			// leaves it false.
			if (activity.newsForms.size() + nr.list.size() == activity.pageCount) {
				activity.noMoreData = true;
			}
			activity.newsForms.addAll(nr.list);
			activity.newsAdapter.notifyDataSetChanged();
		}

    }
}
