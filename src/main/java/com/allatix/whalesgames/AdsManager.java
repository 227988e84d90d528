package com.allatix.whalesgames;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Initializes Mobile Ads on each construction and keeps no state.
 */
public class AdsManager {

    public AdsManager(Context context) {
        //start the ads with the app id
        MobileAds.initialize(context.getApplicationContext(), context.getResources().getString(R.string.app_id));
    }
}
