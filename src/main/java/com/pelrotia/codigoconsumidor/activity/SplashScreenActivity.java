/*
 * Shows the splash layout, then on each resume requests an interstitial ad until one has been
 * shown. A loaded ad is displayed at once, and closing it opens MainActivity. A failed load opens
 * MainActivity after a short delay instead. A second interstitial field has its own setup, load
 * and show helpers, and it reloads after each close.
 */
package com.pelrotia.codigoconsumidor.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelrotia.codigoconsumidor.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends AppCompatActivity {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private InterstitialAd interstitial;
    /**
     * Set in onAdLoaded before show(), so the onResume that runs after the ad covers and uncovers
     * this screen returns early instead of requesting another ad.
     */
    private boolean adShown;

    Timer waitTimer;
    /**
     * Delay in seconds for the failure path, converted to milliseconds at scheduling: 2 becomes
     * 2000 ms.
     */
    private int secondsDelayed = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new ad is built and requested on every resume until one has been shown.
        if (adShown) {
            return;
        }
        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdUnitId(AD_UNIT_ID);
        this.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("AD SHOWED", "Ad successfully loaded");
                adShown = true;
                interstitial.show();
            };

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("AD ERROR", "Ad error to load");
                // Continue to the main screen after a short delay when no ad is available
                waitTimer = new Timer();
                waitTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the timer's own thread, so navigation is posted
                        // back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity();
                            }
                        });
                        // Cancelling after the single run ends the timer's background thread.
                        waitTimer.cancel();
                    }
                }, secondsDelayed * 1000);
            };

            @Override
            public void onAdClosed() {
                Log.d("AD Closed", "Ad closed");
                // On the success path, closing the ad is the only route to MainActivity.
                startActivity();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("MyDeviceID").build();
        this.interstitial.loadAd(adRequest);
    }

    /**
     * Overloads the framework's startActivity by name; finish() removes the splash so Back does
     * not return to it.
     */
    public void startActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
    }

    private int mInterstitialCounter = 1;
    private InterstitialAd mInterstitialAd;

    /**
     * Builds the ad only for a non-empty unit ID; the close listener reloads, so a fresh ad can be
     * ready for the next showInterstitialAd call.
     */
    private void setupInterstitialAd() {
        if (AD_UNIT_ID != null && !AD_UNIT_ID.equals("")) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(AD_UNIT_ID);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        // Does nothing until setupInterstitialAd has created the ad.
        if (mInterstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX")
                    .build();

            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void showInterstitialAd() {
        if (AD_UNIT_ID != null && !AD_UNIT_ID.equals("")) {
            // Shows only after a completed load; otherwise nothing happens and nothing is queued.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
