/*
 * Stand-in for the app's backend server, which cannot be had: a small HTTP server on 127.0.0.1
 * that answers the actions the app calls (path /app/<action>) from an in-memory store seeded
 * from data.json, and serves the files under files/ (placeholder images, pages, downloads).
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class AppServer {
	/** One action: takes the request, gives the reply body, or null when there is nothing (404). */
	public interface Action {
		String handle(Req req) throws Exception;
	}

	/** Where data.json and files/ are; the system property appserver.dir overrides it. */
	public static File dir() {
		return new File(System.getProperty("appserver.dir", "stubs/appserver"));
	}

	final Map<String, Action> actions = new HashMap<String, Action>();
	public final Store store;
	final HttpServer server;

	public AppServer(int port) throws IOException {
		store = new Store(new File(dir(), "data.json"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		CoreEndpoints.register(this);
		UserEndpoints.register(this);
		SetEndpoints.register(this);
		NewsEndpoints.register(this);
		CarEndpoints.register(this);
		WeatherEndpoints.register(this);
		MallEndpoints.register(this);
		ShopEndpoints.register(this);
		ProductEndpoints.register(this);
	}

	/** Answers action (the last part of the path, e.g. "appUser_login") with a. */
	public void on(String action, Action a) {
		actions.put(action, a);
	}

	public AppServer start() {
		server.start();
		return this;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		byte[] body;
		int status = 200;
		String type = "text/plain; charset=UTF-8";
		try {
			Action action = actions.get(name);
			if (action != null) {
				Req req = new Req(exchange.getRequestURI().getRawQuery(),
						exchange.getRequestHeaders().getFirst("Content-Type"), read(exchange.getRequestBody()), store);
				String reply;
				synchronized (store) {
					reply = action.handle(req);
				}
				if (reply == null) {
					status = 404;
					reply = "nothing found";
				}
				// an action may answer with a page that a WebView shows
				type = reply.startsWith("<!DOCTYPE html>") ? "text/html; charset=UTF-8" : type;
				body = reply.getBytes(StandardCharsets.UTF_8);
			} else {
				File file = new File(new File(dir(), "files"), path);
				if (file.isFile() && !path.contains("..")) {
					body = Files.readAllBytes(file.toPath());
					type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html; charset=UTF-8"
							: "application/octet-stream";
				} else {
					status = 404;
					body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** Runs the server alone: port from qicheapp.server.port, else 8080. */
	public static void main(String[] args) throws IOException {
		AppServer server = new AppServer(Integer.getInteger("qicheapp.server.port", 8080)).start();
		System.out.println("server replacement on 127.0.0.1:" + server.port());
	}
}
