/*
 * Ad callback that shows AppLauncher's banner, hidden in onCreate, once an ad has loaded. The null
 * check covers a launcher whose adView is not yet set.
 */
package com.telmetor.meteornight;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class LauncherAdListener extends AdListener {

	private final AppLauncher launcher;

	LauncherAdListener(AppLauncher applauncher) {
		launcher = applauncher;
	}

	@Override
	public void onAdLoaded() {
		if (launcher.adView != null) {
			launcher.adView.setVisibility(View.VISIBLE);// 广告成功加载完成后设置广告可见
		}
	}
}
