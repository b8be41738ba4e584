/*
 * Every certificate check goes to the first X509TrustManager of a new default TrustManagerFactory,
 * which platformTrustManager builds on every call, so nothing is kept between checks. If that
 * lookup fails, the check methods throw CertificateException, while getAcceptedIssuers returns an
 * empty array instead.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Hands every check to the platform's default X509 trust manager, backed by the system key store.
 */
class SystemTrustManager implements X509TrustManager {

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Returns normally only when the platform accepts the chain; a rejection or a failed
		// lookup throws CertificateException.
		platformTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Same path as the client check: a normal return means the server chain was accepted.
		platformTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		try {
			return platformTrustManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			// Its signature allows no checked exception, so a lookup failure yields an empty
			// array.
			return new X509Certificate[0];
		}
	}

	// 系统默认的证书校验
	private static X509TrustManager platformTrustManager() throws CertificateException {
		// Builds a new factory on every call; init with null loads the default key store.
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			// The factory can hand back managers of several kinds; the first X509 one is used.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Wraps algorithm and key store errors so callers see only the checked type that the
			// interface declares.
			throw new CertificateException(e);
		}
		// Reached only when no X509 manager exists, so trust checks fail rather than pass.
		throw new CertificateException("No X509TrustManager available");
	}

}
