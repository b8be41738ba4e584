/*
 * Host name check that passes each decision to the platform's default HostnameVerifier, which it
 * looks up again on every call.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SystemHostnameVerifier implements HostnameVerifier {
	/**
	 * Defers every check to the platform's default verifier, so it accepts exactly what that one
	 * accepts.
	 */
	@Override
	public boolean verify(String hostname, SSLSession session) {
		// 使用系统默认的主机名校验
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
