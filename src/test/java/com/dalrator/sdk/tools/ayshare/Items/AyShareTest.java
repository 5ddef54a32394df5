/*
 * Robolectric tests that drive AyQQ and AySina through their share entry points. Installed clients
 * are faked through the shadow package manager, each hand-over is read back as the Intent started
 * from the activity, toasts through ShadowToast, and the callback through a local HTTP server.
 * Tencent here starts an Intent carrying the params and completes at once, so results are visible
 * right after each call.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.dalrator.myapp.AppConfig;
import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.ormdb.entities.CoreData;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.ShareListener;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sun.net.httpserver.HttpServer;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AyShareTest {
	private static final String APP_NAME = "九运岛";
	private static final String DEFAULT_URL = "http://share.example/zapp/app";
	private Activity activity;
	private HttpServer server;
	/**
	 * Counted down by the server's handler; a test expecting a callback waits on it, one expecting
	 * none checks the wait times out.
	 */
	private final CountDownLatch calledBack = new CountDownLatch(1);

	@Before
	public void setUp() {
		// setup() drives the activity through create, start and resume, so it can start activities
		// and show toasts.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Statics outlive a single test, so every global the tests change is reset here, and a started
	 * callback server is stopped without delay.
	 */
	@After
	public void tearDown() {
		AppConfig.showShareSummary = true;
		CurrentApp.currentApp = "jiuyundao";
		CoreData.items.clear();
		if (server != null) {
			server.stop(0);
		}
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// After this getPackageInfo finds the package, which the client checks rely on.
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	private Intent handedOver() {
		// Pops the next Intent started from the activity, or null when none is left, so each call
		// reads one hand-over.
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Every field is set, so no default applies; a null callBackUrl means no callback request.
	 */
	private ShareBody body(String callBackUrl) {
		ShareBody body = new ShareBody();
		body.badgeTitle = "标题";
		body.badgeDescription = "摘要";
		body.shareUrl = "http://share.example/x";
		body.badgeImgUrl = "http://share.example/x.png";
		body.callBackUrl = callBackUrl;
		return body;
	}

	private String callBackUrl() throws Exception {
		// Port 0 lets the system pick a free port, read back below to build the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			calledBack.countDown();
			// A length of -1 sends a 204 with no body.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/cb";
	}

	private int colour(Bitmap bm) {
		// The centre pixel is enough to tell the three entry icons apart.
		return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2);
	}

	@Test
	public void entriesShowThemselves() {
		AyQQ kongjian = new AyQQ(activity, AyQQ.share_kongjian, new Tencent());
		AyQQ haoyou = new AyQQ(activity, AyQQ.share_haoyou, new Tencent());
		AySina sina = new AySina(activity);
		// Checks each entry's label and platform code, then its icon's centre pixel as ARGB.
		assertEquals(Arrays.asList("QQ空间", "qqtm", "QQ好友", "qqchat", "新浪微博", "weibotm"),
				Arrays.asList(kongjian.getAyTitle(), kongjian.getPlatform(), haoyou.getAyTitle(),
						haoyou.getPlatform(), sina.getAyTitle(), sina.getPlatform()));
		assertEquals(0xFFFABE00, colour(kongjian.getBitmap()));
		assertEquals(0xFF1296DB, colour(haoyou.getBitmap()));
		assertEquals(0xFFE6162D, colour(sina.getBitmap()));
	}

	@Test
	public void qzoneShareHandsOverBodyAndRequestsCallBack() throws Exception {
		// Without this the QQ check fails and nothing is handed over.
		install("com.tencent.mobileqq");
		ShareBody body = body(callBackUrl());
		AyQQ qq = new AyQQ(activity, AyQQ.share_kongjian, new Tencent());
		qq.shareTo(activity, body);
		Intent intent = handedOver();
		assertEquals("shareToQzone", intent.getAction());
		Bundle params = intent.getExtras();
		assertEquals(1, params.getInt("req_type"));
		assertEquals("标题", params.getString("title"));
		assertEquals("摘要", params.getString("summary"));
		assertEquals("http://share.example/x", params.getString("targetUrl"));
		assertEquals(Arrays.asList(body.badgeImgUrl), params.getStringArrayList("imageUrl"));
		// The default ShareListener toasts because Tencent completes at once.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// Waits up to five seconds for the background callback request to reach the server.
		assertTrue(calledBack.await(5, TimeUnit.SECONDS));

		// With summaries off, the same body goes out with an empty summary instead of its own.
		AppConfig.showShareSummary = false;
		qq.shareTo(activity, body);
		assertEquals("", handedOver().getStringExtra("summary"));
	}

	@Test
	public void friendShareFallsBackToDefaultsAndKeepsSummary() {
		install("com.tencent.mobileqq");
		AppConfig.showShareSummary = false;
		// An empty body: every field falls back, and the default description is kept even with
		// summaries off.
		new AyQQ(activity, AyQQ.share_haoyou, new Tencent()).shareTo(activity, new ShareBody());
		Intent intent = handedOver();
		assertEquals("shareToQQ", intent.getAction());
		assertEquals(APP_NAME, intent.getStringExtra("title"));
		assertEquals(APP_NAME, intent.getStringExtra("appName"));
		assertEquals(DalratorShare.description, intent.getStringExtra("summary"));
		assertEquals(DEFAULT_URL, intent.getStringExtra("targetUrl"));
		String image = intent.getStringExtra("imageLocalUrl");
		// With no image URL the logo PNG written by saveLogo2Local is shared, and it must not be
		// empty.
		assertTrue(image.endsWith(".png") && new File(image).length() > 0);
	}

	@Test
	public void storedItemIsSharedToQQ() {
		install("com.tencent.mobileqq");
		// Item 7 in category 2; the lookup needs both to match.
		CoreData.items.add(new Item(7L, 2L, "货物", "详情", "goods/7"));
		new AyQQ(activity, AyQQ.share_kongjian, new Tencent()).showSendUi(activity, 7L, 2L);
		Intent intent = handedOver();
		assertEquals("货物", intent.getStringExtra("title"));
		assertEquals("详情", intent.getStringExtra("summary"));
		assertEquals("http://my.share.example/goods/7", intent.getStringExtra("targetUrl"));
		// The item has no image, so the first imageUrl is the local logo file.
		assertTrue(new File(intent.getStringArrayListExtra("imageUrl").get(0)).exists());

		AppConfig.showShareSummary = false;
		// Category 3 misses the stored item, so defaults apply, with an empty summary as summaries
		// are off.
		new AyQQ(activity, AyQQ.share_haoyou, new Tencent()).showSendUi(activity, 7L, 3L);
		intent = handedOver();
		assertEquals(APP_NAME, intent.getStringExtra("title"));
		assertEquals("", intent.getStringExtra("summary"));
		assertEquals(DEFAULT_URL, intent.getStringExtra("targetUrl"));
	}

	@Test
	public void ownListenerHearsTheResult() {
		install("com.tencent.mobileqq");
		final List<Object> heard = new ArrayList<Object>();
		AyQQ qq = new AyQQ(activity, AyQQ.share_haoyou, new Tencent());
		// Replacing the listener removes the default toast; onComplete runs once, synchronously.
		qq.setShareListener(new ShareListener(activity) {
			@Override
			public void onComplete(Object response) {
				heard.add(response);
			}
		});
		qq.shareTo(activity, new ShareBody());
		assertEquals(1, heard.size());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weiboShareHandsOverTitleAndLink() {
		install("com.sina.weibo");
		new AySina(activity).shareTo(activity, body(null));
		Intent intent = handedOver();
		assertEquals("com.sina.weibo", intent.getPackage());
		assertEquals("标题", intent.getStringExtra("title"));
		// The Weibo text is the title, two tabs, then the link.
		assertEquals("标题\t\thttp://share.example/x", intent.getStringExtra("text"));
	}

	@Test
	public void storedItemIsSharedToWeibo() {
		install("com.sina.weibo");
		CoreData.items.add(new Item(7L, 2L, "货物", "详情", "goods/7"));
		AySina sina = new AySina(activity);
		sina.showSendUi(activity, 7L, 2L);
		assertEquals("货物\t\thttp://my.share.example/goods/7", handedOver().getStringExtra("text"));

		// Id 8 is not stored, so the app name and default link are shared.
		sina.showSendUi(activity, 8L, 2L);
		assertEquals(APP_NAME + "\t\t" + DEFAULT_URL, handedOver().getStringExtra("text"));

		// This app name changes the fallback title.
		CurrentApp.currentApp = "wuliushijie";
		sina.showSendUi(activity, 8L, 2L);
		assertEquals("货运天地", handedOver().getStringExtra("title"));
	}

	@Test
	public void withoutClientsNothingIsHandedOver() throws Exception {
		// No package is installed here, so each entry toasts instead of handing over: four toasts,
		// no started Intent, and no callback within 300 ms.
		new AyQQ(activity, AyQQ.share_kongjian, new Tencent()).shareTo(activity, body(callBackUrl()));
		assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
		new AyQQ(activity, AyQQ.share_haoyou, new Tencent()).showSendUi(activity, 7L, 2L);
		new AySina(activity).shareTo(activity, body(null));
		assertEquals("没有安装新浪微博客户端", ShadowToast.getTextOfLatestToast());
		new AySina(activity).showSendUi(activity, 7L, 2L);
		assertEquals(4, ShadowToast.shownToastCount());
		assertNull(handedOver());
		assertTrue(!calledBack.await(300, TimeUnit.MILLISECONDS));
	}

	@Test
	public void weiboResponseIsIgnored() {
		AySina sina = new AySina(activity);
		// Neither an empty nor a null response starts anything.
		sina.onResponse(new BaseResponse());
		sina.onResponse(null);
		assertNull(handedOver());
	}
}
