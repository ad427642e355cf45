/*
 * Third screen: it loads a banner and preloads an interstitial, then moves to Tnik4 when bt is
 * pressed, showing the ad first if one is ready. The ad's close callback and the no-ad branch both
 * start Tnik4, so each press leads on by exactly one path.
 */
package com.albeto.bohjdg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Tnik3 extends Activity {
    private Button bt;
    InterstitialAd mInterstitialAd;
    private EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnik3);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        this.bt = (Button) findViewById(R.id.annee);
        this.text = (EditText) findViewById(R.id.editText1);
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdClosed() {
                // Another ad is preloaded first, so that coming back here and pressing again can
                // show one.
                Tnik3.this.requestNewInterstitial();
                Tnik3.this.startActivity(new Intent(Tnik3.this, Tnik4.class));
            }
        });
        requestNewInterstitial();
        this.bt.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Without a loaded ad the click goes straight to Tnik4 instead of waiting for a
                // load.
                if (Tnik3.this.mInterstitialAd.isLoaded()) {
                    Tnik3.this.mInterstitialAd.show();
                } else {
                    Tnik3.this.startActivity(new Intent(Tnik3.this, Tnik4.class));
                }
            }
        });
    }

    private void requestNewInterstitial() {
        // No network extras are attached, so this request has no npa setting.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        this.mInterstitialAd.loadAd(adRequest);
    }
}
