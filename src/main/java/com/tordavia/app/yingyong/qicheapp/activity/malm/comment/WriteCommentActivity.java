/*
 * Lets the user write a comment on a purchased item, taken from the BuyListBean passed as the
 * "data" extra. The rating buttons' touch listeners change level, which defaults to 1. The OK
 * button sends the comment with user, item, order and level through CommentApi. markOrderCommented
 * is a separate step that updates the order's comment status. Both callbacks come from
 * initCallbacks, which onCreate calls before any button can be pressed.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.CommentApi;
import com.tordavia.app.yingyong.qicheapp.api.OrderApi;
import com.tordavia.app.yingyong.qicheapp.bean.BuyListBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 输入评论类，根据星级显示
 */
public class WriteCommentActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView okButton;
	ImageView goodButton;
	ImageView midButton;
	ImageView badButton;
	private EditText contentEdit;
	private BuyListBean buyItem;
	private HttpCallback statusCallback;
	private HttpCallback submitCallback;
	/**
	 * The rating is sent as from.level in string form; the rate listeners overwrite it, and it
	 * starts at 1 to match the good button shown selected in onCreate.
	 */
	String level = "1";

	/**
	 * Marks the order item as commented, keyed by orderGoodsId, and routes the reply to
	 * statusCallback; it is package-visible so other classes in the package can trigger it.
	 */
	final void markOrderCommented() {
		ReqParam param = new ReqParam();
		param.addParam("id", buyItem.orderGoodsId);
		new OrderApi().changeCommendedStatus(this, param, statusCallback);
	}

	private void initCallbacks() {
		statusCallback = new CommentStatusCallback(this);
		submitCallback = new CommentSubmitCallback(this);
	}

	@Override
	public void onClick(View view) {
		// The base class handles the click first; only the OK button is acted on here.
		super.onClick(view);
		switch (view.getId()) {
		case R.id._ok_iv:
			// Only an exactly empty string is rejected; content made of spaces is still sent.
			if("".equals(contentEdit.getText().toString())) {
				Toast.makeText(WriteCommentActivity.this, "评论内容不能为空哦",Toast.LENGTH_SHORT).show();
			}else {
				ReqParam param = new ReqParam();
				param.addParam("from.userId",AppPrefs.getCommId(this));
				param.addParam("from.goodsId", buyItem.itemId);
				param.addParam("from.orderId", buyItem.orderGoodsId);
				param.addParam("from.goodsName",buyItem.itemName);
				param.addParam("from.level",level);// 评论级别
				param.addParam("from.content", contentEdit.getText().toString());
				// Every order field comes from buyItem, so the "data" extra must have been
				// present.
				param.addParam("from.buyDate", buyItem.orderDate);
				param.addParam("from.userName", AppPrefs.getLoginName(this));
				new CommentApi().addComment(this, param, submitCallback);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.write_comment);
		// Read once here; both submitting and markOrderCommented rely on it being non-null.
		buyItem = (BuyListBean) getIntent().getSerializableExtra("data");
		initCallbacks();
		okButton = (ImageView) findViewById(R.id._ok_iv);
		// 根据选择设置评论级别 1 2 3，默认1
		goodButton = (ImageView) findViewById(R.id._good);
		midButton = (ImageView) findViewById(R.id._mid);
		badButton = (ImageView) findViewById(R.id._bad);
		// The good button starts highlighted to show the default level 1.
		goodButton.setImageResource(R.drawable.org_good);
		// Touch listeners, not click listeners, change the level; OK alone goes through onClick.
		goodButton.setOnTouchListener(new GoodRateListener(this));
		midButton.setOnTouchListener(new MidRateListener(this));
		badButton.setOnTouchListener(new BadRateListener(this));
		contentEdit = (EditText) findViewById(R.id._content);
		okButton.setOnClickListener(this);
	}
}
