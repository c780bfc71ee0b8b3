/*
 * Empty Fragment subclass with no members beyond the androidx Fragment base.
 */
package com.taltevo.android.vendor.main.fragment.container;

import androidx.fragment.app.Fragment;

public class OpaqueToolbarAnimationLaunchpadFragment extends Fragment {
}
