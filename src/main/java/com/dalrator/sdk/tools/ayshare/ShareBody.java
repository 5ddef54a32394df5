/*
 * Plain mutable holder of a share's link, title, summary, image and callback URL; any field may be
 * null.
 */
package com.dalrator.sdk.tools.ayshare;

/**
 * What a share sends. Empty fields fall back to the entry's defaults.
 */
public class ShareBody {
	public String shareUrl;
	public String badgeTitle;
	public String badgeDescription;
	public String badgeImgUrl;
	/**
	 * Requested once the share is handed over, when set.
	 */
	public String callBackUrl;
}
