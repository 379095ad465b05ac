/* Stand-in for the ad SDK's banner listener (stubs/). */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the real listener also has callbacks for a failed load and for open
 * and close.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
