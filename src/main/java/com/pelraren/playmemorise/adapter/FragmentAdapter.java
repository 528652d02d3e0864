/*
 * Serves a caller-supplied list of fragments to a ViewPager2, one page per entry. A null list
 * shows no pages.
 */
package com.pelraren.playmemorise.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * @describe ViewPager2 的 Fragment 适配器
 */
public class FragmentAdapter extends FragmentStateAdapter {
    private final List<? extends Fragment> data;

    public FragmentAdapter(@NonNull FragmentActivity fa, List<? extends Fragment> data) {
        super(fa);
        this.data = data;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already in the list at that index rather than building a new one.
        return data.get(position);
    }

    public List<? extends Fragment> getData() {
        return data;
    }

}
