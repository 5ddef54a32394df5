/*
 * Holds app-wide settings as mutable statics read by the share code, and turns a drawable resource
 * into a Bitmap; BitmapFactory.decodeResource gives null when the resource cannot be decoded.
 */
package com.dalrator.myapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class AppConfig {
	/**
	 * The mobile site's base URL.
	 */
	public static String mobileSiteUrl = "https://mob.share.example/";
	/**
	 * Whether share summaries are shown.
	 */
	public static boolean showShareSummary = true;

	public static Bitmap decodeBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
