/*
 * Shares one Gson instance for all JSON-to-object mapping in the app.
 */
package com.taltevo.android.volley.vendor.tools;

import com.google.gson.Gson;

public class GsonHelper {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
