/*
 * Performs a blocking HTTP GET with Apache HttpClient, using 10-second connect and read timeouts.
 * It returns the response body as a string for status 200 or 202, and an empty string for any
 * other status. Any failure during the request or while reading the body is rethrown wrapped in a
 * new Exception. The static trust manager array and hostname verifier are created once, at class
 * load.
 */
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
	
	static TrustManager[] trustManagers = new SystemTrustManager[1];
	static HostnameVerifier hostnameVerifier = new SystemHostnameVerifier();
	
	static {
		trustManagers[0] = new SystemTrustManager();
	}

	/**
	 * @功能 Get请求服务器上的资源
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public static String httpGet(String url) throws Exception {
		String responseText = "";
		
		HttpParams httpParams = new BasicHttpParams();
		// Both values are milliseconds: up to 10000 ms to connect, and up to 10000 ms of socket
		// inactivity while reading.
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 10000);
		// A new client and parameter set are created on every call.
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		HttpGet httpget = new HttpGet(url);
		try {
			HttpResponse httpResponse = httpClient.execute(httpget);
			// 请求成功！
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			if(statusCode == 200){
				// EntityUtils.toString reads the whole body into memory, using the charset
				// declared by the response when there is one.
				responseText = EntityUtils.toString(httpResponse.getEntity());
				return responseText;
				
			}
			// 请求成功
			else if(statusCode == 202){
				responseText = EntityUtils.toString(httpResponse.getEntity());
				return responseText;
				
			}
			else{
				// Statuses such as 404 or 500 also give an empty string, so callers cannot tell
				// them from an empty 200 body.
				responseText = "";
				return responseText;
			}

		} catch (Exception e) {
			// The original failure is kept as the cause of the new Exception.
			throw new Exception(e);
		}

	}
	
}
