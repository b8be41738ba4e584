/*
 * Shows a news item's detail page in a WebView and wires a reply button that opens
 * NewsReplyActivity for the same item.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.news.NewsForm;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

public class NewsDetailActivity extends BaseActivity {
	private ImageView replyButton;
	private WebView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.news_detail);

	Intent intent = getIntent();
	// The intent must carry the NewsForm under the key news, which is how NewsItemClickListener
	// puts it.
	NewsForm form = (NewsForm) intent.getExtras().get("news");

	replyButton = (ImageView) findViewById(R.id.reply_iv);
	replyButton.setOnClickListener(new NewsReplyClickListener(this, form));

	contentView = (WebView) findViewById(R.id.news_content_wv);
	// The item id is appended to the relative path, and PageUtil turns that path into the full
	// address.
	contentView.loadUrl(PageUtil.toAbsoluteUrl("app/appNews_getDetail?id=" + form.getId()));
	}
}
