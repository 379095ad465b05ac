/*
 * Live wallpaper component whose static fields hold state shared by every engine and MeteorScene.
 * That state covers the Director, the preferences, the screen size, the background's scale and
 * offset, the current scene and a count of live engines. onCreate fills in the screen size and the
 * preferences that MeteorScene reads. Orientation changes refresh the size and set needsReload,
 * and WallPaperEngine builds a fresh scene when it next sees that flag.
 */
package com.telmetor.meteornight;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

import com.wiyun.engine.nodes.Director;

public class WallPaper extends a.a.a.i {
	static Director director;
	static SharedPreferences preferences;
	/**
	 * Set on orientation changes; WallPaperEngine.a() clears it and rebuilds the scene.
	 */
	static boolean needsReload = false;
	static float scaledWidth;
	static float scaledHeight;
	static float offsetX;
	static float screenWidth;
	static float screenHeight;
	static MeteorScene scene;
	/**
	 * Engines created and not yet destroyed. The first one builds the scene and the last one ends
	 * the Director.
	 */
	static int engineCount = 0;
	static float scaleY = 1.0f;
	static float scaleX = 1.0f;
	static float scrollFactor = 0.0f;
	static int maxParticles = 20;

	public static void setNeedsReload(boolean b) {
		needsReload = b;
	}

	static {
		// The native engine libraries load once, when the class is first initialized.
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Both orientations take the same steps; any other orientation value changes nothing.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
			needsReload = true;
		}
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
			needsReload = true;
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Must be set before any MeteorScene is built, since its constructor and BackgroundLoader
		// read it.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new WallPaperEngine(this);
	}
}
