/*
 * Builds the main screen's tabs from the bundled index_config.json array. Each element gives a
 * label and a container object, which are handed to a ContainerCombo. Only combos that report
 * themselves visible get a tab, and the first tab is selected once loading ends.
 */
package com.taltevo.android.vendor.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.vendor.main.combo.ContainerCombo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a tab per visible combo of assets/index_config.json, showing the selected
 * tab's fragment.
 */
public class MainActivity extends FragmentActivity {
    private final List<ContainerCombo> mCombos = new ArrayList<>();
    private LinearLayout mTabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabBar = findViewById(R.id.tab_bar);
        try {
            String json = new String(getAssets().open("index_config.json").readAllBytes(), StandardCharsets.UTF_8);
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                ContainerCombo combo = new ContainerCombo();
                combo.name = element.getAsJsonObject().get("name").getAsString();
                // The container object goes back to JSON text, the form setData takes.
                combo.setData(element.getAsJsonObject().get("container").toString());
                if (combo.isVisible()) {
                    addTab(combo);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A config that is empty or all hidden leaves the bar empty and shows no fragment.
        if (!mCombos.isEmpty()) {
            selectTab(0);
        }
    }

    private void addTab(ContainerCombo combo) {
        int index = mCombos.size();
        mCombos.add(combo);
        TextView tab = new TextView(this);
        tab.setText(combo.name);
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, combo.getDefaultSelectorResId(), 0, 0);
        // Tabs are only ever appended, to mCombos and to the bar together, so this index matches
        // both the list position and the view position.
        tab.setOnClickListener(v -> selectTab(index));
        // Zero width with weight one gives every tab an equal share of the bar's width.
        mTabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private void selectTab(int index) {
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            // Marks only the chosen tab as selected, so its selector drawable shows the selected
            // state while the others show the normal one.
            mTabBar.getChildAt(i).setSelected(i == index);
        }
        ContainerCombo combo = mCombos.get(index);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tab_content, combo.getFragment(), combo.getFragmentClassName())
                .commit();
    }
}
