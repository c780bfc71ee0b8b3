/*
 * The blank check first trims every character up to and including space.
 */
package com.taltevo.android.utils;

public class Utils {
    /** True for null, empty or blank. */
    public static boolean isNullString(String s) {
        return s == null || s.trim().isEmpty();
    }
}
