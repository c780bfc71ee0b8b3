/*
 * Reports whether the user is signed in by reading one boolean flag from a private
 * SharedPreferences file.
 */
package com.taltevo.android.preferences;

import android.content.Context;

/**
 * The signed-in user's flags, kept in SharedPreferences.
 */
public class LocalPreferences {
    public static final String NAME = "local_preferences";
    public static final String KEY_LOGGED_IN = "logged_in";

    public static boolean isLoggedIn(Context context) {
        // False when the flag was never written.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(KEY_LOGGED_IN, false);
    }
}
