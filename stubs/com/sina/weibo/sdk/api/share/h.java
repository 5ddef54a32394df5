package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's share request: a, the transaction; b, the message.
 */
public class h {
	public String a;
	public com.sina.weibo.sdk.api.a_2 b;
}
