/*
 * Handles every reply for the group-buy tab's requests and writes the results into the fragment's
 * shared fields. A null result counts as a failed list load. A message of "true" lowers total,
 * "false" shows a failure toast, and any other message is parsed as a page of group buys.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.collection.GroupBuyColl;
import com.tordavia.app.yingyong.qicheapp.bean.collection.GroupbuyCollResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.List;

class GroupBuyCollCallback implements HttpCallback {
    final GroupBuyCollFragment fragment;

    GroupBuyCollCallback(GroupBuyCollFragment groupBuyCollFragment) {
        fragment=groupBuyCollFragment;
    }

    /**
     * Adds a non-empty page to the shared list and redraws; null or empty pages leave it
     * unchanged.
     */
    private void appendItems(List<GroupBuyColl> list) {
        if(list!=null&&list.size()>0){
            fragment.items.addAll(list);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(Object result) {
        ResultModel res=(ResultModel)result;
        // Both loading states are stopped so the list stops spinning after a failure; pageOffset
        // is not advanced.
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
                GroupbuyCollResult gb= JSON.parseObject(str,GroupbuyCollResult.class);
                fragment.total=gb.dataSize;
                fragment.pageOffset++;
                // A total of 0 shows the empty-collection toast on each list reply, in addition to
                // the toast the page listener shows when the tab is selected.
                if(fragment.total==0){
                    Toast.makeText(fragment.activity,"您还没有添加该收藏",Toast.LENGTH_SHORT).show();

                }
                // loadedAll is set only on an exact match, for example 20 held plus 4 received
                // against a dataSize of 24.
                if(fragment.items.size()+(gb.list==null?0:gb.list.size())==fragment.total){
                    fragment.loadedAll=true;
                }
                appendItems(gb.list);
                fragment.listView.stopLoadMore();
            }
        }
    }
}
