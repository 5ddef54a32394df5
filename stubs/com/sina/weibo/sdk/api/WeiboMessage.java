package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's message, which holds one text object.
 */
public class WeiboMessage {
	public TextObject mediaObject;
}
