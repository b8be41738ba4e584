/*
 * Receives every seller-collection reply, both page loads and cancel-favorite results, and updates
 * the shared state of SellerCollFragment. A need_message of "true" or "false" is a cancel outcome.
 * Any other text is parsed as a SellerCollResult page, which sets totalSize, advances pageOffset
 * and appends rows.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.collection.SellerColl;
import com.tordavia.app.yingyong.qicheapp.bean.collection.SellerCollResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.List;

/**
 * 回调
 */
class SellerCollCallback implements HttpCallback {

	final SellerCollFragment fragment;
	
	SellerCollCallback(SellerCollFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * Only non-empty pages are appended, but the load-more footer is stopped in every case, so an
	 * empty page still ends the spinner.
	 */
	private void appendSellers(List<SellerColl> list) {
		if(list!=null && list.size() > 0) {
			fragment.sellers.addAll(list);
			fragment.adapter.notifyDataSetChanged();
		}
		fragment.listView.stopLoadMore();
	}
	
	@Override
	public void onResult(Object obj) {
		ResultModel model = (ResultModel) obj;
		// A null reply stops both loading indicators so the list is not left spinning.
		if (model == null) {
			Toast.makeText(fragment.activity, "获取列表失败",
					Toast.LENGTH_SHORT).show();
			fragment.listView.stopLoadMore();
			fragment.listView.stopRefresh();
			return;
		} else {
			String json = model.getNeed_message();
			if ("true".equals(json)) {
				// A successful cancel lowers the count by one and redraws; sellers itself is not
				// changed here.
				fragment.totalSize--;
				fragment.adapter.notifyDataSetChanged();
			} else if ("false".equals(json)) {
				Toast.makeText(fragment.activity, "取消收藏失败",
						Toast.LENGTH_SHORT).show();
			} else {
				SellerCollResult sellers = JSON.parseObject(json,
						SellerCollResult.class);
				fragment.totalSize = sellers.dataSize;
				fragment.pageOffset++;
				// Example: with 10 rows held, 5 arriving and dataSize 15, the sum is 15 == 15, so
				// allLoaded is set and later load-more calls only stop the footer.
				if(fragment.sellers.size() + (sellers.list == null ? 0 : sellers.list.size()) == fragment.totalSize){
					fragment.allLoaded = true;
				}
				appendSellers(sellers.list);
			}
		}
	}
}
