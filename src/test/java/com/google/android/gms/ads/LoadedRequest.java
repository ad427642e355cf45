package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

/** What the stand-in interstitial was last asked to load. */
public final class LoadedRequest {
    private LoadedRequest() {
    }

    /** The AdMob extras of the last request, or null when it had none. */
    public static Bundle adMobExtras(InterstitialAd ad) {
        return ad.request.networkExtras.get(AdMobAdapter.class);
    }
}
