package com.sina.weibo.sdk.auth;

/**
 * Stand-in for the Weibo SDK's access token.
 */
public class b {
	private final String token;
	private final long expiresTime;

	public b(String token, long expiresTime) {
		this.token = token;
		this.expiresTime = expiresTime;
	}

	/**
	 * @return whether the token is still valid.
	 */
	public boolean c() {
		return !token.isEmpty() && System.currentTimeMillis() < expiresTime;
	}
}
