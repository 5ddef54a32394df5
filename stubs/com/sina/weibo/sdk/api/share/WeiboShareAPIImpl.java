package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Weibo SDK's share API: hands a request to the Weibo client by an Intent.
 */
class WeiboShareAPIImpl implements IWeiboShareAPI {
	private static final String WEIBO_PACKAGE = "com.sina.weibo";
	private final Context context;
	private boolean registered;

	WeiboShareAPIImpl(Context context) {
		this.context = context;
	}

	@Override
	public void registerApp() {
		registered = true;
	}

	@Override
	public boolean isWeiboAppInstalled() {
		try {
			context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean sendRequest(Activity activity, SendMessageToWeiboRequest request) {
		if (!registered || !isWeiboAppInstalled()) {
			return false;
		}
		activity.startActivity(new Intent("share").setPackage(WEIBO_PACKAGE)
				.putExtra("transaction", request.transaction)
				.putExtra("title", request.message.mediaObject.title)
				.putExtra("text", request.message.mediaObject.text));
		return true;
	}
}
