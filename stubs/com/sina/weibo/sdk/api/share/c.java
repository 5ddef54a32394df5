package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's response: b, its code.
 */
public class c {
	public int b;
}
