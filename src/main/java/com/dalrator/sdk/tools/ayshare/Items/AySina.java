/*
 * Shares a text message to Sina Weibo through the Weibo share SDK, and is listed with a fixed
 * title, icon and the platform tag weibotm. shareTo and showSendUi follow the same steps. Each
 * creates and registers a share API and checks that the Weibo app is installed, showing a toast if
 * it is not. Each then wraps a TextObject in a WeiboMessage and sends it as a
 * SendMessageToWeiboRequest from an Activity. The two getTextObject overloads differ only in where
 * the text comes from: a ShareBody for shareTo, or an Item found by appId and categoryId for
 * showSendUi.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.myapp.AppConfig;
import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.engine.ResourceIds;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.dalrator.sdk.tools.ayshare.sina.AccessTokenKeeper;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class AySina extends DalratorShare implements AyShareItemFunctionInterface,
		IWeiboHandler.Response {
	private String name;
	private Bitmap bm;
	private Context context;

	public AySina(Context act) {
		this.context = act;
		name = "新浪微博";
		bm = AppConfig.decodeBitmap(act,
				ResourceIds.byName("R.drawable.logo_sina"));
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
	public void onResponse(BaseResponse response) {
		if (response != null) {
			switch (response.errCode) {
			default:
				break;
			}
		}
	}

	@Override
	public void shareTo(Context act, ShareBody shareBody) {
		// A fresh API object is created and registered on every call; no field holds it between
		// shares.
		IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK
				.createWeiboAPI(act, "");
		mWeiboShareAPI.registerApp();
		boolean ret = mWeiboShareAPI.isWeiboAppInstalled();
		if (ret) {
			WeiboMessage weiboMessage = new WeiboMessage();
			weiboMessage.mediaObject = getTextObject(act, shareBody);
			SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
			// The current time in milliseconds serves as the request's transaction id.
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.message = weiboMessage;

			new AuthInfo(
					act, "", "https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(act);

			if (mAccessToken != null) {
				mAccessToken.isSessionValid();
			}
			// act must be an Activity, or this cast throws ClassCastException.
			mWeiboShareAPI.sendRequest((Activity) act, request);
		} else {
			MousekeTools.showToast("没有安装新浪微博客户端", act);
		}

	}

	/**
	 * 创建文本消息对象。
	 * @return 文本消息对象。
	 */
	private TextObject getTextObject(Context act, ShareBody shareBody) {

		// Stores the body on the instance before the text is built, as AyQQ.shareTo also does.
		this.shareBody = shareBody;
		String shareUrl;
		String title = "";
		String imagePath = "";

		if (null != shareBody.shareUrl && !shareBody.shareUrl.equals("")) {
			shareUrl = shareBody.shareUrl;
		} else {
			// A null or empty shareUrl falls back to a fixed share link here, where AyQQ uses
			// getDefaultShareUrl instead.
			shareUrl = "http://share.example/zapp/app";
		}
		if (null != shareBody.badgeTitle && !shareBody.badgeTitle.equals("")) {
			title = shareBody.badgeTitle;
		} else {
			title = MousekeTools.getTextFromResId(act,
					ResourceIds.byName("R.string.jiuyundao_app_name"));
		}

		imagePath = getShareImgPath(shareBody, act);
		TextObject textObject = new TextObject();
		textObject.title = title;
		// The text is the title, two tabs and then the link. For example, title A and link L give
		// A followed by two tabs and L. No image or summary goes into the message.
		textObject.text = title + "\t\t" + shareUrl;
		return textObject;
	}

	private TextObject getTextObject(Context act, Long appId, Long categoryId) {
		Item item = MousekeTools.getItemFromItemId(appId, categoryId);
		String site;
		String fromUrl;
		String title;
		String shareUrl;
		TextObject textObject = new TextObject();
		if (null != item) {
			site = item.getDesc_url();
			if (null != site && !"".equals(site)) {
				// Same link rule as AyQQ.showSendUi: the rewritten mobileSiteUrl prefix plus
				// desc_url, or otherwise the fixed share link.
				fromUrl = AppConfig.mobileSiteUrl.replace("https://mob",
						"http://my");
				shareUrl = fromUrl + site;
			} else {
				shareUrl = "http://share.example/zapp/app";
			}
		} else {
			shareUrl = "http://share.example/zapp/app";
		}
		if (null != item) {
			title = item.getTitle();
			// An item whose title is null or empty still gets the app name, so the text starts
			// empty only if that resource string is empty.
			if (null == title || title.equals("")) {
				title = MousekeTools.getTextFromResId(act,
						ResourceIds.byName("R.string.jiuyundao_app_name"));
			}

			textObject.title = title;
			textObject.text = title + "\t\t" + shareUrl;
		} else if (CurrentApp.currentAppIsWuliushijie()) {
			textObject.title = "货运天地";
			textObject.text = "货运天地，车主，货主，运输公司信息共享并支付平台! 体验好，定位准，有保障。"
					+ "\t\t" + shareUrl;
		} else {
			textObject.title = MousekeTools.getTextFromResId(act,
					ResourceIds.byName("R.string.jiuyundao_app_name"));
			textObject.text = MousekeTools.getTextFromResId(act,
					ResourceIds.byName("R.string.jiuyundao_app_name")) + "\t\t" + shareUrl;
		}
		return textObject;
	}

	@Override
	public void showSendUi(Context act, Long appId, Long categoryId) {
		IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK
				.createWeiboAPI(act, "");
		mWeiboShareAPI.registerApp();
		boolean ret = mWeiboShareAPI.isWeiboAppInstalled();
		if (ret) {
			WeiboMessage weiboMessage = new WeiboMessage();
			weiboMessage.mediaObject = getTextObject(act, appId, categoryId);
			SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.message = weiboMessage;

			new AuthInfo(
					act, "", "https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(act);

			if (mAccessToken != null) {
				mAccessToken.isSessionValid();
			}
			// The send result is only logged under the Weibo share tag; nothing else reacts to it.
			boolean shareResult = mWeiboShareAPI.sendRequest((Activity) act, request);
			AyLog.d("微博分享", "shareResult = " + shareResult);
		} else {
			MousekeTools.showToast("没有安装新浪微博客户端", act);
		}

	}

	@Override
	public String getPlatform() {
		// A constant tag, whereas the QQ counterpart varies with the share target.
		return "weibotm";
	}

}
