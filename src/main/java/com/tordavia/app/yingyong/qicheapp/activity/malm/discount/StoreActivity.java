/*
 * Paged, pull-to-refresh list of stores that accept the discount card. stores is the list the
 * adapter shows. A refresh empties it and requests page 0; each load-more requests the next page
 * index. StoreListCallback appends each returned page and sets loadComplete once the list holds
 * the server's total. After that, load-more only stops its indicator.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.DiscountStoreListViewAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CardApi;
import com.tordavia.app.yingyong.qicheapp.bean.MallSeller;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity implements AbOnListViewListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discount_stores);
        initCallback();
        listView = (AbPullListView) findViewById(R.id._lv);
        loadingDialog = ViewUtil.createLoadingDialog(this, "加载中");
        loadingDialog.show();
        stores = new ArrayList<MallSeller>();
        // The adapter and StoreListCallback share this same list instance, so appending to it then
        // notifying updates the rows.
        adapter = new DiscountStoreListViewAdapter(this, stores);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StoreItemClickListener(this));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAbOnListViewListener(this);
        // The first page loads through the same path as a user pull-to-refresh.
        onRefresh();
    }

    /**
     * Package-private fields are read and written by StoreListCallback and StoreItemClickListener.
     */
    List<MallSeller> stores;

    DiscountStoreListViewAdapter adapter;

    int totalCount;

    AbPullListView listView = null;

    private HttpCallback callback;

    private void initCallback() {
        callback = new StoreListCallback(this);
    }

    private ReqParam params;

    /**
     * A page index, not a row offset. After a refresh it is 0, and two load-mores send 1 and then
     * 2.
     */
    private int pageOffset = DEFAULT_OFFSET;

    /**
     * Creates params and apiClient on first use, then reuses them. Each call sets the current
     * pageOffset under "pagerOffset".
     */
    private void requestStores() {
        if (params == null)
            params = new ReqParam();
        params.addParam("pagerOffset", String.valueOf(pageOffset));
        if (apiClient == null)
            apiClient = new CardApi();
        apiClient.getMemberCardData(this, params, callback);
    }

    boolean loadComplete;

    private CardApi apiClient;

    private static final int DEFAULT_OFFSET = 0;

    @Override
    public void onLoadMore() {
        if (!loadComplete) {
            pageOffset++;
            requestStores();
        } else {
            listView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        loadComplete = false;
        pageOffset = DEFAULT_OFFSET;
        while (!stores.isEmpty()) {
            stores.clear();
        }
        // Notifying before the request clears the old rows from view while the first page is
        // loading.
        adapter.notifyDataSetChanged();
        requestStores();
    }
}
