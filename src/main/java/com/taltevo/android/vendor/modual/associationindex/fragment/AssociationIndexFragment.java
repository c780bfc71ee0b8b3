/*
 * Empty Fragment subclass with no members beyond the androidx Fragment base.
 */
package com.taltevo.android.vendor.modual.associationindex.fragment;

import androidx.fragment.app.Fragment;

public class AssociationIndexFragment extends Fragment {
}
