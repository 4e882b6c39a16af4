// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an interstitial that is
// loaded at once, shows no ad and calls no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * Needs no ad unit ID, whereas the SDK throws IllegalStateException when none was set before
	 * loadAd.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		// Only writes this log line, which SecondActivityTest looks for; the SDK opens a
		// full-screen ad.
		Log.i("Ads", "interstitial shown");
	}
}
