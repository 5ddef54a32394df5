package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's text object: d, the title; g, the text.
 */
public class TextObject {
	public String d;
	public String g;
}
