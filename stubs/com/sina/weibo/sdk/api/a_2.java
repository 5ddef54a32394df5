package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's message: a, its text object.
 */
public class a_2 {
	public TextObject a;
}
