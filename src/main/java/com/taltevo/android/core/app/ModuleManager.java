/*
 * Builds a new fixed-size list on every call, with a fresh TaltevoApp as its only module.
 */
package com.taltevo.android.core.app;

import com.taltevo.android.app.TaltevoApp;

import java.util.Arrays;
import java.util.List;

/**
 * The app's modules, in start order.
 */
public class ModuleManager {
    public static List<IModuleApplication> getModuleApplications() {
        return Arrays.<IModuleApplication>asList(new TaltevoApp());
    }
}
