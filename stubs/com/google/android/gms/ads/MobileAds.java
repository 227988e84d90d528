// stand-in for the Google Mobile Ads SDK, which is not served: there is nothing to start
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here, unlike the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
