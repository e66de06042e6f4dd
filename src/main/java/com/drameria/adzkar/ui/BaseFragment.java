package com.drameria.adzkar.ui;

import android.support.v4.app.Fragment;

/**
 * Base of the pages that Home shows in its container.
 */
public class BaseFragment extends Fragment {
}
