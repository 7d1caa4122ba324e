// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: only what
// MainActivity calls. A request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
