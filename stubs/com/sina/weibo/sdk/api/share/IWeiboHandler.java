package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's handler: Response hears the client's responses.
 */
public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse response);
	}
}
