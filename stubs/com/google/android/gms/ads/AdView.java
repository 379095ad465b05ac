/*
 * Stand-in for the ad SDK's banner view (stubs/), no network: loadAd delivers a banner to the
 * listener on the main looper; each call leaves a line in the log under "AdView".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	/**
	 * Always reports a loaded ad on the next main-looper turn, whereas the real SDK fetches over
	 * the network and can fail.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd");
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onAdLoaded();
			}
		});
	}

	public void pause() {
		Log.i("AdView", "pause");
	}

	public void resume() {
		Log.i("AdView", "resume");
	}

	public void destroy() {
		Log.i("AdView", "destroy");
	}
}
