/*
 * Turns the comment-count reply into the summary bars. need_message carries three counts joined by
 * "@". If all three are zero it shows a toast. Otherwise it inflates comment_progress into the
 * fragment's container, sets each bar to its share of the total in percent, and labels the good
 * share.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class CommentSummaryCallback implements HttpCallback {

	final CommentSummaryFragment fragment;

	CommentSummaryCallback(CommentSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object obj) {
		ResultModel model = (ResultModel) obj;

		// A null reply shows a failure toast and adds no bars.
		if (model == null) {
			Toast.makeText(fragment.context, "提交失败",Toast.LENGTH_SHORT).show();
		} else {
			String sumStr = model.getNeed_message();
			// Quote marks are removed first, so a value such as 6@3@1 wrapped in quotes still
			// parses as numbers.
			sumStr = sumStr.replace("\"", "");
			// Only the first three parts are read; a reply with fewer parts throws on the array
			// index.
			String[] array = sumStr.split("@");
			double good = Double.valueOf(array[0]);
			double mid = Double.valueOf(array[1]);
			double bad = Double.valueOf(array[2]);
			double total = good + mid + bad;
			// Checked before dividing, so an item with no comments gets a toast instead of NaN
			// progress values.
			if(total == 0) {
				Toast.makeText(fragment.context, "暂无评论", Toast.LENGTH_SHORT).show();
			} else {
				View progressView = fragment.inflater.inflate(R.layout.comment_progress, null);
				fragment.container.addView(progressView);
				ProgressBar goodLevelProgress = (ProgressBar) progressView.findViewById(R.id.good_comment_pb);
				ProgressBar midLevelProgress = (ProgressBar) progressView.findViewById(R.id.mid_comment_pb);
				ProgressBar badLevelProgress = (ProgressBar) progressView.findViewById(R.id.bad_comment_pb);
				TextView percentText = (TextView) progressView.findViewById(R.id._percentage);
				// Example: counts 6, 3 and 1 give a total of 10 and bars of 60, 30 and 10; the
				// label shows 60%.
				goodLevelProgress.setProgress((int) Math.round(good/total * 100));
				midLevelProgress.setProgress((int) Math.round(mid/total * 100));
				badLevelProgress.setProgress((int) Math.round(bad/total * 100));
				percentText.setText((int) Math.round(good/total * 100) + "%");
			}
		}
	}
}
