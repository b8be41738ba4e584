/*
 * Runs a group-buy appointment form. onCreate binds the views and creates the submit and detail
 * callbacks, then loadDetail requests the group buy whose id is stored as the tuan id. Tapping the
 * gender, payment-method or color row opens a drop-down PopupWindow from createOptionPopup. Each
 * of its items, built by createOptionItem, passes its option and the target TextView to a
 * ChoiceTextClickListener. submit reads every field and requires payment, gender, name and phone
 * to be non-empty. It then sends them, with the group-buy id, to CarAppointmentApi, and
 * GroupBookCallback handles the reply.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.CarAppointmentApi;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

public class CarGroupActivity extends BaseActivity {
    public TextView timeView;
    public TextView payMethodView;
    public TextView colorView;
    public TextView genderView;
    TextView carTypeView;
    public EditText qqEdit;
    public EditText remarkEdit;
    public EditText nameEdit;
    public EditText phoneEdit;
    private RelativeLayout payMethodLayout;
    /**
     * Options for the color popup; createOptionPopup loops over this array, so it must be filled
     * before the color row is tapped.
     */
    String[] colorOptions;
    private String[] genderOptions = new String[]{"男", "女"};
    private String[] payMethodOptions = new String[]{"一次性支付", "分期付款"};
    /**
     * Stacks one inflated item per option in a vertical LinearLayout and sizes the popup to the
     * anchor view. Its width equals the anchor's width, and its height is the anchor's height
     * times the option count plus 8 px. For example, a 100 px row with the two gender options
     * gives 208 px.
     */
    private PopupWindow createOptionPopup(Context context, View v, String[] options, TextView label) {
        PopupWindow popup = new PopupWindow(context);
        View item = null;

        LinearLayout linearLayout = new LinearLayout(this);
        for (int j = 0; j < options.length; j++) {
            item = createOptionItem(popup, options[j], label);
            linearLayout.addView(item);
        }
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        popup.setContentView(linearLayout);

        popup.setWidth(v.getWidth());
        popup.setHeight(v.getHeight() * options.length
                + 8);
        // Lets the popup take focus and receive touches, including touches outside its bounds.
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);

        return popup;
    }


    public ImageButton submitButton;
    public HttpCallback submitCallback;
    public HttpCallback detailCallback;

    public void initViews() {
        carTypeView = (TextView)findViewById(R.id.chexing_tv);
        colorView = (TextView)findViewById(R.id.color_tv);
        nameEdit = (EditText) findViewById(R.id.xm_et);
        phoneEdit = (EditText) findViewById(R.id.lxdh_et);
        qqEdit = (EditText) findViewById(R.id.qq_et);
        remarkEdit = (EditText) findViewById(R.id.bz_et);
        payMethodView = (TextView) findViewById(R.id.fkfs_tv);
        genderView = (TextView) findViewById(R.id.xb_tv);
        submitButton = (ImageButton) findViewById(R.id.queding);
        submitButton.setOnClickListener(this);
        genderView.setOnClickListener(this);
        genderLayout = (RelativeLayout)findViewById(R.id._gender_rl);
        genderLayout.setOnClickListener(this);
        payMethodLayout = (RelativeLayout)findViewById(R.id._pay_method_rl);
        payMethodLayout.setOnClickListener(this);
        timeView = (TextView)findViewById(R.id.tgsj_tv);
        colorLayout = (RelativeLayout)findViewById(R.id.color_rl);
        colorLayout.setOnClickListener(this);
        // Comes after setOnClickListener, because setting a listener makes a view clickable; the
        // color row therefore starts out not clickable.
        colorLayout.setClickable(false);
    }

    public void initCallbacks() {
        submitCallback = new GroupBookCallback(this);
        detailCallback = new CarGroupDetailCallback(this);
    }

    public void submit() {
        // Holds the chosen color text, which is sent as carColor.
        String carType = colorView.getText().toString();
        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String qq = qqEdit.getText().toString();
        String remark = remarkEdit.getText().toString();
        String payment = payMethodView.getText().toString();
        String gender = genderView.getText().toString();
        CarAppointmentApi carAppointmentApi = new CarAppointmentApi();
        // The && chain stops at the first empty field, so only one toast shows, checked in the
        // order payment, gender, name, phone; qq, remark and color may stay empty.
        if(!checkEmpty(payment, this, "请选择付款方式") &&
                !checkEmpty(gender, this, "请选择性别") &&
                !checkEmpty(name, this, "请填写您的姓名")&&
                !checkEmpty(phone, this, "请填写您的联系方式")) {
            ReqParam reqParam = new ReqParam();
            reqParam.addParam("payment", payment);
            reqParam.addParam("carColor", carType);
            reqParam.addParam("name", name);
            reqParam.addParam("sex", gender);
            reqParam.addParam("mobilePhone", phone);
            reqParam.addParam("qq", qq);
            reqParam.addParam("remark", remark);
            reqParam.addParam("tMalmCarGroupid", AppPrefs.getTuanId(this));
            carAppointmentApi.sendGroupBuyAppointment(this, reqParam, submitCallback);
        }
    }

    /**
     * Returns true and shows msg only when str is exactly the empty string; a value of spaces
     * passes as filled.
     */
    private boolean checkEmpty(String str, Context context, String msg) {
        boolean flag = false;
        if("".equals(str)) {
            flag = true;
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    public View createOptionItem(PopupWindow popupWindow, String option, TextView label){
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the layout params are set explicitly on the next line.
        View optionItem = inflater.inflate(R.layout.gender_spinner_black, null);

        optionItem.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView optionTv = (TextView) optionItem.findViewById(R.id.gender_tv);
        View optionLl = optionItem.findViewById(R.id.gender_ll);
        optionTv.setText(option);
        // The listener gets the target label, this option and the owning popup, so one click can
        // update the right TextView.
        optionLl.setOnClickListener(new ChoiceTextClickListener(this, label, option, popupWindow));
        // Highlights the item that matches the label's current text; if genderView shows "男", the
        // first gender item is tinted tg_xz.
        if (label.getText().toString().equals(optionTv.getText().toString())) {
            optionTv.setTextColor(getResources().getColor(R.color.tg_xz));
        }
        return optionItem;
    }
    private RelativeLayout genderLayout;
    RelativeLayout colorLayout;

    public void loadDetail() {
        CarAppointmentApi carAppointmentApi = new CarAppointmentApi();
        ReqParam reqParam = new ReqParam();
        // The same stored tuan id that submit sends as tMalmCarGroupid.
        reqParam.addParam("id", AppPrefs.getTuanId(this));
        carAppointmentApi.getSingleGroupBuy(this, reqParam, detailCallback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.queding:
                submit();
                // The popups are rebuilt on every tap, so the highlight always reflects the
                // label's current text.
                ViewUtil.hideKeyboard(this);
                break;
            case R.id.color_rl:
                ViewUtil.hideKeyboard(this);
                PopupWindow colorPop = createOptionPopup(
                        this, v, colorOptions, colorView);
                colorPop.showAsDropDown(v, 0, 0);
                break;
            case R.id._pay_method_rl:
                ViewUtil.hideKeyboard(this);
                PopupWindow popWin = createOptionPopup(
                        this, v, payMethodOptions, payMethodView);
                popWin.showAsDropDown(v, 0, 0);
                break;
            // The gender text and its surrounding row open the same popup.
            case R.id.xb_tv:
            case R.id._gender_rl:
                ViewUtil.hideKeyboard(this);
                PopupWindow genderPop = createOptionPopup(
                        this, v, genderOptions, genderView);
                genderPop.showAsDropDown(v, 0, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_group_appointment_send);
        initViews();
        // Must run before loadDetail, which passes detailCallback.
        initCallbacks();
        loadDetail();
    }
}
