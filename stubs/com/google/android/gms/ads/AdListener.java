// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: only what
// MainActivity calls. No ad is ever served, so onAdClosed is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
