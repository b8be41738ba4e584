/*
 * Carries one request to the app server and turns its raw reply into a ResultModel. The
 * constructor takes host and port from HttpConfig and stores the path, callback and method in
 * fields from HttpReq. setReq(HttpMethod) writes the parameters as a UTF-8 body, and
 * processResponse reads the whole reply into need_message, which callers parse as JSON.
 */
package com.tordavia.app.yingyong.qicheapp.network;

import android.content.Context;
import android.util.Log;

import com.tordavia.app.yingyong.qicheapp.bean.BaseBean;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;

public class HttpReqApp extends HttpReq {

	private Class<? extends BaseBean> mTargetClass;
	private Class<? extends BaseBean> mTargetClass2;
	private Integer mResultType = 0;
	private Context mContext;

	public HttpReqApp(Context context, String host, HttpCallback callBack,
			Class<? extends BaseBean> targetClass, String method,
			Integer resultType) {
		super();
		this.mContext = context;
		// The host argument is not used as a host: it becomes mUrl, the request path, while host
		// and port always come from HttpConfig.
		this.mHost = HttpConfig.CRM_SERVER_NAME;
		this.mPort = HttpConfig.CRM_SERVER_PORT;
		this.mUrl = host;
		this.mCallBack = callBack;
		this.mTargetClass = targetClass;
		this.mResultType = resultType;
		this.mMethod = method;
	}

	@Override
	protected Object processResponse(InputStream in) throws IOException {
		ResultModel model = new ResultModel();
		if (in != null) {
			BufferedReader reader = null;
			InputStreamReader streamReader = new InputStreamReader(in);
			reader = new BufferedReader(streamReader);
			StringBuffer buffers = new StringBuffer();
			String line = null;
			// Lines are joined with no separator, so a reply spread over several lines reaches the
			// model as one string; the reader uses the platform default charset, which is UTF-8 on
			// Android.
			while ((line = reader.readLine()) != null) {
				buffers.append(line);
			}
			// Closing the BufferedReader also closes streamReader and the stream.
			reader.close();
			streamReader.close();
			Log.d("relst", buffers.toString());
			model.setSuccess(true);
			model.setNeed_message(buffers.toString());
		} else {
			// A null stream gives a model with success false and no need_message.
			model.setSuccess(false);
			model.setError_message("cuowwu");
		}
		return model;
	}
	
	@SuppressWarnings("deprecation")
	public void setReq(String encoding) throws UnsupportedEncodingException {
		if ("POST".equals(mMethod)) {
			PostMethod reqPostMethod = new UTF8PostMethod(this.mUrl);
			mParam.toString();
			RequestEntity entity = new ByteArrayRequestEntity(mParam.toString().getBytes("utf-8"));
			reqPostMethod.setRequestEntity(entity);
		}
	}

	@Override
	protected void setReq(HttpMethod req) throws UnsupportedEncodingException {
		// Only POST requests get a body here; mParam.toString() serializes the parameters and the
		// result is encoded as UTF-8, which is why UnsupportedEncodingException is declared.
		if ("POST".equals(mMethod)) {
			PostMethod reqPostMethod = (PostMethod) req;
			mParam.toString();
			reqPostMethod.addParameter("Connection", "Keep-Alive");
			reqPostMethod.addParameter("Charset", "UTF-8");
			RequestEntity entity = new ByteArrayRequestEntity(mParam.toString().getBytes("utf-8"));
			reqPostMethod.setRequestEntity(entity);
		}
	}
	
	public void setmResultType(Integer mResultType) {
		this.mResultType = mResultType;
	}

	public void setmTargetClass(Class<? extends BaseBean> mTargetClass) {
		this.mTargetClass = mTargetClass;
	}

	public void setmTargetClass2(Class<? extends BaseBean> mTargetClass2) {
		this.mTargetClass2 = mTargetClass2;
	}

}
