package com.tordavia.app.yingyong.qicheapp.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.CalenderDialogAdapter;
import com.tordavia.app.yingyong.qicheapp.entity.CoCalenItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List dialog offering the reminder lead times in minutes.
 */
public class ReminderListDialog extends Dialog {

	/**
	 * Kept so ReminderItemClickListener can build its toast with the context passed in.
	 */
	Context context;
	// title of the dialog:
	private String title;

	// combo box view (list view) of this dialog (the way of presenting choices to the user):
	private ListView listView;

	/**
	 * Set by the click listener to the tapped row's label just before the dialog is cancelled. It
	 * stays null when the dialog is closed any other way.
	 */
	public String selectedItem;

	public ReminderListDialog(Context context, int theme, String title) {
		super(context, theme);
		this.title = title;
		this.context = context;

	}

	/** Called when the dialog is loaded */
	private void populateList() {

		// set the title text on the top:
		TextView textView = (TextView) findViewById(R.id.cal_listview_dialog_title_tv);
		textView.setText(title);

		// set the list view - used as combo box for displaying choices:
		listView = (ListView) findViewById(R.id.cal_remind_dialog_lv);

		// ten entries, the first one marked as selected
		List<CoCalenItem> coCalenItems = new ArrayList<CoCalenItem>();

		// Rows 0 to 9 are built. Only row 0 starts flagged as selected.
		for (int i = 0; i < 10; i++) {
			CoCalenItem item = new CoCalenItem();
			// The label is the number followed by the unit suffix. The click listener copies this
			// exact text into selectedItem.
			item.name = i + "分钟";

			item.selectFlag = false;
			if (i == 0) {
				item.selectFlag = true;
			}
			item.image = R.id.cal_remind_dialog_iv;
			coCalenItems.add(item);
		}

		List<HashMap<String, Object>> valuesAllCardList = new ArrayList<HashMap<String, Object>>();

		for (int i = 0; i < coCalenItems.size(); i++) {
			HashMap<String, Object> mp = new HashMap<String, Object>();
			mp.put("NAME", coCalenItems.get(i).name);
			// Only the flagged row gets a "PIC" entry. The other rows have no value for the image
			// view.
			if (coCalenItems.get(i).selectFlag) {
				mp.put("PIC", R.drawable.cal_green_right);
			}
			valuesAllCardList.add(mp);
		}

		// 生成适配器的Item和动态数组对应的元素
		CalenderDialogAdapter listItemAdapter = new CalenderDialogAdapter(context, valuesAllCardList, R.layout.cal_listview_dialog_item,
				new String[] { "NAME", "PIC" }, new int[] { R.id.cal_remind_dialog_tv, R.id.cal_remind_dialog_iv });

		listView.setAdapter(listItemAdapter);

		// register click events for items in the list view
		listView.setOnItemClickListener(new ReminderItemClickListener(this, listItemAdapter));

	}

	/**
	 * setContentView has to run before populateList, because findViewById only finds views in the
	 * inflated layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.cal_listview_dialog);
		populateList();

	}
}
