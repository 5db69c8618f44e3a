/*
 * Relays each ViewPager2 page callback unchanged to the indicator, so the indicator follows
 * swipes, selections and scroll states.
 */
package com.rensanex.kc1957.utils.viewpager;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds a MagicIndicator to a ViewPager2, as MagicIndicator's own ViewPagerHelper does for the
 * old ViewPager.
 */
public class ViewPagerHelper {

    /**
     * The callback holds the indicator for as long as the pager keeps the callback registered.
     */
    public static void bindViewPager2(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Marks the pager's current page on the indicator at once, so the indicator is right
        // before the first page callback arrives.
        magicIndicator.onPageSelected(viewPager2.getCurrentItem());
    }
}
