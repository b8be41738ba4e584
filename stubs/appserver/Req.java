/*
 * Part of the backend server's stand-in (see AppServer): one request's parameters and uploads.
 */
package appserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {
	public final Map<String, String> params = new HashMap<String, String>();
	public final Map<String, byte[]> files = new HashMap<String, byte[]>();
	public final Store store;

	Req(String query, String contentType, byte[] body, Store store) {
		this.store = store;
		parseForm(query);
		if (contentType != null && contentType.startsWith("multipart/form-data")) {
			parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8));
		}
	}

	/** The parameter's value, or "" when it was not sent. */
	public String p(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	/** The parameter as a number, or def when it is missing or no number. */
	public int i(String name, int def) {
		try {
			return Integer.parseInt(p(name).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	void parseForm(String form) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	void parseMultipart(String boundary, byte[] body) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary)) {
			int head = part.indexOf("\r\n\r\n");
			int nameAt = part.indexOf("name=\"");
			if (head < 0 || nameAt < 0 || nameAt > head) {
				continue;
			}
			String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
			String value = part.substring(head + 4, part.length() - 2);
			if (part.substring(0, head).contains("filename=")) {
				files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
			} else {
				params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}
}
