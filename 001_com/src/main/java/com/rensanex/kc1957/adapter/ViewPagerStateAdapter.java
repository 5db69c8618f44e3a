package com.rensanex.kc1957.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages a list of fragments, destroying pages that leave the pager's range. Callers build a new
 * adapter when the list changes.
 */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public ViewPagerStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
