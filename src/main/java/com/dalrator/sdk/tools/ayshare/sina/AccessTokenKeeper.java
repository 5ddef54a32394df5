/*
 * Reads the Weibo token kept in the private sina_access_token preferences.
 */
package com.dalrator.sdk.tools.ayshare.sina;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * The Weibo access token kept in SharedPreferences.
 */
public class AccessTokenKeeper {
	private static final String PREFERENCES_NAME = "sina_access_token";

	/**
	 * @return the kept token, or null when none is kept.
	 */
	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		// A missing access_token key gives null, so no token; an empty string still builds one.
		String token = pref.getString("access_token", null);
		if (null == token) {
			return null;
		}
		// A missing expires_time reads as 0.
		return new Oauth2AccessToken(token, pref.getLong("expires_time", 0));
	}
}
