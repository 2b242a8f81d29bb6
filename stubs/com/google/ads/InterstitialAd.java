/*
 * Stand-in for the AdMob SDK's full-screen ad (com.google.ads), an ad service that is not rebuilt
 * here: it serves no ad, so its listener never hears of one and show() has nothing to show.
 */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is not stored, unlike the SDK, which keeps it for later callbacks.
     */
    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
