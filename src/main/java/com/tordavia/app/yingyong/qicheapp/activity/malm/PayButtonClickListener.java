/*
 * Starts payment for one purchase row, unless the row is already paid.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.bean.BuyListBean;
import com.tordavia.app.yingyong.qicheapp.payment.PayOrder;

class PayButtonClickListener implements View.OnClickListener {
	final BuyListItemClickListener parentListener;
	/** The order of the row this button sits on. */
	final BuyListBean buy;

	PayButtonClickListener(BuyListItemClickListener parentListener, BuyListBean buy) {
		this.parentListener = parentListener;
		this.buy = buy;
	}

	@Override
	public void onClick(View v) {
		// A pay status of "1" counts as paid and only shows a notice.
		if(buy.getPayStatus().equals("1")){
			Toast.makeText(parentListener.activity, "已经支付", 0).show();
		}
		else{
			// The item name is used for both of the first two PayOrder arguments. The order is
			// stored on the activity and given its trade number before signAndSend is called.
			parentListener.activity.payOrder = new PayOrder(buy.getItemName(), buy.getItemName(), buy.getTatolPrice());
			parentListener.activity.payOrder.setOutTradeNo(buy.getOutTradeNo());
			parentListener.activity.signAndSend();
		}
	}
}
