/*
 * Downloads one file over HTTP into app storage, retrying and resuming, and reports the outcome
 * through a DownloadCallback. The constructor itself runs the retry loop on the calling thread.
 * Each pass calls downloadFile, which returns a code that the loop maps to a sleep-and-retry, a
 * counted retry or a final onResult. downloadFile either fetches the whole file and records its
 * length in the prefs Bundle under the URL, or, when a length is stored, requests the rest from
 * the current file size and appends it. A finished file must match its length and pass the
 * FileChecker MD5 check before onFileReady; otherwise it is deleted.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.DownloadException;
import cn.jpush.android.data.DownloadRequest;
import cn.jpush.android.util.FileChecker;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.StorageUtil;
import cn.jpush.android.util.UrlHashUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public final class DownloadTask {
	private static final String strings[];

	/**
	 * Built with this task and the callback, then sent message 0 after TIME_OUT_TIME ms; the exit
	 * paths clear its queued messages with removeCallbacksAndMessages(null).
	 */
	TimeoutHandler handler;

	/**
	 * Progress counters, written after every chunk; when resuming, downloadedBytes starts from the
	 * bytes already on disk.
	 */
	long downloadedBytes;
	long totalBytes;

	/**
	 * Polled at the top of each pass and before each chunk write. Setting it mid-transfer makes
	 * downloadFile throw, return -2, and the loop then reports onResult(2); setting it between
	 * passes gives onResult(1).
	 */
	public boolean cancelled;

	/**
	 * Static, so it is shared by all tasks; the static block sets it true, and the loop keeps
	 * going only while it stays true.
	 */
	public static boolean running;

	private static final int TIME_OUT_TIME = 2000;

	private static final int MAX_RETRY_TIME = 3;
	private static final int RETRY_INTERVAL = 3000;
	private static final int HTTP_OK_200 = 200;
	private static final int HTTP_PARTIAL_206 = 206;
	private static final int HTTP_NOT_FOUND_404 = 404;
	private static final int HTTP_RANGE_OOPS_416 = 416;

	/**
	 * Keyed by URL: a stored positive length means a partial file may be resumed, while an absent
	 * or non-positive value means downloadFile starts from scratch.
	 */
	private Bundle prefs;

	/**
	 * Does all the work before returning, so callers must not construct this on a thread that
	 * cannot block.
	 */
	public DownloadTask(final Context context, DownloadRequest request,
			final Bundle preference, DownloadCallback callback, int state) {
		Logger.verbose();
		cancelled = false;
		this.prefs = preference;

		handler = new TimeoutHandler(DownloadTask.this,
				context.getMainLooper(), callback);
		handler.sendEmptyMessageDelayed(0, TIME_OUT_TIME);

		int downloadTime = 0;

		while (running) {
			if (cancelled) {
				Logger.info();
				handler.removeCallbacksAndMessages(null);
				callback.onResult(1);
				return;
			}

			// A count still unset (-1), as no reply has set it yet, allows MAX_RETRY_TIME attempts.
			if (request.retryCount == 0 || request.retryCount < -MAX_RETRY_TIME) {
				Logger.warn();

				if (callback != null) {
					cancelled = true;
					DownloadService.runningRequests.remove(request);
					handler.removeCallbacksAndMessages(null);
					callback.onResult(2);
				}
				return;
			}

			// downloadTime counts only passes that returned 2 (file failed the length/MD5 check);
			// the third such pass ends with onResult(2).
			if (downloadTime >= MAX_RETRY_TIME) {
				Logger.warn();

				if (callback != null) {
					cancelled = true;
					DownloadService.runningRequests.remove(request);
					handler.removeCallbacksAndMessages(null);
					callback.onResult(2);
				}
				return;
			}

			// Codes: 1 done, 2 verify failed, -1 I/O error, 0 retryable, -3 not found; -2 or
			// anything else ends the task.
			int result = downloadFile(context, callback, request);
			// Decremented after every attempt whatever the result, so downloadFile's resets of
			// retryCount restart this budget.
			request.retryCount--;

			// For -1 and 0 the loop waits RETRY_INTERVAL and tries again; an interrupt only
			// shortens the wait.
			if (result == -1) {
				new StringBuilder(strings[7]).append(request.retryCount).toString();
				Logger.debug();
				try {
					Thread.sleep(RETRY_INTERVAL);
				} catch (InterruptedException e) {
				}

			} else if (result == 0) {
				new StringBuilder(strings[6]).append(request.retryCount).toString();
				Logger.debug();

				try {
					Thread.sleep(RETRY_INTERVAL);
				} catch (InterruptedException e) {
				}

			} else if (result == 1) {
				// Success was already reported through onFileReady inside downloadFile, so no
				// onResult is sent here.
				Logger.debug();

				handler.removeCallbacksAndMessages(null);
				cancelled = true;
				return;
			} else if (result == 2) {
				new StringBuilder(strings[8]).append(request.retryCount).toString();
				Logger.debug();

				downloadTime++;
			} else if (result == -3) {
				// -3 comes only from a 404 reply.
				cancelled = true;
				DownloadService.runningRequests.remove(request);
				handler.removeCallbacksAndMessages(null);
				callback.onResult(3);
				return;

			} else {
				// Covers -2, which includes cancellation mid-transfer, bad headers, protocol
				// errors and an unwritable file.
				Logger.debug();

				cancelled = true;
				DownloadService.runningRequests.remove(request);
				handler.removeCallbacksAndMessages(null);
				callback.onResult(2);
				return;
			}
		}
		// Reached only when running is false.
		Logger.info();

		handler.removeCallbacksAndMessages(null);
		cancelled = true;
		callback.onResult(1);
	}

	/**
	 * Example: a 25 MiB file gives k = 2, so 20, then 22 after scaling; under 10 MiB gives 11;
	 * above 50 MiB gives 55.
	 */
	private static int calcThreadCount(long fileSize) {
		final long MAX_SIZE = 10*1024*1024;

		long k = fileSize/MAX_SIZE;
		int threadCount = 0;
		if (k < 1) {
			threadCount = 10;
		} else if (5 < k) {
			threadCount = 50;
		} else {
			threadCount = (int) (k * 10);
		}
		// Compound assignment casts back to int, so 10 * 1.1 ends as 11.
		threadCount *= 1.1;
		return threadCount;
	}

	private int downloadFile(final Context context,
			DownloadCallback downloadCallback,
			DownloadRequest request) {


		InputStream inputStream = null;
		BufferedInputStream bufferedInputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		FileOutputStream fileOutStream = null;
		HttpEntity httpEntity = null;
		HttpGet httpGet;
		HttpResponse httpResponse;
		DefaultHttpClient httpClient;

		String url = "";
		String path = "";
		String name = "";

		url = request.getUrl();
		String md5 = request.getMd5();

		// When none of the three location flags is set, path and name stay empty and the check
		// below returns -2.
		if (request.isInternal()) {
			path = StorageUtil.getInternalDir(context);
			name = request.fileName + strings[21];

		} else if (request.isExternal()) {
			path = StorageUtil.getExternalDir(context);
			name = request.fileName;

		} else if (request.isCached()) {
			path = StorageUtil.getDirFor(context, request.fileName);
			name = request.fileName
					+ UrlHashUtil.hash(request.getUrl());
		}

		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)
				|| TextUtils.isEmpty(name)) {
			new StringBuilder(strings[19]).append(url).append(strings[12]).append(path).append(strings[14]).append(name).toString();
			Logger.error();
			return -2;
		}

		new StringBuilder(strings[18]).append(url).append(strings[15]).append(path).append(strings[13]).append(name).toString();
		Logger.info();

		File dir = new File(path);
		// Rejects a name that resolves outside the target directory before any directory is
		// created.
		if (!isInsideDir(dir, new File(path, name))) {
			Logger.error();
			return -2;
		}
		if (!dir.isDirectory()) {
			dir.mkdirs();
		}

		long contentLength = 0L;
		int result = -2;

		// 文件大小
		long fileSize = prefs.getLong(url, -1);

		// No stored length: either verify a file already on disk or download the whole file.
		if (fileSize <= 0) {
			File finalFile = new File(path, name);
			// 检查文件侧临时文件是否存在
			if (finalFile.exists() && finalFile.length() > 0) {
				if (finalFile.length() <= 0) {
					Logger.error();
					return -2;
				}
				// The request carries no offset and is used only to read Content-Length; a file
				// matching that length and MD5 is reused through onFileReady(path, true),
				// otherwise it is deleted and 2 is returned.
				httpGet = buildRequest(url, -1);
				httpClient = createHttpClient();
				try {
					httpResponse = httpClient.execute(httpGet);

					contentLength = getContentLength(httpResponse);

					if (finalFile.length() == contentLength && FileChecker.check(md5, finalFile)) {
						Logger.debug();
						result = 1;
						if (downloadCallback != null) {
							downloadCallback
									.onFileReady(finalFile
											.getAbsolutePath(), true);
						}
					} else {
						new StringBuilder(strings[22]).append(finalFile.length()).append(strings[24]).append(contentLength).toString();
						Logger.info();
						if (!finalFile.delete()) {
							Logger.error();
							result = -2;
						} else {
							result = 2;
						}
					}
				} catch (java.lang.NumberFormatException e) {
					Logger.unexpectedError();
					result = -2;
				} catch (ClientProtocolException e) {
					Logger.unexpectedError();
					result = -2;
				} catch (IOException e) {
					Logger.ioError();
					result = -1;
				} catch (DownloadException e) {
					Logger.downloadError();
					result = -2;
				}

				return result;
			}

			// No usable file on disk: fetch everything from offset zero.
			Logger.verbose();
			try {
				httpGet = buildRequest(url, -1);
				httpClient = createHttpClient();

				httpResponse = httpClient.execute(httpGet);

				if (httpResponse != null) {
					int httpResponseCode = httpResponse.getStatusLine().getStatusCode();
					if (httpResponseCode == HTTP_OK_200) {
						httpEntity = httpResponse.getEntity();
						if (httpEntity.isStreaming()) {
							contentLength = getContentLength(httpResponse);
							prefs.putLong(url, contentLength); // 记录所有需下载的字节数

							// Resets the attempt budget from the size, e.g. 5 MiB gives 11.
							request.retryCount = calcThreadCount(contentLength);


							inputStream = httpEntity.getContent();
							if (null != inputStream) {
								bufferedInputStream = new BufferedInputStream(
										inputStream);
								// Delete then create so leftovers from an earlier attempt do not
								// stay at the file's start.
								finalFile.delete();
								finalFile.createNewFile();
								fileOutStream = new FileOutputStream(finalFile);

								bufferedOutputStream = new BufferedOutputStream(
										fileOutStream);

								// 当前读取字节
								long currentTotalReadBytes = 0L;
								int currentReadByte = 0;
								final byte[] bytes = new byte[1024];

								// 循环取出字节
								while ((currentReadByte = bufferedInputStream
										.read(bytes)) != -1) {
									if(cancelled) {
										Logger.warn();
										throw new DownloadException(strings[17]);
									}
									bufferedOutputStream.write(bytes, 0,
											currentReadByte);
									currentTotalReadBytes += currentReadByte;
									downloadedBytes = currentTotalReadBytes;
									totalBytes = contentLength;
								}

								bufferedOutputStream.flush();

								// 缓存出来的文件检查一下md5看看是否正常
								if (null != finalFile &&
										finalFile.length() == contentLength &&
										FileChecker.check(md5, finalFile)) {

									// Dropping the stored length stops a later call from treating
									// this URL as a partial download.
									prefs.remove(url);

									if (downloadCallback != null) {
										downloadCallback.onFileReady(finalFile
												.getAbsolutePath(), false);
									}

									result = 1;

								} else {
									Logger.warn();
									// A failed check deletes the file and returns 2 so the loop
									// counts it against MAX_RETRY_TIME.
									if (!finalFile.delete()) {
										Logger.error();
										result = -2;
									} else {
										result = 2;
									}

								}

							} else {
								Logger.warn();
								result = 0;
							}

						} else {
							Logger.error();
							result = -2;
						}
					} else if (httpResponseCode == HTTP_NOT_FOUND_404) {
						new StringBuilder(strings[20]).append(url).toString();
						Logger.debug();

						// A missing resource is not retried: the loop turns -3 into onResult(3).
						result = -3;

					} else {
						result = -2;
						new StringBuilder(strings[16]).append(httpResponseCode).toString();
						Logger.warn();
					}

				} else {
					// A null response is treated as transient (0), so the loop sleeps and retries.
					result = 0;
					Logger.warn();
				}

			} catch (java.lang.NumberFormatException e) {
				result = -2;
				Logger.unexpectedError();
			} catch (ClientProtocolException e) {
				result = -2;
				Logger.unexpectedError();
			} catch (IllegalStateException e) {
				result = -2;
				Logger.unexpectedError();
			} catch (FileNotFoundException e) {
				result = -2;
				Logger.unexpectedError();
			} catch (IOException e) {
				// Only I/O failures map to -1; parse, protocol, state and cancellation errors map
				// to -2 and end the task.
				result = -1;
				Logger.ioError();
			} catch (DownloadException e) {
				result = -2;
				Logger.downloadError();
			} finally {
				// Runs on every outcome, including exceptions, so streams and the entity are
				// released before the next pass.
				closeQuietly(inputStream, bufferedInputStream,
						fileOutStream, bufferedOutputStream, httpEntity);
			}
		} else {
			// A stored length exists, so resume from what is already on disk.
			Logger.info();

			long currentFileSize = 0;
			File tmpFile = new File(path, name);
			// The existing file's length becomes the resume offset; a missing file is created
			// empty, giving offset 0.
			if (tmpFile.exists()) {
				currentFileSize = tmpFile.length();
				Logger.verbose();
			} else {
				Logger.verbose();
				try {
					tmpFile.createNewFile();
				} catch (IOException e) {
					Logger.unexpectedError();
					return -2;
				}
			}
			new StringBuilder (strings[23]).append(currentFileSize).toString();
			Logger.info();

			// Sets the budget only while it is still unset, so a resumed download started in an
			// earlier pass keeps its count.
			if(request.retryCount == -1) {
				Logger.debug();
				request.retryCount = calcThreadCount(fileSize);
			}

			httpGet = buildRequest(url, currentFileSize);
			httpClient = createHttpClient();

			try {
				httpResponse = httpClient.execute(httpGet);

				if (httpResponse != null) {
					int httpResponseCode = httpResponse.getStatusLine()
							.getStatusCode();
					if (httpResponseCode == HTTP_OK_200 || httpResponseCode == HTTP_PARTIAL_206) {

						httpEntity = httpResponse.getEntity();

						if (httpEntity.isStreaming()) {
							contentLength = getContentLength(httpResponse);
							// The reply must cover exactly the missing tail. Example: stored 1000,
							// on disk 400, server length 600 appends; a 200 reply with the full
							// 1000 bytes fails unless the file was empty.
							if ((currentFileSize + contentLength) == fileSize) {
								inputStream = httpEntity
										.getContent();
								if (null != inputStream) {
									bufferedInputStream = new BufferedInputStream(inputStream);
									// Opened in append mode so new bytes follow the existing ones.
									fileOutStream = new FileOutputStream(tmpFile, true);
									bufferedOutputStream = new BufferedOutputStream(fileOutStream);
									// 当前读取字节
									long currentTotalReadBytes = currentFileSize;
									int currentReadByte = 0;
									final byte[] bytes = new byte[1024];

									// 循环取出字节
									while ((currentReadByte = bufferedInputStream
											.read(bytes)) != -1) {
										if(cancelled) {
											Logger.warn();
											throw new DownloadException(strings[17]);
										}
										bufferedOutputStream.write(bytes, 0,
												currentReadByte);
										currentTotalReadBytes += currentReadByte;
										downloadedBytes = currentTotalReadBytes;
										totalBytes = fileSize;
									}
									bufferedOutputStream.flush();
									Logger.debug();

									if (null != tmpFile &&
											tmpFile.length() == fileSize &&
											FileChecker.check(md5, tmpFile)) {

										prefs.remove(url);

										if (downloadCallback != null) {
											downloadCallback.onFileReady(tmpFile
													.getAbsolutePath(), false);
										}

										result = 1;

									} else {
										Logger.warn();
										if (!tmpFile.delete()) {
											Logger.error();
											result = -2;
										} else {
											result = 2;
										}
									}

								} else {
									result = 0;
									Logger.warn();
								}
							} else {

								// On a size mismatch the stored length and file are dropped and 0
								// is returned, so the next pass starts over through the whole-file
								// branch.
								Logger.error();
								prefs.remove(url);

								if (!tmpFile.delete()) {
									Logger.error();
								}
								return 0;
							}
						} else {
							result = -2;
							Logger.error();
						}

					} else if (httpResponseCode == HTTP_RANGE_OOPS_416) {
						// Handled like a size mismatch: forget progress, delete, and let the loop
						// retry from scratch.
						Logger.error();

						prefs.remove(url);

						if (!tmpFile.delete()) {
							Logger.error();
						}
						return 0;

					} else if (httpResponseCode == HTTP_NOT_FOUND_404) {
						new StringBuilder(strings[20]).append(url).toString();
						Logger.debug();
						return -3;

					} else {
						result = -2;
						new StringBuilder(strings[16]).append(httpResponseCode).toString();
						Logger.warn();
					}
				} else {
					result = 0;
					Logger.warn();
				}

			} catch (java.lang.NumberFormatException e) {
				result = -2;
				Logger.unexpectedError();
			} catch (ClientProtocolException e) {
				result = -2;
				Logger.unexpectedError();
			} catch (IllegalStateException e) {
				result = -2;
				Logger.unexpectedError();
			} catch (FileNotFoundException e) {
				result = -2;
				Logger.unexpectedError();
			} catch (IOException e) {
				result = -1;
				Logger.ioError();
			} catch (DownloadException e) {
				result = -2;
				Logger.downloadError();
			} finally {
				closeQuietly(inputStream, bufferedInputStream,
						fileOutStream, bufferedOutputStream, httpEntity);
			}
		}

		return result;
	}

	/**
	 * Compares canonical paths, so ".." segments and links are resolved first; adding the
	 * separator keeps a sibling such as "/data/app2/x" from matching base "/data/app".
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String target = file.getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Throws DownloadException when the header is missing or not positive; a non-numeric value
	 * makes Long.valueOf throw NumberFormatException, which callers map to -2.
	 */
	private static long getContentLength(HttpResponse httpResponse) throws DownloadException {
		long contentLength = 0L;
		if (httpResponse.getFirstHeader(strings[10]) == null) {
			throw new DownloadException(strings[9]);
		}
		String contengLengthStr = httpResponse.getFirstHeader(strings[10])
				.getValue();

		contentLength = Long.valueOf(contengLengthStr);

		if (contentLength <= 0) {
			throw new DownloadException(strings[9]);
		}

		return contentLength;
	}

	/**
	 * build HttpGet request in order to request data from server
	 * @param url set data source
	 * @param start byte offset sent in an extra header; no such header when negative
	 * @return the prepared request
	 */
	private static HttpGet buildRequest(final String url, long start) {
		final HttpGet req = new HttpGet(url);
		req.addHeader(strings[1], strings[5]);
		req.addHeader(strings[3], strings[2]);
		// Only the resume branch passes an offset of zero or more; both other requests pass -1.
		if (start >= 0) {
			req.addHeader(strings[0], new StringBuilder(strings[4]).append(start).append("").toString());
		}
		return req;
	}

	/**
	 * Get HttpClient Object
	 */
	private static DefaultHttpClient createHttpClient() {
		// A new client is built per request, with 30-second connect and read timeouts.
		final BasicHttpParams params = new BasicHttpParams();

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, strings[11]);

		HttpConnectionParams.setTcpNoDelay(params, true);
		HttpConnectionParams.setConnectionTimeout(params, 30 * 1000); // 设置连接超时和 Socket 超时
		HttpConnectionParams.setSoTimeout(params, 30 * 1000);

		return new DefaultHttpClient(params);
	}

	/**
	 * Closes the given streams and consumes the entity, ignoring errors
	 */
	private static void closeQuietly(final InputStream is1,final BufferedInputStream is2, final FileOutputStream os1,
			final BufferedOutputStream os2, final HttpEntity httpEntity) {
		// The buffered output is closed before the file stream so its buffered bytes reach the
		// file first.
		try {
			if (os2 != null) {
				os2.close();
			}
		} catch (final IOException e) {
		}

		try {
			if (os1 != null) {
				os1.close();
			}
		} catch (final IOException e) {
		}

		try {
			if (is2 != null) {
				is2.close();
			}
		} catch (final IOException e) {
		}

		try {
			if (is1 != null) {
				is1.close();
			}
		} catch (final IOException e) {
		}

		try {
			if (httpEntity != null) {
				// Consuming the entity releases the rest of the response body.
				httpEntity.consumeContent();
			}
		} catch (final IOException e) {
		}
	}

	/**
	 * True only for 2 and 3, the codes the constructor sends to onResult on failure and on a 404;
	 * 1 gives false.
	 */
	public static boolean isFinalState(int state) {
		return 2 == state
				|| 3 == state;
	}


	static {
		String[] encoded = new String[] {
				"", "", "", "", "",
				"", "", "", "", "",
				"", "", "", "", "",
				"", "", "", "", "",
				"", "", "", "", ""
		};
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			int position = 0;
			// each character is XORed with a five-value repeating key
			do {
				int key;
				switch (position % 5) {
					case 0:
						key = 6;
						break;
					case 1:
						key = 28;
						break;
					case 2:
						key = 69;
						break;
					case 3:
						key = 9;
						break;
					default:
						key = 25;
						break;
				}
				chars[position] = (char) (key ^ chars[position]);
			} while (++position < chars.length);
			decoded[index] = new String(chars).intern();
		}
		// Callers read this array by fixed index, from 0 to 24; running is also set true here so
		// constructed tasks enter their loop.
		strings = decoded;
		running = true;
	}

}
