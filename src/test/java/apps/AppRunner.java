package apps;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

/**
 * Runs a test class against its own app's manifest and compiled resources: the app is the last part
 * of the test's package name (tnikes, bohjdg), or the system property app where one is given.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        String pkg = getTestClass().getJavaClass().getPackageName();
        String app = System.getProperty("app", pkg.substring(pkg.lastIndexOf('.') + 1));
        Properties properties = new Properties();
        properties.setProperty("android_merged_manifest", "src/main/" + app + "/AndroidManifest.xml");
        properties.setProperty("android_resource_apk", "target/" + app + ".apk");
        return properties;
    }
}
