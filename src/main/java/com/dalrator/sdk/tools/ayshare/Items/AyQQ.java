/*
 * Shares content to QQ through the Tencent SDK, either to Qzone or to a QQ friend chat, chosen
 * once by the constructor's where value. The constructor also fixes the title and icon that
 * getAyTitle and getBitmap report, and getPlatform maps the same value to a platform tag. shareTo
 * fills the title, summary, target URL and image from a ShareBody, falling back to app defaults.
 * showSendUi fills them from an Item looked up by appId and categoryId. Both stop with a toast
 * when the QQ client is missing, and otherwise hand a Bundle and a ShareListener to the SDK.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrator.myapp.AppConfig;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.ShareListener;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class AyQQ extends DalratorShare implements AyShareItemFunctionInterface {
	private String name;
	private Bitmap bm;
	/**
	 * Only a default; the constructor overwrites it with the where argument.
	 */
	private int share_where = share_haoyou;
	Tencent mTencent;

	/**
	 * 分享到QQ空间
	 */
	public static final int share_kongjian = 0;
	/**
	 * 分享到QQ好友
	 */
	public static final int share_haoyou = 1;

	/**
	 * With a where value other than the two constants, name and bm stay null and getPlatform
	 * returns null. In that case shareTo builds no request but still sends the callback request.
	 */
	public AyQQ(Context act, int where, Tencent tencent) {
		this.context = act;
		this.share_where = where;
		this.mTencent = tencent;
		switch (share_where) {
		case share_kongjian:
			name = "QQ空间";
			bm = AppConfig.decodeBitmap(
					act,
					ResourceIds.byName("R.drawable.logo_qzone"));
			break;
		case share_haoyou:
			name = "QQ好友";
			bm = AppConfig.decodeBitmap(act,
					ResourceIds.byName("R.drawable.logo_qq"));
			break;
		}
	}

	/**
	 * Set by setShareListener, or created lazily in shareTo and then kept for later shareTo calls;
	 * showSendUi does not read it.
	 */
	private ShareListener shareListener;

	public void setShareListener(ShareListener l) {
		this.shareListener = l;
	}
	
	@Override
	public String getAyTitle() {
		return name;
	}

	@Override
	public Bitmap getBitmap() {
		return bm;
	}

	@Override
	public String getPlatform() {
		String platform = null;
		switch (share_where) {
		case share_kongjian:
			platform = "qqtm";
			break;
		case share_haoyou:
			platform = "qqchat";
			break;
		}
		return platform;
	}

	@Override
	public void shareTo(Context act, ShareBody shareBody) {
		// The client check comes first, so with no QQ client neither is shareBody stored nor is
		// the callback request sent.
		if (!isQQClientAvailable(act)) {
			MousekeTools.showToast("请安装QQ客户端", act);
			return;
		}
		this.shareBody = shareBody;
		String title;
		String summary;
		String imageUrl;
		String shareUrl;

		if (null != shareBody.shareUrl && !shareBody.shareUrl.equals("")) {
			shareUrl = shareBody.shareUrl;
		} else {
			shareUrl = getDefaultShareUrl(null);
		}
		if (null != shareBody.badgeTitle && !shareBody.badgeTitle.equals("")) {
			title = shareBody.badgeTitle;
		} else {
			title = MousekeTools.getTextFromResId(act,
					ResourceIds.byName("R.string.jiuyundao_app_name"));
		}
		if (TextUtils.isEmpty(title)) {
			title = MousekeTools.getTextFromResId(act,
					ResourceIds.byName("R.string.jiuyundao_app_name"));
		}
		imageUrl = getShareImgPath(shareBody, act);
		if (shareBody.badgeDescription != null) {
			summary = shareBody.badgeDescription;
		} else {
			summary = "";
		}

		// A null and an empty description both end up as DalratorShare.description.
		if (TextUtils.isEmpty(summary)) {
			summary = DalratorShare.description;
		}
		switch (share_where) {
		case share_kongjian:
			// Only Qzone blanks the summary here. The friend branch keeps it whatever
			// AppConfig.showShareSummary is.
			if (!AppConfig.showShareSummary) {
				summary = "";
			}
			// Qzone takes its images as a string list under imageUrl, while the friend branch
			// passes a single path under imageLocalUrl.
			final Bundle spaceParams = new Bundle();
			spaceParams.putInt("req_type", 1);
			spaceParams.putString("title", title);
			spaceParams.putString("summary", summary);
			spaceParams.putString("targetUrl", shareUrl);
			ArrayList<String> spaceImageUrls = new ArrayList<String>();
			spaceImageUrls.add(imageUrl);
			spaceParams.putStringArrayList("imageUrl", spaceImageUrls);
			if (shareListener == null) {
				shareListener = new ShareListener(act);
			}
			// Qzone分享
			mTencent.shareToQzone((Activity) act, spaceParams, shareListener);
			break;
		case share_haoyou:
			final Bundle params = new Bundle();
			params.putInt("req_type", 1);
			params.putString("title", title);
			params.putString("summary", summary);
			params.putString("targetUrl", shareUrl);
			params.putString("imageLocalUrl", imageUrl);
			// appName comes from the same string resource that serves as the title fallback.
			params.putString("appName", act.getResources()
					.getString(ResourceIds.byName("R.string.jiuyundao_app_name")));
			if (shareListener == null) {
				shareListener = new ShareListener(act);
			}
			mTencent.shareToQQ((Activity) act, params, shareListener);
			break;
		}
		// Runs right after the request is handed to the SDK, without waiting for the ShareListener
		// outcome, and for every share_where value.
		sendShareCallBackRequest(shareBody, act);
	}

	@Override
	public void showSendUi(Context act, Long appId, Long categoryId) {
		if (!isQQClientAvailable(act)) {
			MousekeTools.showToast("请安装QQ客户端", act);
			return;
		}
		// item may be null; the fields below then take their defaults: the default share URL, the
		// app-name title and, if summaries are shown, DalratorShare.description.
		Item item = MousekeTools.getItemFromItemId(appId, categoryId);
		String site;
		String fromUrl;
		String title;
		String summary;
		String imageUrl;
		String shareUrl;

		if (null != item) {
			site = item.getDesc_url();
			if (null != site && !"".equals(site)) {
				// The link is built by rewriting the start of AppConfig.mobileSiteUrl as this
				// replace call says and appending desc_url; if that prefix is absent, the site URL
				// is used unchanged.
				fromUrl = AppConfig.mobileSiteUrl.replace("https://mob",
						"http://my");
				shareUrl = fromUrl + site;
			} else {
				shareUrl = getDefaultShareUrl(null);
			}
		} else {
			shareUrl = getDefaultShareUrl(null);
		}
		if (null == item) {
			title = "";
		} else {
			title = item.getTitle();
		}
		if (TextUtils.isEmpty(title)) {
			title = MousekeTools.getTextFromResId(act,
					ResourceIds.byName("R.string.jiuyundao_app_name"));
		}
		// Unlike shareTo, the summary switch here applies to both Qzone and friend shares.
		if (AppConfig.showShareSummary) {
			if (null == item) {
				summary = "";
			} else {
				summary = item.getSubtitle();
			}
			if (TextUtils.isEmpty(summary)) {
				summary = DalratorShare.description;
			}
		} else {
			summary = "";
		}
		// The image is always the locally saved logo, not a picture from the item.
		imageUrl = saveLogo2Local(act);
		switch (share_where) {
		case share_kongjian:
			final Bundle spaceParams = new Bundle();
			spaceParams.putInt("req_type", 1);
			spaceParams.putString("title", title);
			spaceParams.putString("summary", summary);
			spaceParams.putString("targetUrl", shareUrl);
			ArrayList<String> spaceImageUrls = new ArrayList<String>();
			spaceImageUrls.add(imageUrl);
			spaceParams.putStringArrayList("imageUrl", spaceImageUrls);
			// Qzone分享
			mTencent.shareToQzone((Activity) act, spaceParams, new ShareListener(
					act));
			break;
		case share_haoyou:
			final Bundle params = new Bundle();
			params.putInt("req_type", 1);
			params.putString("title", title);
			params.putString("summary", summary);
			params.putString("targetUrl", shareUrl);
			params.putString("imageLocalUrl", imageUrl);
			params.putString("appName", act.getResources()
					.getString(ResourceIds.byName("R.string.jiuyundao_app_name")));
			// 分享到好友
			mTencent.shareToQQ((Activity) act, params, new ShareListener(act));
			break;
		}
	}
}
