/*
 * Picks a free port once per JVM by briefly binding port 0, stores it and the loopback host in
 * system properties, and starts a new AppServer there for each test after stopping the previous
 * one. stop waits up to 3 s for request threads to finish. waitFor and waitUntil poll a condition
 * while draining the main looper, so replies posted there get to run.
 */
package appserver;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Starts the server replacement for a test on one free loopback port that the whole test JVM
 * shares, and points the app's host setting at it.
 */
public class TestServer {
	static AppServer server;

	public static AppServer start() throws IOException {
		if (System.getProperty("qicheapp.server.port") == null) {
			// The socket closes right away, which frees the port for AppServer; later tests reuse
			// the stored port.
			try (ServerSocket socket = new ServerSocket(0)) {
				System.setProperty("qicheapp.server.port", String.valueOf(socket.getLocalPort()));
			}
			System.setProperty("qicheapp.server.host", "127.0.0.1");
		}
		// Stops any previous server so that only one server holds the port.
		stop();
		server = new AppServer(Integer.getInteger("qicheapp.server.port")).start();
		return server;
	}

	/** Lets the requests still on their way end first, so none answers into the next test. */
	public static void stop() {
		long end = System.currentTimeMillis() + 3000;
		// Polls every 20 ms for up to 3 s; an interrupt ends the wait early.
		while (requestsRunning() && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				break;
			}
		}
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	static boolean requestsRunning() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Request threads are recognised by a class name ending in HttpService$ReqThread.
			if (thread.isAlive() && thread.getClass().getName().endsWith("HttpService$ReqThread")) {
				return true;
			}
		}
		return false;
	}

	/** Lets replies arrive on the main thread until done holds; fails after 5 s. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean();) {
			// Once 5 s have passed, the test fails instead of waiting longer.
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
	}

	/** Lets replies arrive on the main thread until done holds or 10 s have passed, then once more. */
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		// One last drain runs replies that arrived during the final sleep, and it also runs after
		// a timeout.
		ShadowLooper.idleMainLooper();
	}
}
