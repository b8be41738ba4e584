/*
 * Composes a forum reply. Tapping the submit icon first checks that a bbs id is stored. It then
 * sends the topic id from getTuan, the typed text, the user id and the floor value from getLou to
 * ThreadApi.addThread. ThreadSubmitCallback reports the result and closes the screen on success.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.ThreadApi;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

public class BbsThreadsActivity extends BaseActivity {
    private EditText contentEt;
    private HttpCallback submitCallback;
    private ImageView submitIv;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.wancheng:
                // An empty stored bbs id is treated as not logged in, and nothing is sent.
                if (AppPrefs.getBbsId(this).equals("")) {
                    Toast.makeText(this, "没有登录", Toast.LENGTH_SHORT).show();
                    break;
                }
                ThreadApi threadApi = new ThreadApi();
                ReqParam reqParam = new ReqParam();
                reqParam.addParam("carid", AppPrefs.getTuan(this));
                // The text is sent as typed; this screen does no empty check.
                reqParam.addParam("content", contentEt.getText().toString());
                reqParam.addParam("userid", AppPrefs.getBbsId(this));
                // The floor value is set by the caller: a floor number from a tapped row, or an
                // empty string from BbsPostActivity's reply bar.
                reqParam.addParam("floorNumber", AppPrefs.getLou(this));
                threadApi.addThread(this, reqParam, submitCallback);
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_threads);
        this.submitIv = ((ImageView)findViewById(R.id.wancheng));
        this.contentEt = ((EditText)findViewById(R.id.content));
        this.submitIv.setOnClickListener(this);
        // The callback is created in onCreate, before any click can reach onClick.
        this.submitCallback = new ThreadSubmitCallback(this);
    }
}
