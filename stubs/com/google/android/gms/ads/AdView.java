// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: MainActivity
// only declares a field of this type.
package com.google.android.gms.ads;

/**
 * Not a View here, unlike the SDK's AdView.
 */
public class AdView {
}
