/*
 * Keeps a service item's id, name and picked state together with the chip view that shows it. The
 * view can be set but not read back, and nothing here ties selectFlg to how the chip looks.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import android.widget.TextView;

/**
 * A service item of the booking screen, with its chip view and whether it is picked.
 */
public class YuYueitem {
	private String id;
	public String name;
	public boolean selectFlg;
	private TextView view;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSelectFlg(boolean selectFlg) {
		this.selectFlg = selectFlg;
	}
	public void setView(TextView view) {
		this.view = view;
	}
}
