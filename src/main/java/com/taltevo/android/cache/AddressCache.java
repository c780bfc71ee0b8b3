/*
 * Counts the user's cached addresses that are both valid and support the workbench. It reads the
 * JSON array stored under one SharedPreferences key and maps each element with Gson onto a class
 * holding two flags.
 */
package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * The user's addresses, cached in SharedPreferences as a JSON array.
 */
public class AddressCache {
    public static final String NAME = "address_cache";
    public static final String KEY_ADDRESSES = "addresses";

    private static class Address {
        boolean valid;
        boolean supportWorkBench;
    }

    public static int getSupportWorkBenchValidAddressCount(Context context) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY_ADDRESSES, null);
        int count = 0;
        // A missing or blank value counts as zero addresses and never reaches Gson.
        if (!Utils.isNullString(json)) {
            for (Address address : GsonHelper.fromJson(json, Address[].class)) {
                if (address.valid && address.supportWorkBench) {
                    count++;
                }
            }
        }
        return count;
    }
}
