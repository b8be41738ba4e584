/*
 * Builds the account page: a fixed eight-entry menu whose taps open activities through the host
 * MainActivity, a logout button, a settings icon and a round avatar. On view creation it asks the
 * server for the avatar path via UserApi.getHeadPic. mHttpCallback stores that path in newpath,
 * and setpic either shows the local touxiang.png file or downloads the image on a background
 * thread and posts it to mHandler for display. Avatar changes go through pickPhotoFromGallery,
 * cropPhoto and uploadImage. Their request codes go to the activity's startActivityForResult, so
 * results arrive at the activity rather than this fragment. mHeadPicFile is shared by logout,
 * setpic, cropPhoto and createView.
 */
package com.tordavia.app.yingyong.qicheapp.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.conm.CarInsuranceActivity;
import com.tordavia.app.yingyong.qicheapp.activity.conm.CarNumActivity;
import com.tordavia.app.yingyong.qicheapp.activity.conm.CarOnwerActivity;
import com.tordavia.app.yingyong.qicheapp.activity.conm.CarYearCheckActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.BuyListActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCarMaintenanceActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MyReservationActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.collection.CollectionActivity;
import com.tordavia.app.yingyong.qicheapp.activity.perm.UsersetActivity;
import com.tordavia.app.yingyong.qicheapp.adapter.MainFragListViewAdapter;
import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.UserInfo;
import com.tordavia.app.yingyong.qicheapp.entity.MainFragViewEntity;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ImageUtils;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;
import com.tordavia.app.yingyong.qicheapp.view.crop.CropImage;

import java.io.File;
import java.util.ArrayList;

public class MyMallFragment extends Fragment {
	private ImageView iv_userheadimage_bg, iv_userImage, iv_site;
	MainActivity mActivity;
	private Button btn_exit;
	private RelativeLayout imageShowLayout;
	private ListView lt_mymall;
	private View view;
	public UserInfo userInfo;
	private ArrayList<MainFragViewEntity> items;

	/**
	 * Receives the getHeadPic result; assigned in createView before getheadpic runs, because
	 * getheadpic passes the field's current value.
	 */
	public HttpCallback mHttpCallback;
	public String newpath; // 头像服务器的地址
	/**
	 * Receives the uploadHeadPic result; set by initcallback and only used to show a success or
	 * failure toast.
	 */
	private HttpCallback mCallback;
	private Bitmap bitmap;

	private byte[] photoBytes;
	/**
	 * Local copy of the avatar; replaced by whatever ImageUtils.saveBitmap returns in cropPhoto
	 * and setpic, and deleted on logout.
	 */
	public File mHeadPicFile;

