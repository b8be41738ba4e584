/*
 * Shows the user's purchase orders as a pull-to-refresh list that loads one page at a time through
 * OrderApi, with every reply going to one BuyListCallback. onCreate binds the list and adapter
 * over the shared buyList and then calls onRefresh. onRefresh resets pageOffset and noMore,
 * empties the list and requests page 0. onLoadMore requests the next page until noMore is set.
 * Tapping the sort icon flips sortOrder between ascending and descending and reloads from the
 * start. signAndSend builds a signed payment string from payOrder and hands it to a PayThread.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.payment.PayOrder;
import com.tordavia.app.yingyong.qicheapp.payment.RsaEncrypter;
import com.tordavia.app.yingyong.qicheapp.adapter.BuyListAdapter;
import com.tordavia.app.yingyong.qicheapp.api.OrderApi;
import com.tordavia.app.yingyong.qicheapp.bean.BuyListBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.net.URLEncoder;
import java.util.ArrayList;

public class BuyListActivity extends BaseActivity implements AbOnListViewListener {
    BuyListBean selectedBuy;
    PayOrder payOrder;
    AbPullListView listView;
    BuyListAdapter adapter;
    ArrayList<BuyListBean> buyList;
    private int pageOffset;
    private HttpCallback listCallback;
    /**
     * When true, onLoadMore sends no request and only ends the footer's loading state; onRefresh
     * always sets it back to false.
     */
    boolean noMore;
    int totalCount;
    /**
     * 0 sends order_by=asc and any other value sends desc; the initial value of 1 makes the first
     * load descending.
     */
    private int sortOrder = 1;
    private ImageView orderIcon;

    Handler handler = new BuyListHandler(this);

    // Signs the order info and starts the payment on a background thread
    public void signAndSend() {
        String orderInfo = payOrder.buildSignContent();

        // Signs exactly the content string that goes into payInfo below, so the two must not be
        // built separately.
        String sign = RsaEncrypter.sign(orderInfo, "YOUR_RSA_PRIVATE_KEY");
        // URL-encodes the signature because payInfo is a query-style string in which characters
        // such as '+', '/' or '=' would otherwise be misread.
        sign = URLEncoder.encode(sign);

        // The result has the form orderInfo&sign="<encoded signature>"&<sign type>.
        String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + payOrder.buildSignType();

        new PayThread(this, payInfo).start();
    }

    public void initCallback() {
        // Both onRefresh and onLoadMore pass this callback, so it must be created before the first
        // onRefresh in onCreate.
        listCallback = new BuyListCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data != null) {
            switch(requestCode) {
                // Request code 3 marks the returned row as commented and received and then redraws
                // the list; "position" is expected to be a valid index into the current buyList.
                case 3:
                    int pos = data.getIntExtra("position", -1);
                    buyList.get(pos).isCommended = "1";
                    buyList.get(pos).receviceStatus = "1";
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()) {
        case R.id.iv_order:
        // Toggles 0 to 1 and 1 to 0, then reloads from page 0 in the new order; any other value
        // leaves sortOrder unchanged and sends no request.
        switch (sortOrder) {
            case 0:
                sortOrder = 1;
                onRefresh();
                break;
            case 1:
                sortOrder = 0;
                onRefresh();
                break;
        }
        break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.malm_buylist);
        orderIcon = (ImageView)findViewById(R.id.iv_order);
        orderIcon.setOnClickListener(this);
        listView = (AbPullListView)findViewById(R.id.lv_buylist);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // Runs before onRefresh below, which needs listCallback.
        initCallback();
        buyList = new ArrayList<BuyListBean>();
        adapter = new BuyListAdapter(this, buyList);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAbOnListViewListener(this);
        loadingDialog = ViewUtil.createLoadingDialog(this, "加载中");
        loadingDialog.show();
        onRefresh();
        listView.setOnItemClickListener(new BuyListItemClickListener(this));
    }

    @Override
    public void onLoadMore() {
        if(!noMore) {
            // The offset is increased before the request, so the first load-more after a refresh
            // (offset 0) asks for page 1.
            pageOffset++;
            OrderApi orderApi = new OrderApi();
            ReqParam reqParam = new ReqParam();
            reqParam.addParam("pagerOffset", String.valueOf(pageOffset));
            reqParam.addParam("user_id", AppPrefs.getCommId(this));
            if (sortOrder == 0) {
                reqParam.addParam("order_by", "asc");
            } else
                reqParam.addParam("order_by", "desc");
            orderApi.getBuyList(this, reqParam, listCallback);
        } else {
            listView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        noMore = false;
        pageOffset = 0;
        // The list is emptied and the adapter notified before the request, so old rows are gone
        // before the new page arrives.
        while (!buyList.isEmpty())
            buyList.clear();
        adapter.notifyDataSetChanged();
        OrderApi orderApi = new OrderApi();
        ReqParam reqParam = new ReqParam();
        reqParam.addParam("pagerOffset", String.valueOf(pageOffset));
        reqParam.addParam("user_id", AppPrefs.getCommId(this));
        if(sortOrder == 0) {
            reqParam.addParam("order_by", "asc");
        } else reqParam.addParam("order_by", "desc");
        orderApi.getBuyList(this, reqParam, listCallback);
    }
}
