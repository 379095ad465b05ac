/*
 * Stand-in for the ad SDK that shows the offer wall and interstitials (stubs/), no network: each
 * call leaves a line in the log under "e_2".
 */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class e_2 {
	private static final Ads ads = new Ads();

	/** Starts the SDK. */
	public static void a(Context context) {
		Log.i("e_2", "start");
	}

	public static Ads a() {
		return ads;
	}

	public static class Ads {
		/** Shows an interstitial ad. */
		public void a(Context context) {
			Log.i("e_2", "interstitial");
		}

		/** Shows the "more apps" offer wall. */
		public void b(Context context) {
			Log.i("e_2", "offer wall");
		}
	}
}
