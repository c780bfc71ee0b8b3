/*
 * Holds the app's four custom permission strings as constants, so code can refer to them by name.
 */
package com.taltevo.android.app;

/**
 * Custom permission names, each built from the application id com.taltevo.android.zhifuhui.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Unlike the other three, this name puts the application id at its end, after a prefix.
         */
        public static final String zhifuhui = "getui.permission.GetuiService.com.taltevo.android.zhifuhui";
        public static final String C2D_MESSAGE = "com.taltevo.android.zhifuhui.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.taltevo.android.zhifuhui.permission.MIPUSH_RECEIVE";
        public static final String MESSAGE = "com.taltevo.android.zhifuhui.push.permission.MESSAGE";
    }
}
