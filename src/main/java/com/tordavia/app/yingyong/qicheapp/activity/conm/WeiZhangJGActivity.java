/*
 * Shows the result of a violation query. onCreate parses the JSON in the "rs" intent extra into a
 * WeiZhangJieGuo, shows its plate number and the "city" extra in two text fields, and lists its
 * records through WeiZhangAdapter.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.WeiZhangAdapter;
import com.tordavia.app.yingyong.qicheapp.bean.weizhang.WeiZhangJieGuo;

public class WeiZhangJGActivity extends BaseActivity {

	public EditText cityEdit;

	public EditText plateEdit;

	public ListView violationList;

	/**
	 * Binds only the two text fields; onCreate binds the list.
	 */
	public void initViews(){
		cityEdit = (EditText)findViewById(R.id.cs);
		
		plateEdit = (EditText)findViewById(R.id.cph);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
	
	WeiZhangAdapter violationAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conm_weizhang_jg);
        // setContentView must come first so initViews and findViewById can find these views, and
        // initViews must run before the setText calls below.
        Intent xiangqing = getIntent();
		String rs = xiangqing.getStringExtra("rs");
		String cs=xiangqing.getStringExtra("city");
		WeiZhangJieGuo weizhangjieguo = JSON.parseObject(rs, WeiZhangJieGuo.class);
		initViews();
		plateEdit.setText(weizhangjieguo.getHphm());
		cityEdit.setText(cs);
		violationList = (ListView)findViewById(R.id.weizhanglist);
		violationAdapter = new WeiZhangAdapter(this,weizhangjieguo.getLists());
		violationList.setAdapter(violationAdapter);
	}
	
}
