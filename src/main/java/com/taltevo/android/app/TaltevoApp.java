/*
 * Core module that keeps the Application and its BaseConfig in static fields when onCreate runs,
 * so any code can read them later through the static getters.
 */
package com.taltevo.android.app;

import android.app.Application;
import android.content.Context;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;

/**
 * The core module: keeps the application context and the config for the rest of the app.
 */
public class TaltevoApp implements IModuleApplication {
    private static Context sContext;
    private static BaseConfig sBaseConfig;

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        sContext = application;
        sBaseConfig = baseConfig;
    }

    /**
     * Nothing is released on low memory or at termination.
     */
    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTerminate() {
    }

    /**
     * Returns null until onCreate has run, and so does getBaseConfig.
     */
    public static Context getContext() {
        return sContext;
    }

    public static BaseConfig getBaseConfig() {
        return sBaseConfig;
    }
}
