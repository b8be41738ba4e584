/*
 * Abstract base adapter for an address list that shows an action menu (cancel, edit, delete, set
 * default) over one long-pressed row. The constructor makes this adapter the list's long-click and
 * scroll listener. A long press stores the row in showPosition and refreshes the list, and getView
 * then stacks the menu on that row's FrameLayout and strips it from every other row. Delete and
 * set-default send an AddressApi request and change mData by the index in number when the reply
 * arrives. The subclass builds the row view and supplies the count and item lookup that
 * BaseAdapter requires.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.LayoutParams;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.AddAddressActivity;
import com.tordavia.app.yingyong.qicheapp.api.AddressApi;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.address.Address;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.ArrayList;

/**
 * 重写BaseAdapter抽象类
 */
public abstract class CustomAdapter extends BaseAdapter implements OnScrollListener, OnItemLongClickListener {

	/**
	 * The returned view must be a FrameLayout, because getView casts it and adds the menu to it or
	 * removes the menu from it.
	 */
	public abstract View getCustomView(int position, View convertView, ViewGroup parent);
	
	/**
	 * 全局变量
	 */
	// 被点击选择的索引
	private int showPosition = -1;
	// 标识选择的Item
	int number = 0;
	// 保存该item的布局对象
	private LinearLayout mOperateLayout;
	Context mContext;
	ArrayList<Address> mData;
	private ListView mListView;
	/**
	 * mCallback handles the set-default reply and deleCallback the delete reply. Both read number,
	 * which the menu's clicks set, to find the data row they act on.
	 */
	HttpCallback mCallback,deleCallback;
	
	/**
	 * 将内容以及ListView控件传入
	 * 
	 * @param context
	 * @param listView
	 */
	public CustomAdapter(Context context, ListView listView,ArrayList<Address> data) {
		mData = data;
		mContext = context;
		mListView = listView;
		// These setters replace any long-click or scroll listener already set on the list, so the
		// adapter must be built with the list it serves.
		mListView.setOnItemLongClickListener(this);
		mListView.setOnScrollListener(this);
		// Both callbacks must exist before any menu click can send a request.
		initcallback();
	}

	@Override
	public View getView(final int pos, View view, final ViewGroup parent) {
		// 设置全局视图变量
		view = this.getCustomView(pos, view, parent);

		// 获取从子类传回来的视图ROOT, 利用其就可以进行 addView removeView
		FrameLayout root = (FrameLayout) view;

		// 判断索引, 忽略所有索引不为指定索引index的Item
		if (pos == showPosition) {
			// 设置选择Item之后下拉出操作菜单的布局view
			this.mOperateLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.buy_addr_operation, null);
			// MATCH_PARENT makes the menu fill the row's frame, and because it is added last it
			// draws on top of the row's content.
			this.mOperateLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	        
			// 设置点击隐藏操作菜单的事件
			TextView cancel = (TextView) this.mOperateLayout.findViewById(R.id._back);
			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing showPosition and refreshing makes the next getView for this row
					// take the removal branch.
					hideOperateView();
				}
			});
			
			// 设置编辑事件
			TextView edit = (TextView) this.mOperateLayout.findViewById(R.id._edit);
			edit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i =new Intent();
					i.setClass(mContext, AddAddressActivity.class);
					i.putExtra("title", "编辑收货地址");
					i.putExtra("data", mData.get(pos));
					// The row's Address and its index travel to the edit screen, and the result
					// comes back to the hosting Activity under request code 2. mContext must be an
					// Activity, or the cast fails.
					i.putExtra("position", pos);
					((Activity)mContext).startActivityForResult(i, 2);
				}
			});

			// 设置删除事件
			TextView deleteItem = (TextView) this.mOperateLayout.findViewById(R.id._delete);
			deleteItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 回调中按此索引操作数据
					number = pos;
					AddressApi addr = new AddressApi();
					ReqParam p = new ReqParam();
					p.addParam("id", mData.get(pos).getId());
					// Only the row's id is sent, and the list stays unchanged until deleCallback
					// reports success.
					addr.deleteAddress(mContext, p, deleCallback);
				}
			});

			// 设置默认事件
			TextView defaultItem = (TextView) this.mOperateLayout.findViewById(R.id._setdefualt);
			defaultItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 回调中按此索引操作数据
					number = pos;
					AddressApi addr = new AddressApi();
					ReqParam p = new ReqParam();
					p.addParam("model.id", mData.get(pos).getId());
					p.addParam("model.userId", AppPrefs.getCommId(mContext));
					// The request pairs the row id with the user id stored in AppPrefs.
					addr.setDefaultAddress(mContext, p, mCallback);
				}
			});
			
			// 在该ROOT视图上添加布局
			root.addView(this.mOperateLayout);
			
		} else {
			// 移除同一组件下的其他相同控件
			if (root.findViewById(R.id._buy_addr_operation) != null) {
				// A recycled row that was once the selected row may still hold this child, so it
				// is removed here.
				root.removeView(root.findViewById(R.id._buy_addr_operation));
			}
		}
		
		return view;
	}

	/**
	 * @Description 设置隐藏操作菜单的事件
	 * @return
	 */
	public boolean hideOperateView() {
		// This returns true only when a menu was open and has now been closed.
		if (showPosition == -1)
			return false;
		showPosition = -1;
		this.notifyDataSetChanged();
		return true;
	}

	public void initcallback() {
		mCallback = new HttpCallback() {
			@Override
			public void onResult(Object model) {
				ResultModel rm = (ResultModel) model;
				// A change counts as done only when the reply succeeds and need_message is the
				// string "true".
				if (rm != null && rm.isSuccess()) {
					if ("true".equals(rm.getNeed_message())) {
						Toast.makeText(mContext,"修改成功",Toast.LENGTH_SHORT).show();
						for(int i=0;i < mData.size();i++){
							mData.get(i).setDefult("1");
						}
						Address ad = mData.get(number);
						// Every address is marked "1", then the chosen one "0" before it moves to
						// the front. For rows A, B, C with number 2, the result is C, A, B, with C
						// marked "0". The list is redrawn only through hideOperateView, which
						// refreshes only while a menu is open.
						mData.get(number).setDefult("0");
						mData.remove(ad);
						mData.add(0, ad);
				    } else {
				    	Toast.makeText(mContext,"修改失败",Toast.LENGTH_SHORT).show();
				    }
					hideOperateView();
				} else {
					Toast.makeText(mContext,"修改失败",Toast.LENGTH_SHORT).show();
				}
			}
		};
		deleCallback = new HttpCallback() {
			@Override
			public void onResult(Object model) {
				ResultModel rm = (ResultModel) model;
				if (rm != null && rm.isSuccess()) {
					if ("true".equals(rm.getNeed_message())) {
						Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
						// number is an int, so this removes by index. For example, number 1 in A,
						// B, C leaves A, C.
						mData.remove(number);
						notifyDataSetChanged();
					} else {
						Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
					}
					hideOperateView();
				} else {
					Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// List position maps to data row position - 1, so a long press at position 3 opens the menu on
		// row 2. Returning true consumes the long press.
		showPosition = position - 1;
		notifyDataSetChanged();
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The selection is cleared without a refresh, so the row drops its menu the next time it
		// is bound.
		if (showPosition > firstVisibleItem + visibleItemCount || showPosition < firstVisibleItem)
			showPosition = -1;
	}
	
}
