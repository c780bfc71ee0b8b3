/*
 * Robolectric tests of how a ContainerCombo turns container JSON into a fragment, its arguments, a
 * selector drawable and a visibility decision. Each combo is built from JSON with layoutId 7 and
 * layoutName n, under the tab name Tab, so every expected argument is fixed. Visibility tests
 * write the sign-in flag, cached addresses and current workbench straight into SharedPreferences
 * through signIn. Config tests change the shared BaseConfig that TaltevoApp holds.
 */
package com.taltevo.android.vendor.main.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.RouterErrorFragment;
import com.taltevo.android.vendor.custom.gangwanoneplus.LaunchPadForGangWanOneFragment;
import com.taltevo.android.vendor.main.fragment.container.CustomCommunityLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueToolbarAnimationLaunchpadFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ContainerComboTest {
    private static ContainerCombo combo(String json) {
        ContainerCombo combo = new ContainerCombo();
        combo.name = "Tab";
        combo.setData(json);
        return combo;
    }

    private static ContainerCombo combo(int layoutType) {
        // The code is pasted in unquoted, so any int, such as 99, becomes a numeric layoutType.
        return combo("{\"layoutId\": 7, \"layoutName\": \"n\", \"layoutType\": " + layoutType + "}");
    }

    /**
     * Checks one code end to end: fragment class, tag, five arguments and selector. For example,
     * code 5 must give OpaqueNavigatorLaunchpadFragment, launchpadType 2 and the custom launchpad
     * selector.
     */
    private static void assertOpens(int layoutType, Class<?> fragment, int launchpadType, int selector) {
        ContainerCombo combo = combo(layoutType);
        Fragment instance = combo.getFragment();
        assertEquals(fragment, instance.getClass());
        assertEquals(fragment.getName(), combo.getFragmentClassName());
        Bundle args = instance.getArguments();
        assertEquals(7L, args.getLong("layoutId"));
        assertEquals("n", args.getString("layoutName"));
        assertTrue(args.getBoolean("key_index"));
        assertEquals("Tab", args.getString("displayName"));
        assertEquals(launchpadType, args.getInt("launchpadType"));
        assertEquals(selector, combo.getDefaultSelectorResId());
    }

    @Test
    public void eachLayoutTypeOpensItsFragmentWithArgumentsAndSelector() {
        // Codes 2 and 3 share a fragment and launchpadType 1; codes 4 to 7 share launchpadType 2
        // and one selector; only code 1 uses launchpadType 0.
        assertOpens(1, WorkbenchFragment.class, 0, R.drawable.selector_combo_workbench);
        assertOpens(2, CustomCommunityLaunchpadFragment.class, 1, R.drawable.selector_combo_community_launchpad);
        assertOpens(3, CustomCommunityLaunchpadFragment.class, 1, R.drawable.selector_combo_community_launchpad);
        assertOpens(4, LucencyNavigatorLaunchpadFragment.class, 2, R.drawable.selector_combo_custom_launchpad);
        assertOpens(5, OpaqueNavigatorLaunchpadFragment.class, 2, R.drawable.selector_combo_custom_launchpad);
        assertOpens(6, AssociationIndexFragment.class, 2, R.drawable.selector_combo_custom_launchpad);
        assertOpens(7, OpaqueToolbarAnimationLaunchpadFragment.class, 2, R.drawable.selector_combo_custom_launchpad);
    }

    @Test
    public void unknownCodeAndBlankJsonFallBackToRouterError() {
        // Code 99 matches no LayoutType, and a blank string holds no container, yet both stay
        // visible with the error fragment and the default selector.
        for (ContainerCombo combo : new ContainerCombo[]{combo(99), combo(" ")}) {
            assertEquals(RouterErrorFragment.class, combo.getFragment().getClass());
            assertEquals(RouterErrorFragment.class.getName(), combo.getFragmentClassName());
            assertEquals(R.drawable.selector_combo_default, combo.getDefaultSelectorResId());
            assertTrue(combo.isVisible());
        }
    }

    @Test
    public void namespace999922OpensItsOwnNavStaticScreen() {
        Integer namespace = TaltevoApp.getBaseConfig().getNamespace();
        // Set by reflection because BaseConfig has no namespace setter; the finally block puts the
        // old value back so later tests see the original namespace.
        ReflectionHelpers.setField(TaltevoApp.getBaseConfig(), "namespace", 999922);
        try {
            // With that namespace, code 5 opens LaunchPadForGangWanOneFragment instead of
            // OpaqueNavigatorLaunchpadFragment.
            assertEquals(LaunchPadForGangWanOneFragment.class, combo(5).getFragment().getClass());
        } finally {
            ReflectionHelpers.setField(TaltevoApp.getBaseConfig(), "namespace", namespace);
        }
    }

    /** Puts the user's state into the store, as the app finds it after a sign-in. */
    public static void signIn(String addresses, String currentWorkbench) {
        // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the values are stored before
        // the next read.
        Context context = TaltevoApp.getContext();
        context.getSharedPreferences(LocalPreferences.NAME, 0).edit().putBoolean(LocalPreferences.KEY_LOGGED_IN, true).commit();
        // A null value removes the key, so signIn(null, ...) clears the cached addresses.
        context.getSharedPreferences(AddressCache.NAME, 0).edit().putString(AddressCache.KEY_ADDRESSES, addresses).commit();
        context.getSharedPreferences(WorkbenchHelper.NAME, 0).edit().putString(WorkbenchHelper.KEY_CURRENT, currentWorkbench).commit();
    }

    @Test
    public void workbenchShowsToASignedInUserWithAWorkbenchAddressOrACurrentWorkbench() {
        // With fresh preferences nobody is signed in, so the workbench tab is hidden.
        assertFalse(combo(1).isVisible());
        // Neither address has both flags set, so the count is 0 and the tab stays hidden.
        signIn("[{\"valid\": true, \"supportWorkBench\": false}, {\"valid\": false, \"supportWorkBench\": true}]", null);
        assertFalse(combo(1).isVisible());
        signIn("[{\"valid\": true, \"supportWorkBench\": true}]", null);
        assertTrue(combo(1).isVisible());
        assertTrue(TaltevoApp.getContext().getSharedPreferences(WorkbenchHelper.NAME, 0).getBoolean(WorkbenchHelper.KEY_SHOWED, false));
        // With no addresses, a current workbench is enough on its own.
        signIn(null, "{\"id\": 3}");
        assertTrue(combo(1).isVisible());
    }

    @Test
    public void runchuangShowsOnlyTheWorkbench() {
        // For this application ID, only the workbench is expected to be visible; the community
        // combo and the blank-data combo are hidden.
        TaltevoApp.getBaseConfig().setApplicationId("com.taltevo.android.runchuang");
        signIn(null, "{\"id\": 3}");
        assertTrue(combo(1).isVisible());
        assertFalse(combo(2).isVisible());
        assertFalse(combo(" ").isVisible());
    }
}
