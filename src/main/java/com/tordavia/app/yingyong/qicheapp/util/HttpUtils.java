package com.tordavia.app.yingyong.qicheapp.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
	
	static TrustManager[] xtm = new TrustAllManager[1];
	static HostnameVerifier hnv = new TrustAllHostnameVerifier();
	
	static {
		xtm[0] = new TrustAllManager();
	}

	/**
	 * @功能 Get请求服务器上的资源
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public static String httpGet(String url) throws Exception {
		String reqstr = "";
		
		HttpParams httpParams = new BasicHttpParams();
		// Connect and read timeouts are both 10 s.
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 10000);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		HttpGet httpget = new HttpGet(url);
		try {
			HttpResponse httpResponse = httpClient.execute(httpget);
			// 请求成功！
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			// Only 200 and 202 return the body; any other status returns "", so callers cannot
			// tell it from an empty body.
			if(statusCode == 200){
				reqstr = EntityUtils.toString(httpResponse.getEntity());
				return reqstr;
				
			}
			// 请求成功
			else if(statusCode == 202){
				reqstr = EntityUtils.toString(httpResponse.getEntity());
				return reqstr;
				
			}
			else{
				reqstr = "";
				return reqstr;
			}

		} catch (Exception e) {
			// Every failure, timeouts included, is rethrown wrapped in a plain Exception.
			throw new Exception(e);
		}

	}
	
}
