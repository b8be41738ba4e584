/*
 * Answers the list's load-more gesture for the coupon tab by sending the next page request, with
 * the user id and pageOffset, through the fragment's shared callback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import com.ab.view.listener.AbOnListViewListener;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class CouponLoadMoreListener implements AbOnListViewListener {
    final CouponCollFragment fragment;
	private final CollectionApi api;

	CouponLoadMoreListener(CouponCollFragment couponCollFragment, CollectionApi api) {
        fragment=couponCollFragment;
	    this.api = api;
    }

    /**
     * Left empty; the fragment turns pull-to-refresh off.
     */
    @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                if(!fragment.loadedAll){
                    ReqParam params=new ReqParam();
                    // pageOffset moves on only when a page comes, so a failed page is asked for again.
                    params.addParam("userId", AppPrefs.getCommId(fragment.activity));
                    params.addParam("pagerOffset",fragment.pageOffset);
                    api.getCouponCollections(fragment.activity,params,fragment.callback);
                }else{
                    fragment.listView.stopLoadMore();
                }
            }
        }
