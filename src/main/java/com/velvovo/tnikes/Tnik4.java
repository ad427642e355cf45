/*
 * Last screen: it shows a banner, a back button to Tnik1 and, after 3000 ms, a rate button that
 * opens this app's store listing. RateApp tries the market URI first and falls back to the web
 * page when no activity can handle that URI.
 */
package com.velvovo.tnikes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Tnik4 extends Activity {
    Button backButton;
    Button rateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnik4);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        this.rateButton = (Button) findViewById(R.id.btn44);
        this.backButton = (Button) findViewById(R.id.btn4);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // A new Tnik1 is started instead of finishing this one, so the loading screen and
                // its ad preload run again.
                Tnik4.this.startActivity(new Intent(Tnik4.this, Tnik1.class));
            }
        });


        // The rate button becomes visible after 3000 ms; its listener is set at once below.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                rateButton.setVisibility(View.VISIBLE);
            }
        }, 3000);


        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Tnik4.this.RateApp(Tnik4.this);
            }
        });
    }

    /**
     * Both URIs are built from this activity's getPackageName(), so the listing matches the
     * installed package; ctx is only used to start the intent.
     */
    public void RateApp(Context ctx) {
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
