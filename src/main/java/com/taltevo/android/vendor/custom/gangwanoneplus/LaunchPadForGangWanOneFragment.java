/*
 * Empty Fragment subclass with no members beyond the androidx Fragment base.
 */
package com.taltevo.android.vendor.custom.gangwanoneplus;

import androidx.fragment.app.Fragment;

public class LaunchPadForGangWanOneFragment extends Fragment {
}
