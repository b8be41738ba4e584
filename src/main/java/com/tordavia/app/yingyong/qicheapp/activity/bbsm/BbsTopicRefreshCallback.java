package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.bbs.Card;
import com.tordavia.app.yingyong.qicheapp.bean.bbs.CardResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.List;

/**
 * Handles the pull-to-refresh result: the list is rebuilt from this one page.
 */
class BbsTopicRefreshCallback implements HttpCallback {
	
	final BbsTopicActivity activity;
	
	BbsTopicRefreshCallback(BbsTopicActivity activity) {
		this.activity = activity;
	}

	private void appendCards(List<Card> theCards) {
		if (theCards != null && theCards.size() > 0) {
			activity.cards.addAll(theCards);
			activity.cardAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResult(Object result) {
		//下拉刷新  需要清除以前的
		activity.cards.clear();
		activity.allLoaded = false;
		ResultModel model = (ResultModel) result;
		if (model == null) {
			Toast.makeText(activity.self, "获取列表失败", Toast.LENGTH_SHORT)
					.show();
			activity.cardAdapter.notifyDataSetChanged();
			activity.cardListView.stopRefresh();
		} else {
			CardResult t = JSON.parseObject(model.getNeed_message(),
					CardResult.class);
			// 动态更新帖子数量
			activity.totalCount = t.dataSize;
			activity.cardCountTv.setText("" + activity.totalCount);
			// A single page equal to dataSize means everything is loaded, e.g. 8 cards with
			// dataSize 8.
			if (t.list.size() == activity.totalCount) {
				activity.allLoaded = true;
			}
			appendCards(t.list);
			activity.cardListView.stopRefresh();
		}
	}
	
}
