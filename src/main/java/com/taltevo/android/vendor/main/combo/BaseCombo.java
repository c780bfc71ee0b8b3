/*
 * Base for tab descriptions. It defaults to always visible, an empty argument Bundle and the
 * default selector drawable, and leaves only the fragment to subclasses.
 */
package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * One tab: its display name, its data and the fragment it opens.
 */
public abstract class BaseCombo {
    public String name;
    protected String mData;

    public void setData(String json) {
        mData = json;
    }

    public boolean isVisible() {
        return true;
    }

    public abstract Fragment getFragment();

    /**
     * Calls getFragment again only to read its class, so the tag matches the class of the fragment
     * that getFragment returns.
     */
    public String getFragmentClassName() {
        return getFragment().getClass().getName();
    }

    public Bundle getArguments() {
        return new Bundle();
    }

    public int getDefaultSelectorResId() {
        return R.drawable.selector_combo_default;
    }
}
