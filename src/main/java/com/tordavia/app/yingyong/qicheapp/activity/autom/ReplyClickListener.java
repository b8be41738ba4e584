package com.tordavia.app.yingyong.qicheapp.activity.autom;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class ReplyClickListener implements View.OnClickListener {
    final NewsReplyActivity activity;

    ReplyClickListener(NewsReplyActivity paramNewsReplyActivity)
    {
        this.activity = paramNewsReplyActivity;
    }

    public void onClick(View paramView)
    {
        String str = AppPrefs.getFirstLogin(this.activity);
        if (("".equals(str)) || (str == null))
        {
            Intent intent = new Intent(this.activity, LoginActivity.class);
            intent.putExtra("DW", 1);
            this.activity.startActivity(intent);
        }
        else
        {
            str = this.activity.inputView.getText().toString();
            if ("".equals(str))
            {
                Toast.makeText(this.activity, "回复内容不能为空", 0).show();
            }
            else
            {
                ViewUtil.hideKeyboard(this.activity);
                this.activity.submitReply(this.activity, str, this.activity.news.id);
            }
        }
    }
}
