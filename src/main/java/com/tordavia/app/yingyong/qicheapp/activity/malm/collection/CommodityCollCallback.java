/*
 * Handles every reply for the commodity tab's requests and writes the results into the fragment's
 * shared fields. A null result counts as a failed list load. A message of "true" lowers total,
 * "false" shows a failure toast, and any other message is parsed as a page of items.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.collection.CommodityColl;
import com.tordavia.app.yingyong.qicheapp.bean.collection.CommodityCollResult;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

import java.util.List;

class CommodityCollCallback implements HttpCallback {
    final CommodityCollFragment fragment;

    CommodityCollCallback(CommodityCollFragment commodityCollFragment) {
        fragment=commodityCollFragment;
    }

    /**
     * Adds a non-empty page to the shared list and redraws; null or empty pages change nothing.
     */
    private void appendItems(List<CommodityColl> list) {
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
                CommodityCollResult coll= JSON.parseObject(str,CommodityCollResult.class);
                fragment.total=coll.dataSize;
                fragment.pageOffset++;
                // loadedAll is set only when held rows plus this page exactly equal the server
                // count, for example 10 held plus 10 received against a dataSize of 20.
                if(fragment.items.size()+(coll.list==null?0:coll.list.size())==fragment.total){
                    fragment.loadedAll=true;
                }
                appendItems(coll.list);
                fragment.listView.stopLoadMore();
            }
        }
    }
}
