package com.sina.weibo.sdk.auth;

/**
 * Stand-in for the Weibo SDK's access token.
 */
public class Oauth2AccessToken {
	private final String token;
	private final long expiresTime;

	public Oauth2AccessToken(String token, long expiresTime) {
		this.token = token;
		this.expiresTime = expiresTime;
	}

	public boolean isSessionValid() {
		return !token.isEmpty() && System.currentTimeMillis() < expiresTime;
	}
}
