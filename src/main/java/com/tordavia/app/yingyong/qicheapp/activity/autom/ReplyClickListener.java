/*
 * Handles the reply button of NewsReplyActivity. A user with no stored first-login value is sent
 * to LoginActivity, and an empty input only shows a toast. Otherwise the keyboard is hidden and
 * the typed text goes to the activity's submitReply together with the current news id.
 */
package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class ReplyClickListener implements View.OnClickListener {
    final NewsReplyActivity activity;

    ReplyClickListener(NewsReplyActivity newsReplyActivity)
    {
        this.activity = newsReplyActivity;
    }

    public void onClick(View v)
    {
        String firstLogin = AppPrefs.getFirstLogin(this.activity);
        // Both the empty string and null count as not logged in, so either one opens the login
        // screen instead of submitting.
        if (("".equals(firstLogin)) || (firstLogin == null))
        {
            Intent intent = new Intent(this.activity, LoginActivity.class);
            intent.putExtra("DW", 1);
            this.activity.startActivity(intent);
        }
        else
        {
            String reply = this.activity.inputView.getText().toString();
            // Only the exact empty string is rejected, so text made only of spaces is still
            // submitted as typed.
            if ("".equals(reply))
            {
                Toast.makeText(this.activity, "回复内容不能为空", Toast.LENGTH_SHORT).show();
            }
            else
            {
                ViewUtil.hideKeyboard(this.activity);
                // The news id comes from the activity's news field, which must be set before the
                // button can be used.
                this.activity.submitReply(this.activity, reply, this.activity.news.id);
            }
        }
    }
}
