/*
 * Opens MainActivity with the bundled index_config.json and no stored sign-in. It then checks the
 * tab bar and what tapping the second tab shows.
 */
package com.taltevo.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsVisibleTabsAndATappedTabsFragment() {
        // setup runs the activity lifecycle until it is visible, so onCreate has already built the
        // tabs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabBar = activity.findViewById(R.id.tab_bar);
        // Nobody is signed in, so the workbench tab is left out.
        assertEquals(3, tabBar.getChildCount());
        assertEquals("Community", ((TextView) tabBar.getChildAt(0)).getText().toString());

        tabBar.getChildAt(1).performClick();
        // The click commits the replace later; this runs it before the fragment is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        // The tag is the fragment's class name; displayName and layoutId come from the second
        // visible config entry.
        assertEquals(OpaqueNavigatorLaunchpadFragment.class.getName(), shown.getTag());
        assertEquals("Services", shown.getArguments().getString("displayName"));
        assertEquals(3L, shown.getArguments().getLong("layoutId"));
        assertTrue(tabBar.getChildAt(1).isSelected());
    }
}
