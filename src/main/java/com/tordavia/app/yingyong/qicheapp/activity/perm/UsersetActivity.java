/*
 * Password change screen with three fields for the old, new and confirmed password, a save button
 * handled by SaveNewPasswordClickListener, and a link to the details screen. The callbacks, the
 * fields and requestSender are package-private because the listener and callback classes read them
 * straight from the activity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * 修改密码页面
 *
 */
public class UsersetActivity extends BaseActivity {

    EditText oldPasswordEdit;

    EditText newPasswordEdit;

    EditText confirmPasswordEdit;

    /**
     * 进入修改个人详细信息页面
     */
    private ImageView detailButton;

    private Button okButton;

    /**
     * Both callbacks are built at the start of onCreate, before any listener is attached, so a
     * click never finds them null.
     */
    HttpCallback oldPasswordCallback;

    HttpCallback passwordChangeCallback;


    /**
     * Null until the first save. The save listener creates or replaces it, and OldPasswordCallback
     * reuses it.
     */
    UserApi requestSender;

    private  void initOldPasswordCallback(){
        oldPasswordCallback = new OldPasswordCallback(this);
    }

    private  void  initPasswordChangeCallback(){
        passwordChangeCallback= new PasswordChangeCallback(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOldPasswordCallback();
        initPasswordChangeCallback();

        setContentView(R.layout.main_frag_userset);

        oldPasswordEdit = (EditText) findViewById(R.id.oldpassword_et);
        newPasswordEdit = (EditText) findViewById(R.id.newpassword_et);
        confirmPasswordEdit = (EditText) findViewById(R.id.check_newpassword_et);

        // 进入修改个人详细信息页面
        detailButton = (ImageView) findViewById(R.id.to_detail_iv);
        detailButton.setOnClickListener(new ToDetailClickListener(this));

        // 保存
        okButton = (Button) findViewById(R.id.ok_bt);
        okButton.setOnClickListener(new SaveNewPasswordClickListener(this));

    }

}
