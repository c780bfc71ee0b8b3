/*
 * Holds one process-wide config that Gson builds lazily from the bundled base_config.json asset.
 * Gson fills every field the JSON names, so the asset supplies namespace and any other key it
 * holds. Each chained setter overwrites its field and returns this. Every later call returns the
 * same instance, so a change by one caller is seen by all holders.
 */
package com.taltevo.android.core.app;

import android.content.Context;

import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The app's one config: the namespace comes from the shipped assets/base_config.json, the build
 * values from the Application's setters.
 */
public class BaseConfig {
    private static BaseConfig sInstance;

    /**
     * Boxed, so it stays null when the asset has no namespace key.
     */
    private Integer namespace;
    private String applicationId;
    private String buildType;
    private boolean debug;
    private int versionCode;
    private String versionName;
    private String gitRevision;

    /**
     * Synchronized so two first callers cannot each parse the asset; a missing or unreadable asset
     * fails at once as IllegalStateException.
     */
    public static synchronized BaseConfig getInstance(Context context) {
        if (sInstance == null) {
            try {
                sInstance = GsonHelper.fromJson(new String(context.getAssets().open("base_config.json").readAllBytes(),
                        StandardCharsets.UTF_8), BaseConfig.class);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sInstance;
    }

    public BaseConfig setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public BaseConfig setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    public BaseConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public BaseConfig setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public BaseConfig setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public BaseConfig setGitRevision(String gitRevision) {
        this.gitRevision = gitRevision;
        return this;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public Integer getNamespace() {
        return namespace;
    }
}
