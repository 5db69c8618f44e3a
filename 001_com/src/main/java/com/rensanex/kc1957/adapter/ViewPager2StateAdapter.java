/*
 * Feeds a ViewPager2 from a list of fragments held by reference. Passing the host fragment ties
 * the pages to its child fragment manager and its lifecycle.
 */
package com.rensanex.kc1957.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a list of child fragments of the given host fragment.
 */
public class ViewPager2StateAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public ViewPager2StateAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the instance already in the list rather than building a new one on each call.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
