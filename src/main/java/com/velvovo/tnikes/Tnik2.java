/*
 * Second screen: it loads a banner and preloads an interstitial, then moves to Tnik3 when btn1 is
 * pressed, showing the ad first if one is ready. The ad's close callback and the no-ad branch both
 * start Tnik3, so each press reaches the next screen by exactly one of the two paths.
 */
package com.velvovo.tnikes;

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

public class Tnik2 extends Activity {
    private Button btn1;
    InterstitialAd mInterstitialAd;
    private EditText text;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnik2);
        this.text = (EditText) findViewById(R.id.editText1);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdClosed() {
                // Another ad is preloaded first, so that coming back here and pressing again can
                // show one.
                Tnik2.this.requestNewInterstitial();
                Tnik2.this.startActivity(new Intent(Tnik2.this, Tnik3.class));
            }
        });
        requestNewInterstitial();

        this.btn1 = (Button) findViewById(R.id.ann);

        this.btn1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Without a loaded ad the click goes straight to Tnik3 instead of waiting for a
                // load.
                if (Tnik2.this.mInterstitialAd.isLoaded()) {
                    Tnik2.this.mInterstitialAd.show();
                } else {
                    Tnik2.this.startActivity(new Intent(Tnik2.this, Tnik3.class));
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
