/*
 * Produces an RSA signature over SHA-1 of the UTF-8 bytes of content, returned as Base64 text on
 * one line. Any failure yields "" instead of an exception.
 */
package com.tordavia.app.yingyong.qicheapp.payment;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs order text with the merchant's RSA private key (PKCS#8, Base64).
 */
public class RsaEncrypter {
	/** The Base64 signature, or "" when the key cannot be read. */
	public static String sign(String content, String key) {
		try {
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT));
			PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(spec);
			// SHA1WithRSA hashes the content with SHA-1 and signs that hash with the key.
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(privateKey);
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP keeps the Base64 on a single line with no line breaks.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
