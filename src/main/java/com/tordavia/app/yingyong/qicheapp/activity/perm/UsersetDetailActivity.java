/*
 * Personal details screen that shows the saved account name and editable nickname, real name,
 * gender, birthday, email, id number and phone fields. The gender and birthday text views are
 * disabled and change only through their row layouts. Tapping the gender row opens a popup of
 * genderOptions, and tapping the birthday row opens a wheel date dialog. Saving goes to
 * UserInfoSaveListener, while updateCallback holds a UserInfoSaveCallback once initUpdateCallback
 * has run.
 */
package com.tordavia.app.yingyong.qicheapp.activity.perm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UsersetDetailActivity extends BaseActivity {

    /**
     * 帐号
     */
    private TextView accountText;

    /**
     * 昵称
     */
    EditText nicknameEdit;

    /**
     * 0真实姓名
     */
    EditText realNameEdit;

    /**
     * 性别
     */
    TextView genderText;

    /**
     * 1性别布局
     */
    private LinearLayout genderLayout;

    /**
     * 2生日
     */
    TextView birthdayText;

    /**
     * 3生日布局
     */
    private LinearLayout birthdayLayout;

    /**
     * 4邮箱
     */
    EditText emailEdit;

    /**
     * 5身份证号
     */
    EditText idCardEdit;

    /**
     * 6手机号
     */
    EditText phoneEdit;

    /**
     * 7 保存
     */
    private ImageView okImage;

    /**
     * Stays null until initUpdateCallback is called; onCreate does not call it.
     */
    HttpCallback updateCallback;

    /**
     * Builds a vertical popup with one row per item, as wide as the anchor view and as tall as
     * items.length anchor heights plus 8 pixels. For example, two options under a 48 px row give
     * 104 px. The popup is made focusable, touchable and outside-touchable.
     */
    final PopupWindow createGenderPopup(
            Context context, View selectView, String[] items, final TextView target) {
        PopupWindow spinnerPopup = new PopupWindow(context);

        LinearLayout layout = new LinearLayout(context);
        for (int i = 0; i < items.length; i++) {
            // Each row receives the popup and the target view, which are passed on to its
            // PopupSelectListener.
            layout.addView(createGenderItem(spinnerPopup, items[i], target));
        }
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(parm);
        layout.setOrientation(LinearLayout.VERTICAL);

        spinnerPopup.setContentView(layout);
        spinnerPopup.setWidth(selectView.getWidth());
        spinnerPopup.setHeight(selectView.getHeight() * items.length + 8);

        spinnerPopup.setFocusable(true);
        spinnerPopup.setTouchable(true);
        spinnerPopup.setOutsideTouchable(true);

        return spinnerPopup;
    }

    /**
     * The order here is the order of the rows in the popup.
     */
    String[] genderOptions = {"男", "女"};

    /**
     * 验证输入
     */
    private boolean matchesPattern(String param, String regex) {
        // Compiles the regex on every call and requires the whole string to match. For example,
        // \d+ accepts 123 but rejects 12a.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(param);
        return matcher.matches();
    }


    final void initUpdateCallback() {
        updateCallback = new UserInfoSaveCallback(this);
    }

    public View createGenderItem(PopupWindow spinnerPopup, String text, final TextView target) {
        // Inflated with a null parent, so the layout params are set explicitly below.
        View outView = LayoutInflater.from(this).inflate(R.layout.gender_spinner_black, null);
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        outView.setLayoutParams(parm);

        TextView textView = (TextView) outView.findViewById(R.id.gender_tv);
        View ly = outView.findViewById(R.id.gender_ll);
        textView.setText(text);

        // The click target is the gender_ll row, not only its text.
        ly.setOnClickListener(new PopupSelectListener(this, target, text, spinnerPopup));
        // The option equal to target's current text is coloured R.color.org, marking the current
        // choice.
        if (target.getText().toString().equals(textView.getText().toString())) {
            textView.setTextColor(getResources().getColor(R.color.org));
        }
        return outView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_frag_usersetdetail);

        accountText = (TextView) findViewById(R.id.zh_tv);
        // Shows the login name that LoginResultCallback saved.
        accountText.setText(AppPrefs.getLoginName(this));
        nicknameEdit = (EditText) findViewById(R.id.nc_et);
        realNameEdit = (EditText) findViewById(R.id.xm_et);

        genderText = (TextView) findViewById(R.id.xb_tv);
        // Disabled so the text cannot be typed into; it changes only through the gender row popup.
        genderText.setEnabled(false);
        genderLayout = (LinearLayout) findViewById(R.id.xb_ll);
        genderLayout.setOnClickListener(new GenderClickListener(this));

        birthdayText = (TextView) findViewById(R.id.sr_tv);
        // Disabled for the same reason; the date comes from the dialog opened by the birthday row.
        birthdayText.setEnabled(false);

        birthdayLayout = (LinearLayout) findViewById(R.id.sr_ll);
        birthdayLayout.setOnClickListener(new BirthdayClickListener(this));

        emailEdit = (EditText) findViewById(R.id.yx_et);
        idCardEdit = (EditText) findViewById(R.id.sfzh_et);
        phoneEdit = (EditText) findViewById(R.id.sjh_et);
        okImage = (ImageView) findViewById(R.id.ok_iv);
        okImage.setOnClickListener(new UserInfoSaveListener(this));

    }

}
