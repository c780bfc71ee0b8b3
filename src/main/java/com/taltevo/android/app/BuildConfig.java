package com.taltevo.android.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.taltevo.android.zhifuhui";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "flavorZhiFuHui";
    public static final int VERSION_CODE = 2020071313;
    public static final String VERSION_NAME = "7.6.0";
    public static final String GIT_REVISION = "f37e71adb772b30d344dc265093e29e4293b3407";
}
