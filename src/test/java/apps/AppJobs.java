/*
 * Walks an app from its launch screen through Tnik2, Tnik3 and Tnik4 by clicking named buttons and
 * reading the intents each screen starts, with every expected class name built from pkg. through()
 * keeps the order a click needs: no intent right after the click, then one once the main looper
 * runs the interstitial's posted close. The Tnik4 tests skip that chain so they can time the clock
 * from create().
 */
package apps;

import static apps.Launcher.build;
import static apps.Launcher.launchIntent;
import static apps.Launcher.splash;
import static apps.Launcher.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** What the four screens do in both apps; each app's JobsTest runs these tests, in the app's own package. */
@RunWith(AppRunner.class)
public abstract class AppJobs {
    /**
     * Read from the runtime subclass, so for com.velvovo.tnikes.JobsTest it is com.velvovo.tnikes
     * and the next screen is expected as com.velvovo.tnikes.Tnik2.
     */
    private final String pkg = getClass().getPackage().getName();

    /** Clicks a button that goes on through the interstitial, and starts the screen it opens. */
    private Activity through(Activity from, String button, String next) throws Exception {
        view(from, button).performClick();
        // getNextStartedActivity removes what it returns, so this null also leaves the queue empty
        // for the check after the looper runs.
        assertNull("the interstitial shows first", shadowOf(from).getNextStartedActivity());
        // Runs the interstitial's close, which is posted to the main looper, and with it the start
        // of the next screen.
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(pkg + "." + next, opened.getComponent().getClassName());
        return build(opened).setup().get();
    }

    /** Tnik4, created only: the rest of setup() moves the clock. */
    private Activity tnik4() throws Exception {
        return build(new Intent().setClassName(pkg, pkg + ".Tnik4")).create().get();
    }

    @Test
    public void splashFillsTheBarThenShowsTextAndStart() throws Exception {
        // Only created, so the text and button can be seen hidden before start lets the progress
        // run.
        ActivityController<? extends Activity> controller = build(launchIntent()).create();
        Activity splash = controller.get();
        assertNotEquals(View.VISIBLE, view(splash, "textView").getVisibility());
        assertNotEquals(View.VISIBLE, view(splash, "btn").getVisibility());
        controller.start().resume().visible();
        Launcher.passSplash(splash);
        assertEquals(100, ((ProgressBar) view(splash, "progressBar")).getProgress());
        assertEquals(View.VISIBLE, view(splash, "textView").getVisibility());
        assertEquals(View.VISIBLE, view(splash, "btn").getVisibility());
    }

    @Test
    public void startOpensTnik2ThroughTheInterstitialAndRequestsAnother() throws Exception {
        Activity splash = splash();
        through(splash, "btn", "Tnik2");
        view(splash, "btn").performClick();
        // With no ad loaded the click starts Tnik2 at once, as the next test shows, so no intent
        // here means the app loaded a new interstitial after the first one closed.
        assertNull("a new interstitial was loaded", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startOpensTnik2AtOnceWithoutAnInterstitial() throws Exception {
        Activity splash = splash();
        // Swaps in an InterstitialAd with no ad unit id and no load, so isLoaded() is false; the
        // activity must declare a field of this exact name or getDeclaredField throws.
        Field ad = splash.getClass().getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        ad.set(splash, new InterstitialAd(splash));
        view(splash, "btn").performClick();
        assertEquals(pkg + ".Tnik2", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tnik2ShowsItsViewsAndOpensTnik3() throws Exception {
        Activity tnik2 = through(splash(), "btn", "Tnik2");
        assertTrue(view(tnik2, "adView") instanceof AdView);
        assertTrue(view(tnik2, "editText1") instanceof EditText);
        through(tnik2, "ann", "Tnik3");
    }

    @Test
    public void tnik3ShowsItsViewsAndOpensTnik4() throws Exception {
        Activity tnik3 = through(through(splash(), "btn", "Tnik2"), "ann", "Tnik3");
        assertTrue(view(tnik3, "adView") instanceof AdView);
        assertTrue(view(tnik3, "editText1") instanceof EditText);
        through(tnik3, "annee", "Tnik4");
    }

    @Test
    public void tnik4GoesBackToStartAndShowsRateAfterThreeSeconds() throws Exception {
        Activity tnik4 = tnik4();
        assertTrue(view(tnik4, "adView") instanceof AdView);
        // Only create() has run, so the clock starts here: at 2999 ms the rate button is still
        // hidden, and the next 1 ms reaches the 3000 ms delay.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertNotEquals(View.VISIBLE, view(tnik4, "btn44").getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, view(tnik4, "btn44").getVisibility());
        view(tnik4, "btn4").performClick();
        assertEquals(pkg + ".Tnik1", shadowOf(tnik4).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreEntryOfTheApp() throws Exception {
        Activity tnik4 = tnik4();
        view(tnik4, "btn44").performClick();
        // Robolectric does not check by default that an activity can take an intent, so the market
        // intent is recorded even though nothing here handles it.
        assertEquals(Uri.parse("market://details?id=" + pkg), shadowOf(tnik4).getNextStartedActivity().getData());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() throws Exception {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        // Only the web intent resolves; with checkActivities(true), starting an unresolved intent
        // throws ActivityNotFoundException, so the market intent fails and the app must fall back.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity tnik4 = tnik4();
        view(tnik4, "btn44").performClick();
        assertEquals(web.getData(), shadowOf(tnik4).getNextStartedActivity().getData());
    }
}
