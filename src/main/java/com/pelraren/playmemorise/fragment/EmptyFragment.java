/*
 * Fragment that shows a text message passed as an argument. newInstance stores the text under the
 * "desc" key, and initView reads it back into the layout's text view.
 */
package com.pelraren.playmemorise.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelraren.playmemorise.databinding.FragmentEmptyBinding;
import com.dalbelia.basemodule.BaseViewBindingFragment;

public class EmptyFragment extends BaseViewBindingFragment<FragmentEmptyBinding> {

    public static EmptyFragment newInstance(String desc) {
        Bundle bundle = new Bundle();
        bundle.putString("desc", desc);
        EmptyFragment fragment = new EmptyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        if (getArguments() != null) {
            final String desc = getArguments().getString("desc");
            // A null or empty desc leaves whatever text the layout already defines.
            if (!TextUtils.isEmpty(desc)) {
                binding.textView.setText(desc);
            }
        }
    }

    @Override
    public void initData() {

    }
}
