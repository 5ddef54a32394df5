package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's response.
 */
public class BaseResponse {
	public int errCode;
}
