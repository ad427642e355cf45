/*
 * Checks on the bohjdg app that the first launch shows the consent form, and that the item picked
 * there sets the npa extra of the interstitial's request on that launch and on the next.
 */
package com.albeto.bohjdg;

import static apps.Launcher.build;
import static apps.Launcher.launchIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import apps.AppRunner;

import com.google.android.gms.ads.LoadedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class ConsentTest {
    @Test
    public void theFirstLaunchAsksForConsentAndTheChoiceStays() throws Exception {
        Tnik1 first = (Tnik1) build(launchIntent()).setup().get();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        ShadowAlertDialog shown = shadowOf(form);
        assertEquals("https://privacy.example/view/app/privacy-policy", shown.getTitle().toString());
        assertEquals(3, form.getListView().getCount());
        shown.clickOnItem(1);
        assertFalse(form.isShowing());
        assertEquals("1", LoadedRequest.adMobExtras(first.mInterstitialAd).getString("npa"));

        // A new activity, but the choice comes back from SharedPreferences, where the consent
        // store keeps it.
        Tnik1 next = (Tnik1) build(launchIntent()).setup().get();
        // One dialog across both launches: the saved choice keeps the second launch from showing
        // the form again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("1", LoadedRequest.adMobExtras(next.mInterstitialAd).getString("npa"));
    }

    @Test
    public void aPersonalizedChoiceLeavesTheAdsPersonalized() throws Exception {
        Tnik1 first = (Tnik1) build(launchIntent()).setup().get();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Passes only when the request carries an AdMob extras bundle, here one without npa; with
        // no bundle adMobExtras gives null and getString throws.
        assertNull(LoadedRequest.adMobExtras(first.mInterstitialAd).getString("npa"));

        Tnik1 next = (Tnik1) build(launchIntent()).setup().get();
        assertNull(LoadedRequest.adMobExtras(next.mInterstitialAd).getString("npa"));
    }
}
