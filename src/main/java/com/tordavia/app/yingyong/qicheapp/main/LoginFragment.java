/*
 * Runs the login screen: it fills the account and password fields from saved preferences, checks
 * them, and sends them through UserApi.login, or signs in through the Tencent SDK and sends the
 * returned profile through UserApi.loginWithQq. Both paths end in the one mCallBack, which
 * dismisses loadingDialog and acts on the server's result code. So loadingDialog must be created
 * and shown before either request goes out. The QQ path runs in a fixed order: qqLogin authorizes,
 * then qqloginIn asks for the profile, then mHandler moves the reply onto its own thread, and
 * houtaiQQ posts it to the server.
 */
package com.tordavia.app.yingyong.qicheapp.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.set.FindPasswordActivity;
import com.tordavia.app.yingyong.qicheapp.activity.set.MobileRegisterActivity;
import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.bean.LoginResult;
import com.tordavia.app.yingyong.qicheapp.bean.QQSimple;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.UserInfo;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面Fragment
 */
public class LoginFragment extends Fragment{

	/**
	 * Set by casting the host in onCreateView, so this fragment only works inside a MainActivity;
	 * any other host throws ClassCastException there.
	 */
	MainActivity mActivity;//主Acitivity

	
	private View view;	

	private TextView titleTv;	//登录

	HttpCallback mCallBack; //网络请求回调


	EditText usernameEt, passwordEt; //账号 ,密码

	private Button loginBt; //登录按钮

	private TextView forgetpasswordTv; //忘记密码的TextVew

	private ImageView  tengxunIb; //腾讯登录

	private TextView  registTv; //注册

	private ImageView clear_iv ; //清除账号，密码的图片

	/**
	 * Built anew for each request, both in the login click and in houtaiQQ; mCallBack calls
	 * dismiss() on whichever dialog was built last.
	 */
	Dialog loadingDialog;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		mActivity = (MainActivity) getActivity();
		view = inflater.inflate(R.layout.main_frag_login, null);
		
		titleTv = (TextView) view.findViewById(R.id.title_tv);
		titleTv.setFocusable(true);
		titleTv.setFocusableInTouchMode(true);
		// The title view takes the first focus, so neither text field starts out focused.
		titleTv.requestFocus();
		// Must come after view is assigned, because init looks up every child through
		// view.findViewById.
		init();
		
		// Shared by password login and QQ login. It expects a ResultModel whose need_message holds
		// LoginResult JSON.
		mCallBack=new HttpCallback() {
			
			@Override
			public void onResult(Object result) {
				loadingDialog.dismiss();
				ResultModel re = (ResultModel) result;
				if(re==null){
					loadingDialog.dismiss();
					Toast.makeText(mActivity, "登录失败",Toast.LENGTH_SHORT).show();
				}else{
					// Only three result codes get an answer. Any other code leaves the screen
					// silent, and the dialog has already been dismissed.
					LoginResult r=JSON.parseObject(re.getNeed_message(),LoginResult.class);
					String resultcode =r.resultcode;
					if(HouTaiConstants.ERROR_CODE_ELSI.equals(resultcode)){
						Toast.makeText(mActivity, "密码错误", Toast.LENGTH_LONG).show();
					}
					else if(HouTaiConstants.ERROR_CODE_ELW.equals(resultcode)){
						Toast.makeText(mActivity, "账号错误",Toast.LENGTH_LONG).show();
					}
					else
						if(HouTaiConstants.RESULTCODE_SUCCESS.equals(resultcode)){
							InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							// Hides the keyboard by using the window token of whatever view holds
							// focus at this moment.
							imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							Toast.makeText(mActivity, "登录成功",Toast.LENGTH_SHORT).show();
							//保存账号和密码
							AppPrefs.saveLoginName( getActivity(), usernameEt.getText().toString());
							AppPrefs.savePassword( getActivity(), passwordEt.getText().toString());
							UserInfo userInfo=r.result;
							// User info is stored and flags are set before onLoginSuccess runs,
							// and setShow runs after it.
							AppPrefs.saveUserInfo(mActivity, userInfo);
							AppPrefs.markFirstLogin(mActivity);
							mActivity.onLoginSuccess();
							AppPrefs.setShow(mActivity, true);
							
							
						}
					
				}
			}
		};
		
