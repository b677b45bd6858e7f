/*
 * Tests how TTAdManagerHolder starts the SDK and keeps a saved set of installed package names,
 * stored in the AlreadyInstallApp preferences, to hand to the SDK's MyOffer exclusion list.
 */
package com.Ad.config;

import static com.Received.sdk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Registers a package with Robolectric's package manager so that lookups find it installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private Set<String> saved() {
        // The saved set, or null when nothing has ever been saved.
        return activity.getSharedPreferences("AlreadyInstallApp", Context.MODE_PRIVATE).getStringSet("AppSet", null);
    }

    @Test
    public void initStartsSdkAndHandsItNamesSavedBefore() {
        TTAdManagerHolder.Init(activity, activity);
        assertEquals(List.of("init YOUR_TOPON_APP_ID YOUR_TOPON_APP_KEY"), sdk());

        install("a.b");
        TTAdManagerHolder.checkAlreadyInstallApp("a.b");
        ShadowLog.clear();
        TTAdManagerHolder.Init(activity, activity);
        // Names saved by an earlier run are handed to the SDK right after its init.
        assertEquals(List.of("init YOUR_TOPON_APP_ID YOUR_TOPON_APP_KEY", "exclude MyOffer [a.b]"), sdk());
    }

    @Test
    public void installedAppsGoToExcludeListAndAreSaved() {
        install("a.b");
        install("c.d");
        TTAdManagerHolder.Init(activity, activity);
        // Names arrive comma-separated; each installed one is excluded and saved.
        TTAdManagerHolder.checkAlreadyInstallApp("a.b,c.d");
        assertEquals("exclude MyOffer [a.b, c.d]", sdk().get(1));
        assertEquals(Set.of("a.b", "c.d"), saved());
    }

    @Test
    public void unknownEmptyAndSavedNamesAreSkipped() {
        install("a.b");
        TTAdManagerHolder.Init(activity, activity);
        // x.y is not installed and the empty name between the commas is skipped, so only a.b is
        // passed on.
        TTAdManagerHolder.checkAlreadyInstallApp("x.y,,a.b");
        assertEquals("exclude MyOffer [a.b]", sdk().get(1));

        ShadowLog.clear();
        TTAdManagerHolder.checkAlreadyInstallApp("a.b,x.y");
        // a.b is already saved and x.y is not installed, so the SDK gets no exclude call and the
        // saved set stays as it was.
        assertTrue(sdk().isEmpty());
        assertEquals(Set.of("a.b"), saved());
    }

    @Test
    public void activityBroughtToFrontIsFinishedAndSdkNotStarted() {
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Activity front = Robolectric.buildActivity(Activity.class, intent).setup().get();
        TTAdManagerHolder.Init(front, front);
        assertTrue(front.isFinishing());
        assertTrue(sdk().isEmpty());
    }
}
