/*
 * A subclass sets the server, address, method, parameters and callback. HttpService then calls
 * build once and execute once, in that order and on different threads. build turns mMethod into a
 * commons-httpclient method that targets only the path and query of mUrl. execute sends that
 * method to mHost:mPort with a fresh client and passes the body to the subclass's processResponse.
 * For GET and POST the subclass fills the method in setReq, while UPLOAD skips setReq and writes
 * every mParam entry itself; mReq is the state the two calls share.
 */
package com.tordavia.app.yingyong.qicheapp.network;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.SimpleHttpConnectionManager;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;

/**
 * One request to the app's server. The path of mUrl goes to mHost:mPort. mMethod "POST" sends
 * the form that setReq gives, "UPLOAD" sends mParam as multipart (File values as file parts).
 * The method is built when the request is added, so a ReqParam that the caller changes or reuses
 * afterwards does not change a request already added.
 */
public abstract class HttpReq {
	/**
	 * Declares UTF-8 in the header to match what UTF8PostMethod encodes; build sets it on POST
	 * only.
	 */
	static final String FORM_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";

	/**
	 * execute connects to this host and mPort, never to the host written in mUrl.
	 */
	protected String mHost;
	protected int mPort;
	protected String mUrl;
	protected HttpCallback mCallBack;
	/**
	 * Compared case-sensitively: only "UPLOAD" and "POST" are special, and any other value, null
	 * included, builds a GET.
	 */
	protected String mMethod;
	/**
	 * UPLOAD reads this map directly, so it must be set before build.
	 */
	protected ReqParam mParam;
	/**
	 * Set by build and used by execute, so execute depends on build having run first.
	 */
	private HttpMethod mReq;

	public HttpReq() {
	}

	public void setParam(ReqParam param) {
		this.mParam = param;
	}

	/** Turns the reply body into the result handed to the callback. */
	protected abstract Object processResponse(InputStream in) throws IOException;

	/** Fills the built method (body, headers) from mParam. */
	protected void setReq(HttpMethod req) throws UnsupportedEncodingException {
	}

	/** Builds the method from mMethod, mUrl and mParam. */
	void build() throws IOException {
		String path = new URL(mUrl).getFile();
		if (path.length() == 0) {
			// An empty path becomes the root so the method always has a target.
			path = "/";
		}
		if ("UPLOAD".equals(mMethod)) {
			PostMethod post = new UTF8PostMethod(path);
			List<Part> parts = new ArrayList<Part>();
			// Every entry goes into the body in insertion order; setReq is not called on this
			// branch.
			for (Map.Entry<String, Object> entry : mParam.params.entrySet()) {
				Object value = entry.getValue();
				// File values become file parts, so a file upload needs no code in the subclass.
				if (value instanceof File) {
					parts.add(new FilePart(entry.getKey(), (File) value));
				} else {
					// A null value is sent as an empty text part, and each text part is encoded as
					// UTF-8.
					parts.add(new StringPart(entry.getKey(), value == null ? "" : String.valueOf(value), "UTF-8"));
				}
			}
			// The entity is given the post's own params, so it uses that method's settings when
			// writing the parts.
			post.setRequestEntity(new MultipartRequestEntity(parts.toArray(new Part[parts.size()]), post.getParams()));
			mReq = post;
		} else if ("POST".equals(mMethod)) {
			mReq = new UTF8PostMethod(path);
			setReq(mReq);
			// The header is set after setReq, so it replaces any Content-Type the subclass set
			// there.
			mReq.setRequestHeader("Content-Type", FORM_TYPE);
		} else {
			// This branch covers GET and every unrecognised mMethod; setReq may still add headers
			// or a query string.
			mReq = new GetMethod(path);
			setReq(mReq);
		}
	}

	/** Sends the built method; null when it fails, the status is not 200 or there is no body. */
	Object execute() {
		// A new client is made for each call, and the true flag makes the manager close the
		// connection on release instead of keeping it for reuse.
		HttpClient client = new HttpClient(new SimpleHttpConnectionManager(true));
		// Both timeouts are in milliseconds: 10 s to connect, and 30 s of silence while reading.
		client.getHttpConnectionManager().getParams().setConnectionTimeout(10000);
		client.getHttpConnectionManager().getParams().setSoTimeout(30000);
		client.getHostConfiguration().setHost(mHost, mPort);
		try {
			// executeMethod throws on network errors, and the catch below turns those into null.
			int status = client.executeMethod(mReq);
			InputStream in = mReq.getResponseBodyAsStream();
			// A non-200 status or an absent body returns null without reading anything, which
			// callers cannot tell apart from a network failure.
			if (status != HttpStatus.SC_OK || in == null) {
				return null;
			}
			// processResponse must finish reading here, because the finally block releases the
			// connection and the stream goes with it.
			return processResponse(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on every path, failures included.
			mReq.releaseConnection();
		}
	}

    /** 
     * PostMethod子类，请求字符集固定为UTF-8
     */  
    static class UTF8PostMethod extends PostMethod  
    {  
        public UTF8PostMethod(String url)  
        {  
            super(url);  
        }  
  
        /**
         * Overridden so request parameters are encoded as UTF-8 whatever the Content-Type header
         * says.
         */
        @Override  
        public String getRequestCharSet()  
        {  
            return "UTF-8";  
        }  
    }
}
