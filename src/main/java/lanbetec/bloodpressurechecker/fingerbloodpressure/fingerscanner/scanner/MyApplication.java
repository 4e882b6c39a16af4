/*
 * Starts one interstitial ad load when the process starts and keeps that single ad object, which
 * showInterstitial later shows only once loading has finished.
 */
package lanbetec.bloodpressurechecker.fingerbloodpressure.fingerscanner.scanner;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApplication extends Application {
	private InterstitialAd mInterstitialAd;

	@Override
	public void onCreate() {
		super.onCreate();
		// the interstitial is loaded once, when the app starts
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public void showInterstitial() {
		// An ad that has not finished loading is skipped silently, with no retry; nothing here
		// calls loadAd again, so the same ad object serves every call.
		if (mInterstitialAd.isLoaded())
			mInterstitialAd.show();
	}
}