	/**
	 * Request codes for startActivityForResult on the host activity, so the matching
	 * onActivityResult handling lives there.
	 */
	public static final int PHOTO_PICKED_WITH_DATA = 16;
	public static final int PHOTO_CROP_DATA = 17;

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast throws ClassCastException if the fragment is hosted by any activity other than
		// MainActivity.
		mActivity = (MainActivity) getActivity();
		view = inflater.inflate(R.layout.main_my_account, null);
		createView();
		return view;
	}

	private void createView() {
		iv_site = (ImageView) view.findViewById(R.id.iv_site);
		iv_userheadimage_bg = (ImageView) view
				.findViewById(R.id.iv_userheadimage_bg);
		// Must run after iv_site and iv_userheadimage_bg are looked up, since it changes their
		// visibility and listeners.
		checkLoginWay();
		lt_mymall = (ListView) view.findViewById(R.id.lt_mymall);
		iv_userImage = (ImageView) view.findViewById(R.id.cover_user_photo);
		imageShowLayout = (RelativeLayout) view.findViewById(R.id.image_show);
		btn_exit = (Button) view.findViewById(R.id.bt_quite);
		mHeadPicFile = new File(Environment.getExternalStorageDirectory(),
				"touxiang.png");
		// items is built only once and reused when the view is recreated.
		if (items == null) {
			initItems();
		}
		initcallback();

		lt_mymall.setAdapter(new MainFragListViewAdapter(this.getActivity(),
				items, null));
		PageUtil.setListViewHeightToContent(lt_mymall);

		clickItem();
		// Assigned before getheadpic below; if the order were swapped, the first request would
		// carry a null callback.
		mHttpCallback = new HttpCallback() {

			@Override
			public void onResult(Object result) {
				ResultModel model = (ResultModel) result;
				// A null or failed response leaves newpath and the avatar unchanged.
				if (model == null || !model.isSuccess())
					return;
				// need_message holds JSON text that is parsed into ResultString, and its result
				// becomes the server avatar path.
				ResultString pic = JSON.parseObject(model.getNeed_message(),
						ResultString.class);
				newpath = pic.getResult();
				setpic();
			}

		};
		getheadpic();
	}

	private void initItems() {
		items = new ArrayList<MainFragViewEntity>();
		MainFragViewEntity mainEntity = new MainFragViewEntity();
		mainEntity.setImage1(R.drawable.pic_1);
		mainEntity.setTileString("购买列表");
		items.add(mainEntity);
		MainFragViewEntity mainEntity1 = new MainFragViewEntity();
		mainEntity1.setImage1(R.drawable.pic_2);
		mainEntity1.setTileString("收藏夹");
		items.add(mainEntity1);
		MainFragViewEntity mainEntity2 = new MainFragViewEntity();
		mainEntity2.setImage1(R.drawable.pic_3);
		mainEntity2.setTileString("我的预约");
		items.add(mainEntity2);
		MainFragViewEntity mainEntity3 = new MainFragViewEntity();
		mainEntity3.setImage1(R.drawable.pic_4);
		mainEntity3.setTileString("车牌号");
		items.add(mainEntity3);
		MainFragViewEntity mainEntity4 = new MainFragViewEntity();
		mainEntity4.setImage1(R.drawable.pic_5);
		mainEntity4.setTileString("车主信息");
		items.add(mainEntity4);
		MainFragViewEntity mainEntity5 = new MainFragViewEntity();
		mainEntity5.setImage1(R.drawable.pic_6);
		mainEntity5.setTileString("年检到期");
		items.add(mainEntity5);
		MainFragViewEntity mainEntity6 = new MainFragViewEntity();
		mainEntity6.setImage1(R.drawable.pic_7);
		mainEntity6.setTileString("保险到期");
		items.add(mainEntity6);
		MainFragViewEntity mainEntity7 = new MainFragViewEntity();
		mainEntity7.setImage1(R.drawable.pic_8);
		mainEntity7.setTileString("每日团购");
		items.add(mainEntity7);
	}

	private void clickItem() {
		btn_exit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logout clears the stored login flags and user data, then deletes touxiang.png.
				// Otherwise setpic could show the previous user's cached file at the next login.
				AppPrefs.clearFirstLogin(mActivity);
				AppPrefs.clearUser(mActivity); // 清除用户信息
				System.out.println("mHeadPicFile.exists():"
						+ mHeadPicFile.exists());
				if (mHeadPicFile.exists()) {
					System.out.println("delete : touxiang.png");
					mHeadPicFile.delete();
				}
				mActivity.onLogout();
			}
		});
		iv_site.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(mActivity, UsersetActivity.class));
				ViewUtil.applySlideTransition(mActivity);
			}
		});
		lt_mymall.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions follow the order of items in initItems. Reordering the list means
				// changing these cases too.
				switch (position) {
				case 0:
					mActivity.launchActivity(BuyListActivity.class);
					break;
				case 1:
					mActivity.launchActivity(CollectionActivity.class);
					break;
				case 2:
					mActivity.launchActivity(MyReservationActivity.class);
					break;
				case 3:
					mActivity.launchActivity(CarNumActivity.class);
					break;
				case 4:
					mActivity.launchActivity(CarOnwerActivity.class);
					break;
				case 5:
					mActivity.launchActivity(CarYearCheckActivity.class);
					break;
				case 6:
					mActivity.launchActivity(CarInsuranceActivity.class);
					break;
				case 7:
					mActivity.launchActivity(MalmCarMaintenanceActivity.class);
					break;
				}
			}
		});
	}

	final void pickPhotoFromGallery() {
		// Asks any app that handles GET_CONTENT for a JPEG; the result returns to the activity
		// under code 16.
		Intent i = new Intent("android.intent.action.GET_CONTENT");
		i.setType("image/jpeg");
		i.putExtra("return-data", true);
		mActivity.startActivityForResult(i, PHOTO_PICKED_WITH_DATA);
	}

	// 判断登录方式
	public void checkLoginWay() {
		// For third-party logins, the settings icon is hidden and the avatar background gets an
		// empty listener, so tapping it does nothing. Other logins open the gallery picker.
		if (AppPrefs.isLoginByThirdWay(mActivity)) {
			iv_site.setVisibility(View.GONE);
			iv_userheadimage_bg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
		} else {
			iv_site.setVisibility(View.VISIBLE);
			iv_userheadimage_bg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					pickPhotoFromGallery();
				}
			});
		}
	}

	// 裁剪图片(截取图片)
	public void cropPhoto(Bitmap bitmap) {
		// The bitmap is written to disk first because the crop activity receives a file URI rather
		// than the bitmap. The equal aspect values request a square, circular crop.
		mHeadPicFile = ImageUtils.saveBitmap(bitmap, "touxiang.png");
		Intent i = new Intent(mActivity, CropImage.class);
		Bundle b = new Bundle();
		b.putString("circleCrop", "true");
		b.putInt("aspectX", 200);
		b.putInt("aspectY", 200);
		i.setDataAndType(Uri.fromFile(mHeadPicFile), "image/jpeg");
		i.putExtras(b);
		mActivity.startActivityForResult(i, PHOTO_CROP_DATA);
	}

	// 获取图片
	public void getheadpic() {
		UserApi userApi = new UserApi();
		ReqParam reqParam = new ReqParam();
		// The user id comes from stored preferences; the response is handled by mHttpCallback,
		// which may call setpic.
		reqParam.addParam("id", AppPrefs.getUserId(mActivity));
		userApi.getHeadPic(mActivity, reqParam, mHttpCallback);
	}

	public void initcallback() {
		mCallback = new HttpCallback() {

			@Override
			public void onResult(Object result) {
				ResultModel model = (ResultModel) result;
				// Success requires a successful model whose need_message is exactly "true";
				// anything else, including null, shows the failure toast.
				if (model == null || !model.isSuccess()
						|| !"true".equals(model.getNeed_message())) {
					Toast.makeText(mActivity, "上传失败", Toast.LENGTH_SHORT).show();
					return;
				}
				Toast.makeText(mActivity, "上传成功", Toast.LENGTH_SHORT).show();
			}
		};
	}

	// 显示头像
	public void setHeadPic() {
		// Re-requests the path from the server; the avatar is actually shown later by setpic
		// through mHttpCallback.
		getheadpic();
	}

	public void setUserHeadPic(Bitmap bitmap) {
		// A null bitmap, for example from a failed download, falls back to the default avatar
		// drawable.
		if (bitmap != null) {
			iv_userImage.setImageBitmap(toRoundBitmap(bitmap));
		} else {
			iv_userImage.setImageResource(R.drawable.touxiang_default);
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread constructing the fragment, so
	 * setUserHeadPic runs there and not on the download thread. What 0 is the only handled
	 * message.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				setUserHeadPic((Bitmap) msg.obj);
				break;
			}
		}
	};

	public void setpic() {
		// The local file is shown when it exists and the server path differs from the saved
		// avatar. Otherwise, if the server sent a path, that path is saved and the image is
		// downloaded. With a null newpath and no usable local file, nothing changes.
		if (mHeadPicFile.exists() && newpath != null
				&& !newpath.equals(AppPrefs.getAvatar(mActivity))) {
			bitmap = BitmapFactory.decodeFile(mHeadPicFile.getAbsolutePath());
			mHeadPicFile = ImageUtils.saveBitmap(bitmap, "touxiang.png");
			setUserHeadPic(bitmap);
		} else {
			if (newpath != null) {
				// The download runs off the UI thread, and its bitmap, possibly null, is handed to
				// mHandler.
				new Thread() {
					@Override
					public void run() {
						Message msg = mHandler.obtainMessage();
						// The avatar is saved before it is read back, so the URL downloaded is the
						// new path.
						AppPrefs.saveAvatar(mActivity, newpath);
						Bitmap bitmap = ImageUtils.downloadBitmap(PageUtil
								.toAbsoluteUrl(AppPrefs.getAvatar(mActivity)));
						msg.what = 0;
						msg.obj = bitmap;
						mHandler.sendMessage(msg);
					}
				}.start();
			}
		}
	}

	/**
	 * Crops to a square and masks it to a circle. For 300x200, roundPx is 100, clip is 50, src is
	 * (50,0,250,200) and the output is 200x200. For 200x300, the top 200x200 square is used. The
	 * halves use integer division, so a width of 201 gives roundPx 100.
	 */
	public Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
		if (width <= height) {
			roundPx = width / 2;
			left = 0;
			top = 0;
			right = width;
			bottom = width;
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;
			float clip = (width - height) / 2;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;
			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		Bitmap output = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right,
				(int) bottom);
		final Rect dst = new Rect((int) dst_left, (int) dst_top,
				(int) dst_right, (int) dst_bottom);
		final RectF rectF = new RectF(dst);

		paint.setAntiAlias(true);

		// Clears the canvas to fully transparent so that pixels outside the circle stay
		// see-through.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		// 圆的半径是宽高中较小的一个的一半
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps bitmap pixels only where the opaque circle was drawn, so the paint colour
		// acts purely as a mask.
		paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}

	// 上传图片
	public void uploadImage(Bitmap bitmap) {
		// Saves the bitmap as touxiang.png and sends it as the "image" parameter with the user id;
		// the outcome is reported by mCallback.
		File newFile = ImageUtils.saveBitmap(bitmap, "touxiang.png");
		UserApi userApi = new UserApi();
		ReqParam reqParam = new ReqParam();
		reqParam.addParam("id", AppPrefs.getUserId(mActivity));
		reqParam.addParam("image", newFile);
		userApi.uploadHeadPic(mActivity, reqParam, mCallback);
	}
}
