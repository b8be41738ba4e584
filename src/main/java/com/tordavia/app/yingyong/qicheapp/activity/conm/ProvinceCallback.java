/*
 * Receives the province and city list for WeiZhangActivity. A successful reply with resultcode
 * "200" is cached in preferences and loaded into the screen. In every case, provinces are then
 * marked as loaded.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.weizhang.WeiZhang;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

/**
 * 加载省份的回调函数
 */
class ProvinceCallback implements HttpCallback {

	final WeiZhangActivity activity;

	ProvinceCallback(WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		ResultModel model = (ResultModel) result;

		if (model != null) {
			if (model.isSuccess()) {
				// need_message is parsed as JSON. A null parse or any other resultcode skips both
				// caching and loading.
				WeiZhang weiZhang = JSON.parseObject(model.getNeed_message(),
						WeiZhang.class);
				if (weiZhang != null
						&& weiZhang.getResultcode().equals(HouTaiConstants.RESULTCODE_SUCCESS)) {
					AppPrefs.saveCity(activity, weiZhang.getResult());
					activity.loadProvinces(weiZhang.getResult());
				}
			}
		}
		// Set even on failure, so the loading dialog is not left open.
		activity.provinceLoaded = true;
		// Whichever of this and the car type callback arrives second closes the loading dialog.
		if (activity.provinceLoaded && activity.carTypeLoaded) {
			activity.dismissLoading();
		}
	}

}
