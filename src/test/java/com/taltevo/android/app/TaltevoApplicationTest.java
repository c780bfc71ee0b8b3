/*
 * Robolectric tests of application startup and of how callbacks are passed on. Robolectric creates
 * the application before each test, so startup has already run when a test begins. The first test
 * checks what reached the core module. The second swaps in a recording module, then checks that
 * callbacks are passed on in the main process and that nothing is passed on in another process.
 */
package com.taltevo.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaltevoApplicationTest {
    @Test
    public void startHandsConfigAndContextToTheCoreModule() {
        assertSame(RuntimeEnvironment.getApplication(), TaltevoApp.getContext());
        assertEquals(BuildConfig.APPLICATION_ID, TaltevoApp.getBaseConfig().getApplicationId());
        assertEquals(Integer.valueOf(1), TaltevoApp.getBaseConfig().getNamespace());
        // Expects startup to have logged a timing line for the core module.
        assertTrue(TaltevoApplication.LogStr.contains("\nTaltevoApp spend:"));
    }

    @Test
    public void onlyTheMainProcessPassesCallbacksToModules() {
        List<String> calls = new ArrayList<>();
        TaltevoApplication app = (TaltevoApplication) RuntimeEnvironment.getApplication();
        // Set after startup, so the recording module never sees the first start's onCreate.
        ReflectionHelpers.setField(app, "mModuleApplications", Arrays.<IModuleApplication>asList(new IModuleApplication() {
            public void onCreate(Application application, BaseConfig baseConfig) { calls.add("onCreate"); }
            public void onLowMemory() { calls.add("onLowMemory"); }
            public void onTerminate() { calls.add("onTerminate"); }
        }));
        app.onLowMemory();
        app.onTerminate();
        assertEquals(Arrays.asList("onLowMemory", "onTerminate"), calls);

        calls.clear();
        // Lists one running process with this pid but a ":push" name suffix, so the current
        // process no longer looks like the main one.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":push", android.os.Process.myPid(), null)));
        app.onCreate();
        app.onLowMemory();
        app.onTerminate();
        // After a start in that process, no callback reaches the module.
        assertEquals(Collections.emptyList(), calls);
    }
}
