/*
 * Feeds a ViewPager2 from a fixed list of fragment instances supplied by the caller. Both the page
 * count and each page come straight from that list.
 */
package com.belbeto.videolibray.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {

    /**
     * The caller keeps ownership of this list, and its order sets the page order.
     */
    private final List<? extends Fragment> data;

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<? extends Fragment> data) {
        super(fragmentActivity);
        this.data = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance as it is and creates no new fragment. Each position
        // therefore needs its own fragment in the list.
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages.
        return data == null ? 0 : data.size();
    }

    public List<? extends Fragment> getData() {
        return data;
    }
}
