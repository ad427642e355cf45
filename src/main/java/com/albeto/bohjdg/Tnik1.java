/*
 * Shows a loading screen of about ten seconds while it asks the consent SDK for a status and
 * preloads an interstitial, then leads on to Tnik2. If the region is the EEA or unknown, a stored
 * choice goes straight to requestInterstitialFor; an unknown choice first builds the consent form
 * through GdprForm, and closing that form also ends in requestInterstitialFor. mAdExtras is the
 * state these paths share with requestNewInterstitial, so each later load carries the latest
 * choice. The start button shows the ad when one is loaded; closing the ad, or having no ad
 * loaded, starts Tnik2.
 */
package com.albeto.bohjdg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.net.MalformedURLException;
import java.net.URL;

public class Tnik1 extends Activity {
    /**
     * Set by GdprForm and read by its own loaded callback to show itself; it stays null until
     * GdprForm runs.
     */
    ConsentForm form;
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
    // Extras for each interstitial request; npa is set once the consent is not for personalized ads.
    private Bundle mAdExtras = new Bundle();
    Button start;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnik1);
        String publisherId = "pub-0000000000000000";

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.requestConsentInfoUpdate(new String[]{publisherId}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                // Outside the EEA the callback does nothing, so mAdExtras stays empty and loads go
                // out without the npa extra.
                if (ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()) {

                    // A stored choice needs no form; it is applied to the ad request straight
                    // away.
                    if (consentStatus == ConsentStatus.NON_PERSONALIZED || consentStatus == ConsentStatus.PERSONALIZED) {
                        Tnik1.this.requestInterstitialFor(consentStatus);
                    } else {
                        // GdprForm must run before load() so that form is not null; the form's
                        // loaded callback then shows it.
                        GdprForm();
                        form.load();
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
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
        // This first load uses mAdExtras as it is at this point, which is empty unless the consent
        // result has already come back.
        requestNewInterstitial();
        this.mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.mLoadingText = (TextView) findViewById(R.id.textView);
        // The worker thread takes 100 steps of 100 ms, so the bar fills in about 10 s, in step
        // with the 10000 ms delay on the start button. Widget updates are posted to mHandler
        // because views may only be touched on the UI thread.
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

    /** Keeps the consent choice for every interstitial request from now on, and requests one with it. */
    private void requestInterstitialFor(ConsentStatus consentStatus) {
        // Any status other than PERSONALIZED, such as NON_PERSONALIZED or UNKNOWN from a form
        // close, adds npa=1 to ask for non-personalized ads.
        Bundle extras = new Bundle();
        if (consentStatus != ConsentStatus.PERSONALIZED) {
            extras.putString("npa", "1");
        }
        // A fresh Bundle replaces the old one, so a later PERSONALIZED choice drops an earlier
        // npa.
        this.mAdExtras = extras;
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        // The current mAdExtras goes to the AdMob adapter, so the consent choice made so far
        // applies to this load.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .addNetworkExtrasBundle(AdMobAdapter.class, this.mAdExtras).build();
        this.mInterstitialAd.loadAd(adRequest);
    }

    private void GdprForm() {

        URL url = null;

        try {

            url = new URL("https://privacy.example/view/app/privacy-policy");

        } catch (MalformedURLException e) {

            e.printStackTrace();
        }

        // The form offers personalized, non-personalized and ad-free options. Its listener drives
        // the flow: the form shows itself once loaded, and closing it passes the chosen status on.
        form = new ConsentForm.Builder(Tnik1.this, url)

                .withListener(new ConsentFormListener() {

                    @Override
                    public void onConsentFormLoaded() {
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {

                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // userPrefersAdFree is not read here; only the status decides the npa
                        // extra.
                        Tnik1.this.requestInterstitialFor(consentStatus);
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {

                        // After a form error no ad request follows from the form, so mAdExtras
                        // keeps its previous value.
                        Toast.makeText(Tnik1.this, " error error", Toast.LENGTH_SHORT).show();
                    }
                })

                .withPersonalizedAdsOption().withNonPersonalizedAdsOption().withAdFreeOption()
                .build();
    }
}
