/*
 * Empty Fragment subclass with no members beyond the androidx Fragment base.
 */
package com.taltevo.android.router;

import androidx.fragment.app.Fragment;

public class RouterErrorFragment extends Fragment {
}
