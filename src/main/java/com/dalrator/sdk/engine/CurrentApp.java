/*
 * Names the running app in one mutable static that code and tests compare against.
 */
package com.dalrator.sdk.engine;

/**
 * The app this build runs as.
 */
public class CurrentApp {
	public static String currentApp = "jiuyundao";

	public static boolean currentAppIsWuliushijie() {
		// The literal comes first, so a null currentApp gives false.
		return "wuliushijie".equals(currentApp);
	}
}
