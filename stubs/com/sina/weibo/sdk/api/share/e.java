package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's handler: a_2 hears the client's responses.
 */
public interface e {
	interface a_2 {
		void onResponse(c response);
	}
}
