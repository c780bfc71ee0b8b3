/*
 * Reads and writes workbench state in its own SharedPreferences file: the current workbench as a
 * JSON string, and a flag for whether it was shown.
 */
package com.taltevo.android.modual.workbench;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;

/**
 * The workbench the user manages, and whether it was shown, kept in SharedPreferences.
 */
public class WorkbenchHelper {
    public static final String NAME = "workbench";
    public static final String KEY_CURRENT = "current";
    public static final String KEY_SHOWED = "showed";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The current workbench's JSON, or null when the user manages none. */
    public static String getCurrent() {
        // Uses the static context from TaltevoApp, so TaltevoApp.onCreate must have run first.
        return preferences(TaltevoApp.getContext()).getString(KEY_CURRENT, null);
    }

    public static void saveWorkbenchShowed(Context context, boolean showed) {
        // apply saves in the background, but reads in this process see the new value at once.
        preferences(context).edit().putBoolean(KEY_SHOWED, showed).apply();
    }
}
