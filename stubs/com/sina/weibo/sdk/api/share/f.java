package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Weibo SDK's share API: hands a request to the Weibo client by an Intent.
 */
public class f {
	private static final String WEIBO_PACKAGE = "com.sina.weibo";
	private final Context context;
	private boolean registered;

	f(Context context) {
		this.context = context;
	}

	/**
	 * Registers the app; a request is handed over only after it.
	 */
	public void b() {
		registered = true;
	}

	/**
	 * @return whether the Weibo client is installed.
	 */
	public boolean a() {
		try {
			context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * @return whether the request was handed over.
	 */
	public boolean a(Activity activity, h request) {
		if (!registered || !a()) {
			return false;
		}
		activity.startActivity(new Intent("share").setPackage(WEIBO_PACKAGE)
				.putExtra("transaction", request.a)
				.putExtra("title", request.b.a.d)
				.putExtra("text", request.b.a.g));
		return true;
	}
}
