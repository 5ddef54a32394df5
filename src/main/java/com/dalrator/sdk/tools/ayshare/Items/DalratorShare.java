/*
 * Gives share entries their common helpers: a QQ install check, the choice of image, writing the
 * app logo to a local PNG, a default link, and the body's callback request. Each helper takes its
 * Context and ShareBody as arguments; the protected fields are not assigned in this class.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dalrator.myapp.AppConfig;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.ayshare.ShareBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * What the share entries have in common: the body being shared, the defaults and the callback.
 */
public class DalratorShare {
	/**
	 * The share summary when the body has none.
	 */
	public static String description = "分享自九运岛，快来看看吧！";
	protected Context context;
	protected ShareBody shareBody;

	protected boolean isQQClientAvailable(Context context) {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, so reaching
			// the return means QQ is installed.
			context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	protected String getShareImgPath(ShareBody shareBody, Context context) {
		// A non-empty remote image URL wins; null or an empty string falls through to the local
		// logo file.
		if (!TextUtils.isEmpty(shareBody.badgeImgUrl)) {
			return shareBody.badgeImgUrl;
		}
		return saveLogo2Local(context);
	}

	/**
	 * Writes the app logo as a PNG file, for QQ to read.
	 * @return the file's absolute path.
	 */
	protected String saveLogo2Local(Context context) {
		// The file name is fixed, so each call overwrites the previous logo.
		File file = new File(context.getExternalFilesDir(null), "share_logo.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect; on an IOException the error is
			// only logged and the path is still returned.
			AppConfig.decodeBitmap(context, ResourceIds.byName("R.drawable.logo"))
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			AyLog.d("分享", "saveLogo2Local: " + e);
		}
		return file.getAbsolutePath();
	}

	protected String getDefaultShareUrl(String shareUrl) {
		// Null or an empty string gives the default link.
		return TextUtils.isEmpty(shareUrl) ? "http://share.example/zapp/app" : shareUrl;
	}

	/**
	 * Requests the body's callBackUrl off the main thread, when it is set.
	 */
	protected void sendShareCallBackRequest(final ShareBody shareBody, Context context) {
		// With no callback URL no thread is started.
		if (TextUtils.isEmpty(shareBody.callBackUrl)) {
			return;
		}
		// One new thread per call keeps the network request off the caller's thread; nothing waits
		// for it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(shareBody.callBackUrl)
							.openConnection();
					// getResponseCode sends the request, a GET by default, and waits for the
					// status; the response body is not read.
					AyLog.d("分享", "callBack = " + conn.getResponseCode());
					conn.disconnect();
				} catch (IOException e) {
					AyLog.d("分享", "callBack: " + e);
				}
			}
		}).start();
	}
}
