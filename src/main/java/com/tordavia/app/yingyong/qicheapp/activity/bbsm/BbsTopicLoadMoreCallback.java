package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.bbs.Card;
import com.tordavia.app.yingyong.qicheapp.bean.bbs.CardResult;
import com.tordavia.app.yingyong.qicheapp.bean.bbs.SectionInfo;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.List;

/**
 * Handles a paged result; cards are appended to those already shown.
 */
class BbsTopicLoadMoreCallback implements HttpCallback {
	
	final BbsTopicActivity activity;
	
	BbsTopicLoadMoreCallback(BbsTopicActivity activity) {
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
		ResultModel model = (ResultModel) result;
		if (model == null) {
			Toast.makeText(activity.self, "获取列表失败", Toast.LENGTH_SHORT)
					.show();
			activity.cardListView.stopLoadMore();
		} else {
			CardResult t = JSON.parseObject(model.getNeed_message(),
					CardResult.class);
			// 动态更新帖子数量
			activity.totalCount = t.dataSize;
			activity.cardCountTv.setText("" + activity.totalCount);
			SectionInfo sectionInfo = t.sectionInfo;
			// Section picture and name come with every page but are applied only once.
			if (activity.firstLoad) {
				activity.loadImage(activity.sectionPicIv, sectionInfo.imagePath);
				activity.sectionNameTv.setText(sectionInfo.sectionName);
				activity.firstLoad = false;
			}
			// All loaded when old plus new equals the total, e.g. 20 shown + 5 new == dataSize 25.
			if (activity.cards.size() + t.list.size() == activity.totalCount)
				activity.allLoaded = true;
			appendCards(t.list);
			activity.cardListView.stopLoadMore();
		}
	}

}
