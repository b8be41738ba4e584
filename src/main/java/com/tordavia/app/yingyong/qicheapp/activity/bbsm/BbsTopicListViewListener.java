package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import com.ab.view.listener.AbOnListViewListener;
import com.tordavia.app.yingyong.qicheapp.api.BbsApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

class BbsTopicListViewListener implements AbOnListViewListener {

	final BbsTopicActivity activity;
	private final BbsApi requester;
	
	BbsTopicListViewListener(BbsTopicActivity activity, BbsApi requester) {
		this.activity = activity;
		this.requester = requester;
	}

	@Override
	public void onLoadMore() {
		// Requests a page only while allLoaded is false; the result callbacks set it true once the
		// loaded cards reach the server's dataSize.
		if(!activity.allLoaded) {
			ReqParam param = new ReqParam();
			param.addParam("sectionid", activity.sectionId);
			param.addParam("pagerOffset",
					Integer.valueOf(++(activity.pageOffset)));
			requester.getSectionList(activity.self, param,
					activity.loadMoreCallback);
		} else {
			activity.cardListView.stopLoadMore();
		}
	}

	@Override
	public void onRefresh() {
		ReqParam param = new ReqParam();
		param.addParam("sectionid", activity.sectionId);
		// A refresh always restarts at offset 0 and resets the shared counter that load-more
		// advances.
		param.addParam("pagerOffset", Integer.valueOf(activity.pageOffset = 0));
		requester.getSectionList(activity.self, param,
				activity.refreshCallback);
	}

}
