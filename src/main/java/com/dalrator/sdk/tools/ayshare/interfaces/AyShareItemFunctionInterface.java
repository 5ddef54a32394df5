/*
 * Contract for one share-panel entry: its label, icon and platform code, sharing a ready body with
 * shareTo, or sharing the item of an id and category with showSendUi.
 */
package com.dalrator.sdk.tools.ayshare.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.sdk.tools.ayshare.ShareBody;

/**
 * One entry of the share panel: what it shows and how it shares.
 */
public interface AyShareItemFunctionInterface {
	String getAyTitle();

	Bitmap getBitmap();

	String getPlatform();

	void shareTo(Context act, ShareBody shareBody);

	void showSendUi(Context act, Long appId, Long categoryId);
}
