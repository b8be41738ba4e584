/*
 * Bitmap helpers: download an image over a URL connection, scale it and encode it as JPEG under a
 * byte limit, and write it to external storage. saveBitmap calls compressBitmap with a 300-pixel
 * longest side and a 100 KB limit, and closes its stream through closeStreams. Download and write
 * failures are printed and reported as null. saveBitmap throws instead when external storage is
 * not mounted.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 图片工具类
 */
public class ImageUtils {

	/**
	 * @功能 下载网络图片
	 * @param url
	 * @return
	 */
	public static Bitmap downloadBitmap(String url) { 
		URL myUrl = null; 
		try   
		{ 
			// A malformed URL is printed and makes the method return null without connecting.
			myUrl = new URL(url); 
		} catch (MalformedURLException e)   
		{ 
			e.printStackTrace(); 
		}
		if (myUrl == null) {
			return null;
		}
		Bitmap bitmap = null;
		try 
		{ 
			HttpURLConnection conn = (HttpURLConnection)myUrl.openConnection(); 
			conn.setDoInput(true); 
			conn.connect(); 
			InputStream is = conn.getInputStream(); 
			// decodeStream returns null when the bytes are not a decodable image, so a null result
			// can mean either a network or a decode failure.
			bitmap = BitmapFactory.decodeStream(is);  
			is.close(); 
		} catch (IOException e) 
		{ 
			e.printStackTrace(); 
		} 
		return bitmap;
	} 
	
	/**
	 * 保存到SDCARD
	 * 
	 * @param bitmap
	 * @param filepath
	 * @return
	 */
	public static File saveBitmap(Bitmap bitmap, String filepath) {

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 压缩
			byte[] result = compressBitmap(bitmap, 300, 100 * 1024);

			// 生成文件
			File f = new File(Environment.getExternalStorageDirectory(), filepath);
			String absolute = f.getAbsolutePath();
			System.out.println("AbsolutePath  : " + absolute);
			FileOutputStream fOut = null;
			try {
				fOut = new FileOutputStream(f);
				fOut.write(result);
				fOut.flush();
				// A file is returned only if it exists and is non-empty after writing; otherwise
				// the result is null.
				if (!f.exists()) {
					return null;
				} else {
					if (f.length() > 0) {
						return f;
					} else {
						return null;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The finally block runs on every path, including the returns above, so the stream
				// is closed each time.
				closeStreams(null, fOut);
			}
		} else {
			System.out.println("没有存储卡");
			// Missing storage is reported by throwing, not by returning null.
			throw new RuntimeException("没有存储卡");
		}

		return null;
	}

	/**
	 * 关闭流
	 * 
	 * @param in
	 * @param out
	 */
	public static void closeStreams(InputStream in, OutputStream out) {
		// Either argument may be null. A close failure is printed, not thrown.
		try {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 位图压缩
	 * 
	 * @param bitmap
	 * @param w
	 *            最长边的目标长度
	 * @param max
	 *            字节
	 * @return
	 */
	public static byte[] compressBitmap(Bitmap bitmap, int w, int max) {
		// 按最长边缩放到w，图像大小超出max时继续降低质量
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scale = 0;
		// The scale makes the longer side equal to w. For example, 1200x800 with w 300 gives scale
		// 0.25 and a 300x200 image. A square uses the height branch, and images smaller than w are
		// enlarged.
		if (width > height) {
			scale = (float) w / width;
		} else {
			scale = (float) w / height;
		}

		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		// Produces the scaled bitmap that is encoded below; the source bitmap is not modified.
		Bitmap compressBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// 压缩质量70，若图片大小不合适 会继续进行循环压缩
		compressBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		int options = 70;
		// Trace: after the first encode at 70, each pass re-encodes at the current quality and
		// then lowers it by 10, giving 70 again, then 60, 50, down to 10. After the pass at 10,
		// options becomes 0 and the loop ends, so 10 is the lowest quality used and the output may
		// still exceed max. If 50 fits, the encodes run 70, 70, 60, 50.
		while (baos.size() > max && options != 0) {
			if (options < 0) {
				options = 0;
			}
			baos.reset();
			compressBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}

		System.out.println("压缩后的图片大小：" + baos.size());
		return baos.toByteArray();

	}

}
