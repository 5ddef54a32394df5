package com.dalrator.myapp.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class a_2 {
	/**
	 * The mobile site's base URL.
	 */
	public static String t = "https://mob.share.example/";
	/**
	 * Whether share summaries are shown.
	 */
	public static boolean n = true;

	public static Bitmap a(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
