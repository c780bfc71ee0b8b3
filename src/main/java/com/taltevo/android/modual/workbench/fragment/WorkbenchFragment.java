/*
 * Empty Fragment subclass; all its behavior comes from the androidx Fragment base.
 */
package com.taltevo.android.modual.workbench.fragment;

import androidx.fragment.app.Fragment;

public class WorkbenchFragment extends Fragment {
}
