package com.sina.weibo.sdk.api.share;

import android.app.Activity;

/**
 * Stand-in for the Weibo SDK's share API.
 */
public interface IWeiboShareAPI {
	/**
	 * Registers the app; a request is handed over only after it.
	 */
	void registerApp();

	boolean isWeiboAppInstalled();

	/**
	 * @return whether the request was handed over.
	 */
	boolean sendRequest(Activity activity, SendMessageToWeiboRequest request);
}
