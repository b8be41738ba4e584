/*
 * Holds the feedback text field and wires the submit button to FeedbackSubmitListener; the
 * server's reply goes to feedbackCallback.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * Feedback: the text is sent to the server; success closes the screen.
 */
public class FeedbackActivity extends BaseActivity {
	EditText contentEditText;
	/**
	 * Built when the activity object is constructed, before onCreate, and given this at that time.
	 */
	HttpCallback feedbackCallback = new FeedbackResultCallback(this);
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_feedback);
		contentEditText = (EditText) findViewById(R.id.feedback_content_et);
		findViewById(R.id.feedback_submit_bt).setOnClickListener(new FeedbackSubmitListener(this));
	}
}