		return view;
	}

	/**控件操作
	 * */
	private void init(){
		usernameEt = (EditText) view.findViewById(R.id.main_login_username_et); //账号
		passwordEt = (EditText) view.findViewById(R.id.main_login_password_et); // 密码
		// Fills the fields with the last saved credentials, so a returning user can tap login at
		// once.
		usernameEt.setText(AppPrefs.getLoginName(getActivity()));
		passwordEt.setText(AppPrefs.getPassword(getActivity()));
		
		loginBt = (Button) view.findViewById(R.id.main_login_loginbutton); //登录按钮
		forgetpasswordTv = (TextView) view.findViewById(R.id.main_login_forgetpassword); //忘记密码
		tengxunIb = (ImageView) view.findViewById(R.id.main_login_tengxunimagebutton); //腾讯登录
		registTv = (TextView) view.findViewById(R.id.main_login_regist); //注册
		clear_iv=(ImageView) view.findViewById(R.id.clear_iv);
		clear_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Runs only when the account field is not empty. For example, an empty account
				// with a filled password does nothing. Otherwise it wipes both fields and the
				// stored user, login name and password.
				if (!"".equals(usernameEt.getText().toString())) {
					
					usernameEt.setText("");
					passwordEt.setText("");
					AppPrefs.clearUser(mActivity);
					AppPrefs.saveLoginName(mActivity, "");
					AppPrefs.savePassword(mActivity, "");
				}
			}
		});
		
		//按钮的点击事件
		View.OnClickListener click = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// One listener serves four views, so it branches on the id of the clicked view.
				switch(v.getId()){
				
				case R.id.main_login_loginbutton: //登录按钮的功能

					String username = usernameEt.getText().toString();
					String password = passwordEt.getText().toString();
					// Checks in order: account not empty, password not empty, password at least 6
					// characters. For example, "abc12" (5 characters) only shows a toast, while
					// "abc123" sends the request.
					if(!"".equals(username)&&username!=null){
						if(!"".equals(password)&&password!=null){
							if((password.length())<6){
								Toast.makeText(getActivity().getApplicationContext(), "密码不能小于6位", Toast.LENGTH_SHORT).show();
							}else{
								// The dialog is created before the request so that mCallBack has a
								// dialog to dismiss when the reply arrives.
								loadingDialog = ViewUtil.createLoadingDialog(mActivity,"登陆中");
								loadingDialog.show();
								UserApi uapi=new UserApi();
								ReqParam param=new ReqParam();
								param.addParam("username", username);
								param.addParam("password", password);
								uapi.login(getActivity().getApplicationContext(), param, mCallBack);
							}
						}else{
							Toast.makeText(getActivity().getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "账号不能为空", Toast.LENGTH_SHORT).show();
					}
					break;

				case R.id.main_login_tengxunimagebutton: //腾讯第三方登录
					Toast.makeText(getActivity().getApplicationContext(), "腾讯授权登录 ", Toast.LENGTH_LONG).show();
					qqLogin();
					break;

				case R.id.main_login_forgetpassword: //找回密码
					Intent forgetintent = new Intent(mActivity,
							FindPasswordActivity.class);
					mActivity.startActivity(forgetintent);
					// The slide transition is applied right after the new activity starts.
					ViewUtil.applySlideTransition(mActivity);
					break;

				case R.id.main_login_regist: //注册
					Intent registintent = new Intent(mActivity,MobileRegisterActivity.class);
					mActivity.startActivity(registintent);
					ViewUtil.applySlideTransition(mActivity);
					break;

				default:
					break;

				}
			}
		};

		loginBt.setOnClickListener(click);
		tengxunIb.setOnClickListener(click);
		forgetpasswordTv.setOnClickListener(click);
		registTv.setOnClickListener(click);

	}
	//腾讯
	final void qqLogin() {
		// Creates a new instance on every call and keeps it in mTencent, which qqloginIn and
		// mHandler read later.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",mActivity);
		// With no valid session it authorizes with the scopes below, and success continues to
		// qqloginIn. With a valid session it logs out and calls itself again, so the second call
		// takes the authorization branch.
		if (!mTencent.isSessionValid()) {
			IUiListener listener = new BaseUiListener() {
				public void onComplete(org.json.JSONObject response) {
					qqloginIn();
				};
			};
			mTencent.login(mActivity, "get_simple_userinfo,add_topic",listener);
		} else {
			mTencent.logout(mActivity);
			qqLogin();
		}
	}
	Tencent mTencent;
	final void qqloginIn() {
		// The profile request needs a live session from the earlier authorization. Without one,
		// the user only sees a failure toast.
		if (mTencent != null && mTencent.isSessionValid()) {
			IRequestListener mListener = new BaseApiListener() {
				public void onComplete(org.json.JSONObject response, Object state) {
					// The SDK's completion runs outside this fragment's handler, so the JSON reply
					// is passed to mHandler as a message with what set to 0.
					Message m=new Message();
					m.obj=response;
					m.what=0;
					mHandler.sendMessage(m);
				};
			};
			// An async GET with no parameters and no state object; only onComplete is overridden,
			// so nothing is done on failure.
			mTencent.requestAsync("user/get_simple_userinfo", null,"GET", mListener, null);
		} else {
			Toast.makeText(mActivity, "QQ登录失败", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Every callback is empty, so only the methods a subclass overrides have any effect.
	 */
	private class BaseApiListener implements IRequestListener {

		@Override
		public void onComplete(JSONObject response, Object state) {
		}

		@Override
		public void onConnectTimeoutException(ConnectTimeoutException e,
				Object state) {
		}

		@Override
		public void onHttpStatusException(HttpStatusException e, Object state) {
		}

		@Override
		public void onIOException(IOException e, Object state) {
		}

		@Override
		public void onJSONException(JSONException e, Object state) {
		}

		@Override
		public void onMalformedURLException(MalformedURLException e,
				Object state) {
		}

		@Override
		public void onNetworkUnavailableException(
				NetworkUnavailableException e, Object state) {
		}

		@Override
		public void onSocketTimeoutException(SocketTimeoutException e,
				Object state) {
		}

		@Override
		public void onUnknowException(Exception e, Object state) {
		}
	}
	/**
	 * Empty callbacks; an error or a cancel during authorization does nothing unless a subclass
	 * overrides it.
	 */
	private class BaseUiListener implements IUiListener {
		@Override
		public void onComplete(JSONObject response) {
		}
		@Override
		public void onError(UiError e) {
		}
		@Override
		public void onCancel() {
		}
	}
	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that builds the
	 * fragment.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				JSONObject jo = (JSONObject) msg.obj;
				// Converts the org.json object to text so that fastjson can map it onto QQSimple.
				QQSimple simple = JSON.parseObject(jo.toString(), QQSimple.class); 
				// The open ID comes from the session in mTencent, not from the profile reply.
				houtaiQQ(mTencent.getOpenId(), simple);
				break;
			default:
			}
		}
	};

	public void houtaiQQ(String openId, QQSimple simple) {
		// The third-party flag is set before the request is sent, whatever the server answers.
		AppPrefs.markLoggedInByThirdWay(mActivity);
		loadingDialog = ViewUtil.createLoadingDialog(mActivity,"登陆中");
		loadingDialog.show();

		UserApi uapi = new UserApi();
		ReqParam param = new ReqParam();
		// The server gets four fields: nickname, the open ID under "QQ", gender, and
		// figureurl_qq_2 as "touxiang".
		param.addParam("nickname", simple.nickname);
		param.addParam("QQ", openId);
		param.addParam("gender", simple.gender);
		param.addParam("touxiang", simple.figureurl_qq_2);
		System.out.println(simple.figureurl_qq_2);
		// Uses the same mCallBack as password login, so the result codes and the success steps are
		// the same.
		uapi.loginWithQq(getActivity().getApplicationContext(), param, mCallBack);
	}
	
	
}
