/*
 * Receives the Baidu map SDK network and permission callbacks. Network error 3 shows a long toast
 * and 2 stays silent; permission error 300 shows a toast and sets the app-wide keyAuthorized flag
 * to false. Any other code is ignored.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

public class MapErrorListener implements MKGeneralListener {

	@Override
	public void onGetNetworkState(int iError) {
		switch (iError) {
		case 2:
			// 网络连接错误时不提示
			break;
		case 3:
			Toast.makeText(FrameApplication.getInstance().getApplicationContext(),
					"输入正确的检索条件！", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onGetPermissionState(int iError) {
		if (iError == 300) {
			// 授权Key错误：
			Toast.makeText(FrameApplication.getInstance().getApplicationContext(),
					"请在 DemoApplication.java文件输入正确的授权Key！", Toast.LENGTH_LONG)
					.show();
			FrameApplication.getInstance().keyAuthorized = false;
		}
	}
}
