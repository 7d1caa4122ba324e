// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: only what
// MainActivity calls. It never fills: isLoaded() stays false, so a grid tap opens the lesson at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows nothing, unlike the SDK, which displays the loaded ad.
     */
    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
