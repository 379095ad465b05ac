/*
 * Launcher screen for the wallpaper. One click handler serves five buttons: a store search, a
 * share sheet, the Settings activity, the live wallpaper picker, or an e_2 call. onCreate wires
 * the buttons and starts loading a banner that stays hidden until LauncherAdListener reveals it.
 * The lifecycle methods then pause, resume and destroy that same adView. Back presses flip a
 * stored flag, so the e_2 call in onBackPressed runs only on alternate presses before the activity
 * finishes.
 */
package com.telmetor.meteornight;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.appbrain.e_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telmetor.setting.Settings;

public class AppLauncher extends Activity implements View.OnClickListener {
	/**
	 * Package-visible so LauncherAdListener can make it visible once an ad has loaded.
	 */
	AdView adView;

	public void onClick(View v) {
		Intent intent;

		// Only Button views are dispatched; any other view, or an id not listed below, does
		// nothing.
		if (v instanceof Button) {
			switch (v.getId()) {
			case R.id.moreApp:
				e_2.a().b(AppLauncher.this);
				break;
			case R.id.myApp:
				// Searches the store for the publisher name held in R.string.author.
				intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://search?q=pub:"
								+ getResources().getString(R.string.author)));
				startActivity(intent);
				break;
			case R.id.share:
				intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");

				// The same store link for this package goes in both subject and body, so it
				// arrives whichever field the receiving app reads.
				intent.putExtra(Intent.EXTRA_SUBJECT,
						"https://play.google.com/store/apps/details?id="
								+ getPackageName());
				intent.putExtra(Intent.EXTRA_TEXT,
						"https://play.google.com/store/apps/details?id="
								+ getPackageName());
				startActivity(intent);
				break;
			case R.id.settings:
				intent = new Intent(AppLauncher.this, Settings.class);
				startActivity(intent);
				break;
			case R.id.useNow:
				// From Jelly Bean on, the picker can open straight at this app's WallPaper
				// component. Older systems only have the general chooser, so a toast is shown
				// before it opens.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					intent = new Intent();
					ComponentName com = new ComponentName(AppLauncher.this,
							WallPaper.class);
					intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(
							WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							com);
					startActivity(intent);
				} else {
					Toast.makeText(this, R.string.choseLWP, Toast.LENGTH_LONG)
							.show();
					intent = new Intent(
							WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(intent);
				}
				break;
			default:
				break;
			}

		}
	}

	// Shows the AppBrain ad on every second back press, then closes the activity
	@Override
	public void onBackPressed() {
		SharedPreferences data = getSharedPreferences("appbrain", MODE_PRIVATE);
		SharedPreferences.Editor data_edit = data.edit();
		// With the key missing, the first press stores true, the second stores false and makes the
		// e_2 call, and the third stores true again; finish() runs on every press.
		if (data.getBoolean("Ad", false) == false) {
			data_edit.putBoolean("Ad", true);
			data_edit.commit();
		} else {
			data_edit.putBoolean("Ad", false);
			data_edit.commit();
			e_2.a().a(AppLauncher.this);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Has to run before setContentView, since requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.applauncher);

		Button b1 = (Button) findViewById(R.id.moreApp);
		Button b2 = (Button) findViewById(R.id.myApp);
		Button b3 = (Button) findViewById(R.id.share);
		Button b4 = (Button) findViewById(R.id.settings);
		Button b5 = (Button) findViewById(R.id.useNow);
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
		b5.setOnClickListener(this);

		e_2.a(this);
		// 创建广告视图。
		adView = (AdView) findViewById(R.id.adView);
		adView.setVisibility(View.GONE);// 广告设置为不可见
		// The listener switches the view to VISIBLE on load, so until then the GONE banner takes
		// no space.
		adView.setAdListener(new LauncherAdListener(AppLauncher.this));

		// The emulator and two fixed device ids are registered as test devices, so they get test
		// ads.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("BC119CCD3CD3EC3F7FF339FECA7A61C4")
				.addTestDevice("91A15B1E239A2515C6B0A6858D40194F").build();

		// 开始加载adView初始化一个普通的广告请求。
		adView.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The ad view is paused before super.onPause and resumed after super.onResume, so the two
		// hooks mirror each other.
		adView.pause();
		com.b.a.f.a(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.b.a.f.b(this);
		adView.resume();
	}

}
