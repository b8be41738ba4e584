/*
 * Lists the cards of one forum section whose id arrives in the "sectionId" intent extra.
 * initCardList builds the adapter over cards, wires up the pull list and requests offset 0 with
 * loadMoreCallback. Later paging and refreshing go through BbsTopicListViewListener, which gets
 * the same BbsApi. The fields pageOffset, totalCount, allLoaded and firstLoad are shared with
 * those callbacks and that listener. Tapping a card opens BbsPostActivity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.bitmap.AbImageDownloader;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.BbsTopicAdapter;
import com.tordavia.app.yingyong.qicheapp.api.BbsApi;
import com.tordavia.app.yingyong.qicheapp.bean.bbs.Card;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

import java.util.ArrayList;

public class BbsTopicActivity extends BaseActivity
{
    /**
     * Used for the first request and for paging; it is set before initCardList sends anything.
     */
    HttpCallback loadMoreCallback;
    HttpCallback refreshCallback;
    ImageView sectionPicIv;
    TextView sectionNameTv;
    TextView cardCountTv;
	ArrayList<Card> cards;
    String sectionId;
    boolean allLoaded;
    /**
     * Reset to 0 in initCardList right before the first request.
     */
    int pageOffset = 0;
    int totalCount = 0;
    boolean firstLoad = true;
    /**
     * Holds this activity as the Context for adapters, requests and downloads; it is set first in
     * onCreate, so loadImage and initCardList must run after that.
     */
    Activity self = null;
    AbPullListView cardListView = null;
    BbsTopicAdapter cardAdapter = null;

	/**
	 * Shows url in imageView at 100 by 100, with the loading drawable used as the placeholder, the
	 * error image and the no-image picture.
	 */
	void loadImage(ImageView imageView, String url)
    {
        AbImageDownloader downloader = new AbImageDownloader(this.self);
        downloader.setWidth(100);
        downloader.setHeight(100);
        downloader.setType(1);
        downloader.setLoadingImage(R.drawable.image_loading);
        downloader.setErrorImage(R.drawable.image_loading);
        downloader.setNoImage(R.drawable.image_loading);
        downloader.display(imageView, url);
    }

	private void initCardList()
    {
        // The callbacks are created first because both the request below and the list listener use
        // them.
        initLoadMoreCallback();
        initRefreshCallback();
		cards = new ArrayList();
        this.cardAdapter = new BbsTopicAdapter(this.self, this.cards, R.layout.card_list_item, new int[] { R.id.card_title_tv, R.id.card_content_tv, R.id.card_username_tv, R.id.card_time_tv, R.id.card_reply_number_tv });
        this.cardListView.setAdapter(this.cardAdapter);
        this.cardListView.setOnItemClickListener(new TopicItemClickListener(this));
        this.cardListView.setPullLoadEnable(true);
        this.cardListView.setPullRefreshEnable(true);
        BbsApi bbsApi = new BbsApi();
        ReqParam reqParam = new ReqParam();
        this.pageOffset = 0;
        // The first page always starts at offset 0, matching the reset of pageOffset just above.
        reqParam.addParam("pagerOffset", Integer.valueOf(0));
        reqParam.addParam("sectionid", this.sectionId);
        // The first page goes through loadMoreCallback, not refreshCallback.
        bbsApi.getSectionList(this.self, reqParam, this.loadMoreCallback);
        this.cardListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        this.cardListView.setAbOnListViewListener(new BbsTopicListViewListener(this, bbsApi));
    }

	private void initRefreshCallback() {
        this.refreshCallback = new BbsTopicRefreshCallback(this);
    }

    private void initLoadMoreCallback() {
        this.loadMoreCallback = new BbsTopicLoadMoreCallback(this);
    }

    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_topic);
		this.self = this;
        // getExtras() must not be null, so the activity has to be started with a sectionId extra.
        this.sectionId = getIntent().getExtras().getString("sectionId");
        this.cardListView = ((AbPullListView)findViewById(R.id.bbs_card_lv));
        this.sectionPicIv = ((ImageView)findViewById(R.id.section_pic_iv));
        this.sectionNameTv = ((TextView)findViewById(R.id.sectionname_tv));
        this.cardCountTv = ((TextView)findViewById(R.id.card_count_tv));
        // Called last because it uses self, sectionId and cardListView, which are set above.
        initCardList();
	}
}
