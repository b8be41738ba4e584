/*
 * Collects keys and values and writes them as a URL-encoded form body. HttpReq also reads the map
 * directly for multipart uploads.
 */
package com.tordavia.app.yingyong.qicheapp.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters. Adding a key again replaces its value; the string form is the form body.
 */
public class ReqParam {
	/**
	 * LinkedHashMap keeps first-insertion order, so the body lists keys in the order they were
	 * first added, and replacing a value keeps the key's place.
	 */
	final Map<String, Object> params = new LinkedHashMap<String, Object>();

	public void addParam(String key, Object value) {
		params.put(key, value);
	}

	@Override
	public String toString() {
		StringBuilder body = new StringBuilder();
		try {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				Object value = entry.getValue();
				// Example: a="x y" and b=null give "a=x+y&b=", because URLEncoder turns spaces
				// into "+" and a null value becomes an empty value.
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(value == null ? "" : URLEncoder.encode(String.valueOf(value), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// Every Java runtime must support UTF-8, so this path is not expected to run.
			throw new IllegalStateException(e);
		}
		return body.toString();
	}
}
