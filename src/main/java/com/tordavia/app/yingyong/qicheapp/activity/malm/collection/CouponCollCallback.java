/*
 * Handles every reply for the coupon tab's requests and writes the results into the fragment's
 * shared fields. A null result counts as a failed list load. A message of "true" lowers total,
 * "false" shows a failure toast, and any other message is parsed as a page of coupons.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.collection.CouponColl;
import com.tordavia.app.yingyong.qicheapp.bean.collection.CouponCollResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.List;

class CouponCollCallback implements HttpCallback {
    final CouponCollFragment fragment;

    CouponCollCallback(CouponCollFragment couponCollFragment) {
        fragment=couponCollFragment;
    }

    /**
     * Adds a non-empty page to the shared list and redraws; null or empty pages are ignored.
     */
    private void appendItems(List<CouponColl> list) {
        if(list!=null&&list.size()>0){
            fragment.items.addAll(list);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(Object result) {
        ResultModel res=(ResultModel)result;
        // Both loading states are stopped so the list stops spinning after a failure; pageOffset
        // stays where it was.
        if(res==null){
            Toast.makeText(fragment.activity,"获取列表失败",Toast.LENGTH_SHORT).show();
            fragment.listView.stopLoadMore();
            fragment.listView.stopRefresh();
        }else{
            String str=res.getNeed_message();
            if("true".equals(str)){
                fragment.total--;
                fragment.adapter.notifyDataSetChanged();
            }else if("false".equals(str)){
                Toast.makeText(fragment.activity,"取消收藏失败",Toast.LENGTH_SHORT).show();
            }else{
                CouponCollResult coup= JSON.parseObject(str,CouponCollResult.class);
                fragment.total=coup.dataSize;
                fragment.pageOffset++;
                // loadedAll is set only on an exact match of held plus received rows against
                // dataSize, for example 5 held and 3 received against a dataSize of 8.
                if(fragment.items.size()+(coup.list==null?0:coup.list.size())==fragment.total){
                    fragment.loadedAll=true;
                }
                appendItems(coup.list);
                fragment.listView.stopLoadMore();
            }
        }
    }
}
