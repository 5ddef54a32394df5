package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the QQ open SDK: hands a share to the QQ client by an Intent that carries the
 * params, then tells the listener what was handed over.
 */
public class Tencent {
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share(activity, params, listener, "shareToQQ");
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share(activity, params, listener, "shareToQzone");
	}

	private void share(Activity activity, Bundle params, IUiListener listener, String action) {
		activity.startActivity(new Intent(action).setPackage("com.tencent.mobileqq").putExtras(params));
		// Completes at once with params; the QQ SDK reports once QQ returns.
		listener.onComplete(params);
	}
}
