package apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts an app's screens in Robolectric as Android does. */
public final class Launcher {
    private Launcher() {
    }

    /** The intent that Android's launcher sends, taken from the app's own manifest. */
    public static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The activity that an intent names, not yet created. */
    public static ActivityController<? extends Activity> build(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** Starts the app from its launch intent and lets the splash pass. */
    public static Activity splash() throws Exception {
        Activity splash = build(launchIntent()).setup().get();
        passSplash(splash);
        return splash;
    }

    /**
     * Waits for Tnik1's progress thread, which moves Robolectric's clock as it sleeps, until its
     * text shows; then lets the splash's ten seconds pass on the main looper.
     */
    public static void passSplash(Activity splash) throws InterruptedException {
        for (int i = 0; i < 1000 && view(splash, "textView").getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }
}
