/*
 * Prints each tab of MainActivity and the fragment it opens. First it stores a signed-in user
 * whose one address supports the workbench, so the workbench tab is listed too.
 */
package com.taltevo.android.vendor.main;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.vendor.main.combo.ContainerComboTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's command runs it to start the app, open MainActivity and tap each tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTry {
    @Test
    public void tapEachTab() {
        ContainerComboTest.signIn("[{\"valid\": true, \"supportWorkBench\": true}]", null);
        System.out.println("Signed in, with one address that supports the workbench.");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabBar = activity.findViewById(R.id.tab_bar);
        // Each click is flushed before tab_content is read, so the printed fragment is the one
        // just selected.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).performClick();
            activity.getSupportFragmentManager().executePendingTransactions();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.tab_content);
            // Nothing is asserted; each line shows the label, the fragment class and its arguments
            // Bundle.
            System.out.println(((TextView) tabBar.getChildAt(i)).getText() + " -> "
                    + shown.getClass().getSimpleName() + " " + shown.getArguments());
        }
    }
}
