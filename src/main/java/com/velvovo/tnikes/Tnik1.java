/*
 * Shows a loading screen of about ten seconds while it preloads an interstitial, then leads on to
 * Tnik2. A worker thread fills the progress bar through posts to mHandler, and a delayed post
 * reveals the start button. Pressing start shows the ad when one is loaded; closing the ad, or
 * having no ad loaded, starts Tnik2. No consent step runs here, so every ad request goes out
 * without extras.
 */
package com.velvovo.tnikes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Tnik1 extends Activity {
    InterstitialAd mInterstitialAd;
    private ProgressBar mProgressBar;
    private TextView mLoadingText;
    /**
     * Counts from 0 to 100; the worker thread raises it and the posted UI updates read it.
     */
    private int mProgressStatut = 0;
    /**
     * Created with the activity on the UI thread, so work the worker thread posts here runs on the
     * UI thread.
     */
    private Handler mHandler = new Handler();
    Button start;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnik1);
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdClosed() {
                // Another ad is preloaded before moving on, so the next press of start in this
                // activity can show one again.
                Tnik1.this.requestNewInterstitial();
                Tnik1.this.startActivity(new Intent(Tnik1.this, Tnik2.class));
            }
        });
        requestNewInterstitial();
        this.mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.mLoadingText = (TextView) findViewById(R.id.textView);
        // The worker thread takes 100 steps of 100 ms, so the bar fills in about 10 s, in step
        // with the 10000 ms delay on the start button. Widget updates are posted because views may
        // only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                while (Tnik1.this.mProgressStatut < 100) {
                    Tnik1.this.mProgressStatut++;
                    SystemClock.sleep(100L);
                    Tnik1.this.mHandler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            Tnik1.this.mProgressBar.setProgress(Tnik1.this.mProgressStatut);
                        }
                    });
                }
                // This is posted only after the loop ends, once the progress has reached 100.
                Tnik1.this.mHandler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        Tnik1.this.mLoadingText.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();

        this.start = (Button) findViewById(R.id.btn);

        // The start button becomes visible after 10000 ms. Its click listener is attached at once
        // below, so it works as soon as it appears.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                start.setVisibility(View.VISIBLE);
            }
        }, 10000);


        this.start.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // If no ad is loaded yet, the user goes straight on instead of waiting.
                if (Tnik1.this.mInterstitialAd.isLoaded()) {
                    Tnik1.this.mInterstitialAd.show();
                } else {
                    Tnik1.this.startActivity(new Intent(Tnik1.this, Tnik2.class));
                }
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        this.mInterstitialAd.loadAd(adRequest);
    }
}
