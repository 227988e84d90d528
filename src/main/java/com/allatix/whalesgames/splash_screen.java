/*
 * Shows a splash layout with a native express ad for a configured number of seconds, then opens
 * the all_recipes grid and closes itself.
 */
package com.allatix.whalesgames;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

public class splash_screen extends AppCompatActivity {
    public AdsManager adsManager;
    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        adsManager = new AdsManager(this);

        // The ad is requested right away so it can appear while the countdown runs.
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.mynative);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // we wait for the configured number of seconds then launch the main activity. 1000 = 1 second.
        new CountDownTimer(Integer.parseInt(getResources().getString(R.string.splash_screen_duration_by_seconds)) * 1000 ,1000) {
            // The timer ticks every 1000 ms, but nothing happens per tick; only the end counts.
            // With a duration string of 3, it runs 3 * 1000 = 3000 ms.
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Calling finish() right after starting all_recipes removes the splash from the
                // back stack, so Back from the grid does not come here.
                startActivity(new Intent(getBaseContext(), all_recipes.class));
                finish();
            }
        }.start();
    }
}
