/*
 * Shows one forum topic. A WebView loads the topic body from a URL built on the stored getTuan
 * value, and a pull list below it shows the replies one page at a time. Each finished page load in
 * the WebView starts a PostLoadThread for page pageIndex, and PostLoadCallback then replaces
 * threads and sets pageCount and the page label. The arrows and the list's load-more gesture keep
 * pageIndex within 1..pageCount and start a new load thread. The reply bar clears the stored floor
 * value and opens BbsThreadsActivity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.BbsPostAdapter;
import com.tordavia.app.yingyong.qicheapp.bean.ThreadsForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class BbsPostActivity extends BaseActivity
{
    /**
     * This is only the first adapter; PostLoadCallback swaps in a new one for every page.
     */
    BbsPostAdapter postAdapter;
    /**
     * PostLoadCallback replaces this list on each page, and PostReplyClickListener reads it by row
     * position.
     */
    ArrayList<ThreadsForm> threads;
    WebView postWebView;
    AbPullListView replyListView;
    /**
     * One shared callback that every PostLoadThread passes along with its request.
     */
    HttpCallback postCallback;

	ImageView titleIconIv;
    ImageView prevPageIv;
    ImageView nextPageIv;
    /**
     * The page index is 1-based and is shown as pageIndex/pageCount.
     */
    int pageIndex = 1;
    /**
     * Stays at 1 until the first result supplies the real count, so next-page is refused before
     * any page has arrived.
     */
    int pageCount = 1;
    private LinearLayout favoriteLayout;
    private LinearLayout replyLayout;
	TextView pageText;

    @Override
    public void onClick(final View view) {
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
            case R.id.shangyiye_iv:
                // Keeps pageIndex at 1 or above. For example, page 2 drops to 1 and reloads, while
                // page 1 only shows a toast.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                    // pageIndex changes before the thread starts because the thread reads it when
                    // it builds the request.
                    newLoadThread().start();
                    break;
                }
                Toast.makeText(this, "已经是第一页了", Toast.LENGTH_SHORT).show();
                break;
            case R.id.xiayiye_iv:
                if (pageIndex < pageCount) {
                    pageIndex += 1;
                    newLoadThread().start();
                    break;
                }
                Toast.makeText(this, "数据加载完毕", Toast.LENGTH_SHORT).show();
                break;
            case R.id.huitie_ll:
                // Clears the floor value, so BbsThreadsActivity sends an empty floorNumber, unlike
                // a reply started from a list row.
                AppPrefs.saveLou(this, "");
                openActivity(this, BbsThreadsActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_post);
        this.threads = new ArrayList();
        this.postAdapter = new BbsPostAdapter(this, this.threads);
        this.postWebView = ((WebView)findViewById(R.id.post_wv));
        this.replyListView = ((AbPullListView)findViewById(R.id.huitie));
        // The topic id comes from AppPrefs.getTuan, which TopicItemClickListener stores before
        // opening this screen.
        this.postWebView.loadUrl(PageUtil.toAbsoluteUrl("app/appbbscard_getbbsdetail?id=" + AppPrefs.getTuan(this)));
        this.titleIconIv = ((ImageView)findViewById(R.id.imageView3));
        this.prevPageIv = ((ImageView)findViewById(R.id.shangyiye_iv));
        this.nextPageIv = ((ImageView)findViewById(R.id.xiayiye_iv));
        this.favoriteLayout = ((LinearLayout)findViewById(R.id.shoucang_ll));
        this.replyLayout = ((LinearLayout)findViewById(R.id.huitie_ll));
        this.pageText = ((TextView)findViewById(R.id.yeshu));
        this.titleIconIv.setOnClickListener(this);
        this.prevPageIv.setOnClickListener(this);
        this.nextPageIv.setOnClickListener(this);
        this.favoriteLayout.setOnClickListener(this);
        this.replyLayout.setOnClickListener(this);
        this.replyListView.setAdapter(this.postAdapter);
        this.postCallback = new PostLoadCallback(this);
        // A row click only arms that row's reply icon; see PostItemClickListener.
        this.replyListView.setOnItemClickListener(new PostItemClickListener(this));
        this.replyListView.setPullLoadEnable(true);
        // Pull-to-refresh is off, so the reply list changes page only through load-more or the
        // arrows.
        this.replyListView.setPullRefreshEnable(false);
        // JavaScript is on so page scripts run; their alert and confirm calls go to
        // PostWebChromeClient.
        this.postWebView.getSettings().setJavaScriptEnabled(true);
        // PostWebViewClient starts the first reply load once the page finishes, so onCreate makes
        // no reply request itself.
        this.postWebView.setWebViewClient(new PostWebViewClient(this));
        this.postWebView.setWebChromeClient(new PostWebChromeClient(this));
        this.replyListView.setAbOnListViewListener(new PostListListener(this));
    }

    public Thread newLoadThread()
    {
        return new PostLoadThread(this);
    }
}
