/*
 * Binds each purchase record into a row showing its code, seller, item, order time and quantity,
 * plus one action picked from the record's send method, pay, receipt and comment status strings.
 * Confirming receipt sends the order id through OrderApi.confirmReceive. On success the callback
 * marks the record received, stores it and its position in adapter fields, and posts the row's
 * button to mHandler, which relabels it and attaches a CommentClickListener. Comment actions open
 * ProCommentActivity for the item, or WriteCommentActivity for a result.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.comment.ProCommentActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.comment.WriteCommentActivity;
import com.tordavia.app.yingyong.qicheapp.api.OrderApi;
import com.tordavia.app.yingyong.qicheapp.bean.BuyListBean;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class BuyListAdapter extends BaseAdapter {
	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that creates
	 * the adapter. Message 0 carries the button in obj and reads selectedBean and pos, which the
	 * callback writes before posting.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				TextView serSt = (TextView) msg.obj;
				serSt.setText(R.string.qupingjia);
				CommentClickListener listener = new CommentClickListener(
						BuyListAdapter.this);
				listener.setData(selectedBean);
				listener.setPosition(pos);
				serSt.setOnClickListener(listener);
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Record whose receipt was last confirmed; mHandler hands it to the new write-comment
	 * listener.
	 */
	BuyListBean selectedBean;
	/**
	 * 确认收货，成功后按钮改为去评价
	 * 
	 * @param id 订单id
	 * @param view 要修改的按钮
	 * @return flag
	 */
	 boolean flag=false;
	 /**
	  * List position of that record, forwarded to WriteCommentActivity.
	  */
	 int pos=0;
	/**
	 * The request reports back through mCallback, which replaces any earlier callback in that
	 * field; a null or unsuccessful ResultModel only shows a failure toast.
	 */
	final boolean setReceviceStatus(String id,final BuyListBean bean, final int position,final TextView view) {
		mCallback = new HttpCallback() {

			@Override
			public void onResult(Object response) {
				ResultModel result = (ResultModel) response;
				if (result == null || !result.isSuccess()) {
					Toast.makeText(mContext, "收货失败", Toast.LENGTH_SHORT).show();
				} else {
					flag=true;
					Message msg = mHandler.obtainMessage();
					msg.what = 0;
					msg.obj = view;
					pos=position;
					selectedBean=bean;
					// With receviceStatus set to "1", later binds of this row take the received
					// branch instead of offering confirm-receipt again.
					bean.receviceStatus = "1";
					mHandler.sendMessage(msg);
				}
			}
		};
		OrderApi orderApi = new OrderApi();
		ReqParam param = new ReqParam();
		param.addParam("id", id);
		orderApi.confirmReceive(mContext, param, mCallback);
		return flag;
	}

	Activity mContext;
	private ArrayList<BuyListBean> items;
	private LayoutInflater mInflater;

	public BuyListAdapter(Activity mContext, ArrayList<BuyListBean> items) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Row views are recycled, so each branch below resets the text, visibility and click
		// listener of the action views it shows.
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.malm_buylist_item, parent,
					false);
			holder = new ViewHolder();
			holder._iv = (ImageView) convertView.findViewById(R.id._iv);
			holder.comm_info1 = (TextView) convertView
					.findViewById(R.id.comm_info1);
			holder.comm_info3 = (TextView) convertView
					.findViewById(R.id.comm_info3);
			holder.pay_statue_tv = (TextView) convertView
					.findViewById(R.id.pay_statue_tv);
			holder.comment_tv = (TextView) convertView
					.findViewById(R.id.comment_tv);
			holder.comm_key = (TextView) convertView
					.findViewById(R.id.comm_key);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final BuyListBean bean = items.get(position);
		holder.comm_key.setText("验证码:" + bean.getVerificationCode());
		holder.comm_info1.setText("[" + bean.sellerName + "] " + bean.itemName);
		// Keeps characters 2 to 15: for an orderDate shaped yyyy-MM-dd HH:mm:ss this prints
		// yy-MM-dd HH:mm, and a string under 16 characters throws StringIndexOutOfBoundsException.
		holder.comm_info3.setText("购于"
				+ bean.orderDate.substring(2, 16)
				+ "  数量: × " + bean.size);
		// For send method "0", an unpaid record (payStatus not "1") shows the online-payment label
		// instead of the action button.
		if ("0".equals(bean.sendMethod)) {
			holder.comment_tv.setVisibility(View.GONE);
			holder.pay_statue_tv.setVisibility(View.VISIBLE);
			if ("1".equals(bean.payStatus)) {
				holder.comment_tv.setVisibility(View.VISIBLE);
				holder.pay_statue_tv.setVisibility(View.GONE);
				// Not received gives confirm-receipt; received with isCommended not "1" gives
				// write-comment; received and commented opens the item's comments.
				if ("1".equals(bean.receviceStatus)) {
					if ("1".equals(bean.isCommended)) {
						holder.comment_tv.setText("查看评价");
						holder.comment_tv.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.putExtra("item_id", bean.itemId);
								intent.setClass(mContext,
										ProCommentActivity.class);
								mContext.startActivity(intent);
							}
						});
					} else {
						holder.comment_tv.setText(R.string.qupingjia);
						CommentClickListener  listener  = new CommentClickListener(BuyListAdapter.this);
						listener.setData(bean);
						listener.setPosition(position);
						holder.comment_tv.setOnClickListener(listener);
					}
				} else {
					holder.comment_tv.setText("确认收货");
					holder.comment_tv.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							 setReceviceStatus(bean.id,bean,position,holder.comment_tv);
						}
					});
				}
			} else {
				holder.comment_tv.setVisibility(View.GONE);
				holder.pay_statue_tv.setVisibility(View.VISIBLE);
				holder.pay_statue_tv.setText("在线支付");
				holder.pay_statue_tv
						.setBackgroundResource(R.drawable.orgtext_click_style);
			}
		} else {
			// Any other send method, null included, shows the action button whatever payStatus
			// holds.
			holder.comment_tv.setVisibility(View.VISIBLE);
			holder.pay_statue_tv.setVisibility(View.GONE);
			if ("1".equals(bean.receviceStatus)) {
				if ("1".equals(bean.isCommended)) {
					holder.comment_tv.setText("查看评价");
					holder.comment_tv.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.putExtra("item_id", bean.itemId);
							intent.setClass(mContext, ProCommentActivity.class);
							mContext.startActivity(intent);
						}
					});
				} else {
					holder.comment_tv.setText(R.string.qupingjia);
					CommentClickListener  listener  = new CommentClickListener(BuyListAdapter.this);
					listener.setData(bean);
					listener.setPosition(position);
					holder.comment_tv.setOnClickListener(listener);
				}
			} else {
				holder.comment_tv.setText("确认收货");
				holder.comment_tv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						 setReceviceStatus(bean.id,bean,position,holder.comment_tv);
					}
				});
			}
		}
		// The welcome logo shows while the image loads and when loading fails.
		Picasso.with(mContext)
				.load(PageUtil.toAbsoluteUrl(bean.imagePath))
				.placeholder(R.drawable.welcome_logo)
				.error(R.drawable.welcome_logo).into(holder._iv);
		return convertView;
	}

	static class ViewHolder {
		ImageView _iv;
		TextView comm_info1;
		TextView comm_info3;
		TextView pay_statue_tv;
		TextView comment_tv;
		TextView comm_key;
	}

	/**
	 * Bean and position come from setData and setPosition, which must be called before a click;
	 * otherwise the "data" extra is null and position is 0.
	 */
	static final class CommentClickListener implements
			View.OnClickListener {
		private final BuyListAdapter adapter;
		private BuyListBean  mBean;
		private int  mPosition;

		CommentClickListener(final BuyListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.putExtra("data", mBean);
			intent.putExtra("position", mPosition);
			intent.setClass(adapter.mContext, WriteCommentActivity.class);
			// Request code 3 goes back to the hosting Activity's onActivityResult when
			// WriteCommentActivity finishes.
			adapter.mContext.startActivityForResult(intent, 3);
		}

		public void setData(BuyListBean bean) {
			mBean=bean;
		}

		public void setPosition(int position) {
			mPosition=position;
		}
		
		
	}
    
	/**
	 * Callback of the latest confirm-receipt request; each setReceviceStatus call replaces it.
	 */
	private HttpCallback mCallback = null;

	public void initCallback() {

	}
}
