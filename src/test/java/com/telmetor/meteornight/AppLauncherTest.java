/*
 * Robolectric tests for AppLauncher. They click its buttons and inspect the next intent it
 * started. They also read the lines that the stubbed ad and analytics SDKs log under "e_2", "f"
 * and "AdView" to learn which SDK calls the launcher made. The back-press test relies on the
 * boolean "Ad" in the "appbrain" preferences, which flips on each press and is shared by every
 * launcher created within one test.
 */
package com.telmetor.meteornight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.telmetor.setting.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {
	private static final String LINK = "https://play.google.com/store/apps/details?id=com.telmetor.meteornight";

	/**
	 * Returns the messages logged under the tag, in order. ShadowLog keeps them for the whole
	 * test, so a later check also sees lines from earlier calls.
	 */
	private static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/**
	 * Returns the next intent the activity started, or null if the click started none.
	 */
	private static Intent click(AppLauncher launcher, int id) {
		launcher.findViewById(id).performClick();
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void opensWithoutTitleAndShowsTheBannerOnceItsAdLoads() {
		AppLauncher launcher = Robolectric.buildActivity(AppLauncher.class).create().get();
		assertTrue(launcher.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("More apps", ((Button) launcher.findViewById(R.id.moreApp)).getText().toString());
		assertEquals("Use now", ((Button) launcher.findViewById(R.id.useNow)).getText().toString());
		// The AdView stub posts onAdLoaded to the main looper, so the banner stays GONE until the
		// looper runs. Idling it delivers the load, and the launcher then makes the banner
		// visible.
		assertEquals(View.GONE, launcher.adView.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, launcher.adView.getVisibility());
	}

	@Test
	public void moreAppsAsksForTheOfferWall() {
		// The e_2 stub logs "offer wall" only from Ads.b, so that line proves the click reached
		// the offer-wall call.
		click(Robolectric.setupActivity(AppLauncher.class), R.id.moreApp);
		assertTrue(log("e_2").contains("offer wall"));
	}

	@Test
	public void myAppsSearchesTheStoreForTheAuthor() {
		Intent intent = click(Robolectric.setupActivity(AppLauncher.class), R.id.myApp);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Telmetor", intent.getDataString());
	}

	@Test
	public void shareSendsTheStoreLink() {
		Intent intent = click(Robolectric.setupActivity(AppLauncher.class), R.id.share);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertEquals(LINK, intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(LINK, intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void settingsOpensTheSettingsScreen() {
		Intent intent = click(Robolectric.setupActivity(AppLauncher.class), R.id.settings);
		assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void useNowOpensThePreviewOrBeforeJellyBeanTheChooser() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		Intent intent = click(launcher, R.id.useNow);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(WallPaper.class.getName(), component.getClassName());

		// SDK_INT is set to 15, below Jelly Bean's 16, for the second click only. The finally
		// block restores it so later tests run at the real level. At 15 the launcher opens the
		// generic chooser and shows the choseLWP toast.
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		try {
			intent = click(launcher, R.id.useNow);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, intent.getAction());
		assertEquals(launcher.getString(R.string.choseLWP), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everySecondBackPressShowsAnInterstitial() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		// The first press finishes the activity and stores Ad=true, but logs no interstitial yet.
		launcher.onBackPressed();
		assertTrue(launcher.isFinishing());
		assertTrue(launcher.getSharedPreferences("appbrain", 0).getBoolean("Ad", false));
		assertFalse(log("e_2").contains("interstitial"));

		// A fresh launcher reads the same "appbrain" file, so its press sees Ad=true, shows the
		// interstitial and writes the flag back to false.
		Robolectric.setupActivity(AppLauncher.class).onBackPressed();
		assertTrue(log("e_2").contains("interstitial"));
		assertFalse(launcher.getSharedPreferences("appbrain", 0).getBoolean("Ad", true));
	}

	@Test
	public void pauseResumeAndDestroyReachTheBannerAndAnalytics() {
		// setup runs create, start, resume and visible, so the analytics stub has logged one
		// "resume" and the banner stub has logged loadAd followed by resume.
		ActivityController<AppLauncher> controller = Robolectric.buildActivity(AppLauncher.class).setup();
		assertEquals(List.of("resume"), log("f"));
		// Destroy is not forwarded to analytics: only "pause" is added under "f", while the banner
		// receives both pause and destroy.
		controller.pause().destroy();
		assertEquals(List.of("resume", "pause"), log("f"));
		assertEquals(List.of("loadAd", "resume", "pause", "destroy"), log("AdView"));
	}
}
