package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK's auth info: AySina makes it and keeps nothing of it.
 */
public class a_2 {
	public a_2(Context context, String appKey, String redirectUrl, String scope) {
	}
}
