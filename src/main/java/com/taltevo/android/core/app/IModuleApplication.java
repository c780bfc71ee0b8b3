/*
 * Lifecycle callbacks a module gets: creation with the Application and shared BaseConfig, low
 * memory, and termination.
 */
package com.taltevo.android.core.app;

import android.app.Application;

/**
 * A module's lifecycle, driven by the Application in the main process.
 */
public interface IModuleApplication {
    void onCreate(Application application, BaseConfig baseConfig);

    void onLowMemory();

    void onTerminate();
}
