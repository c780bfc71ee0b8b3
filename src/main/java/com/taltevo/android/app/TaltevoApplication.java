/*
 * Application entry point that sets up feature modules only in the app's main process. It builds
 * the shared BaseConfig from the generated build constants and passes it to each registered
 * module's onCreate in list order, timing every call. The process check made in onCreate is stored
 * and gates the low-memory and terminate callbacks, so modules are notified only in the process
 * where they were set up.
 */
package com.taltevo.android.app;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.core.app.ModuleManager;

import java.util.List;

public class TaltevoApplication extends MultiDexApplication {
    /**
     * Fetched once at construction, before onCreate runs, so every lifecycle callback walks the
     * same list.
     */
    private List<IModuleApplication> mModuleApplications = ModuleManager.getModuleApplications();
    private boolean isMainProcess = false;
    /**
     * Static and public, so the whole process shares it; it is appended to and never cleared.
     */
    public static String LogStr = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes return before any module setup, and the stored flag lets later
        // callbacks skip module forwarding too.
        isMainProcess = isMainProcess();
        if (!isMainProcess) {
            return;
        }

        BaseConfig jsonBaseConfig = BaseConfig.getInstance(getApplicationContext())
                .setApplicationId(BuildConfig.APPLICATION_ID)
                .setBuildType(BuildConfig.BUILD_TYPE)
                .setDebug(BuildConfig.DEBUG)
                .setVersionCode(BuildConfig.VERSION_CODE)
                .setVersionName(BuildConfig.VERSION_NAME)
                .setGitRevision(BuildConfig.GIT_REVISION);

        for (IModuleApplication moduleApplication : mModuleApplications) {
            long startTime = System.currentTimeMillis();
            moduleApplication.onCreate(this, jsonBaseConfig);
            long finishTime = System.currentTimeMillis();
            // Example: a module whose onCreate took 12 ms adds a new line "<SimpleName>
            // spend:12ms".
            LogStr += "\n" + moduleApplication.getClass().getSimpleName() + " spend:" + (finishTime - startTime) + "ms";
        }
        Log.d(TaltevoApplication.class.getSimpleName(), LogStr);
    }

    @Override
    public void onLowMemory() {
        // Modules hear the event before the framework's own handling in super.
        if (isMainProcess) {
            for (IModuleApplication moduleApplication : mModuleApplications) {
                moduleApplication.onLowMemory();
            }
        }
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        if (isMainProcess) {
            for (IModuleApplication moduleApplication : mModuleApplications) {
                moduleApplication.onTerminate();
            }
        }
        super.onTerminate();
    }

    /**
     * True only when this pid is listed with a process name equal to the package name; a null
     * ActivityManager or process list gives false, so setup is skipped.
     */
    private boolean isMainProcess() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
            if (processInfoList != null) {
                String mainProcessName = getPackageName();
                int myPid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                    if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
