package com.belbeto.videolibray.fragment;

import androidx.fragment.app.Fragment;

/**
 * Build placeholder: stands in for com.belbeto.videolibray.fragment.HomeCourseFragment until its part compiles; deleted then.
 */
public class HomeCourseFragment extends Fragment {
}
