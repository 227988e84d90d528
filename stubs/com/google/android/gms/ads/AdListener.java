// stand-in for the Google Mobile Ads SDK, which is not served: the ad events the app listens to
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
