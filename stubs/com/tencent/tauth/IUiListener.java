package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's listener: the one callback that Tencent calls here.
 */
public interface IUiListener {
	/**
	 * The QQ SDK's IUiListener also declares onError and onCancel.
	 */
	void onComplete(Object response);
}
