/*
 * Default QQ share listener: on completion it shows a short success toast through the context it
 * was built with; subclasses can override onComplete to replace the toast.
 */
package com.dalrator.sdk.tools.ayshare;

import android.content.Context;

import com.dalrator.sdk.engine.MousekeTools;
import com.tencent.tauth.IUiListener;

/**
 * Hears the result of a QQ share and tells the user.
 */
public class ShareListener implements IUiListener {
	private Context context;

	public ShareListener(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(Object response) {
		MousekeTools.showToast("分享成功", context);
	}
}
