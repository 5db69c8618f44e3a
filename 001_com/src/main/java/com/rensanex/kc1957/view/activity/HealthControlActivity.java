/*
 * Builds the health control screen: it sets the title and fills a FixedViewPager, through
 * ViewPagerAdapter, with four HealthControlFragment pages created with indexes 0 to 3 in that
 * order. The page-change listener is registered, but all three of its callbacks are empty.
 */
package com.rensanex.kc1957.view.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ViewPagerAdapter;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.databinding.ActivityHealthControlBinding;
import com.rensanex.kc1957.view.fragment.health.HealthControlFragment;
import com.rensanex.kc1957.viewutils.FixedViewPager;

import java.util.ArrayList;
import java.util.List;

public class HealthControlActivity extends BaseNoModelActivity<ActivityHealthControlBinding> {

    @Override
    protected int onCreate() {
        return R.layout.activity_health_control;
    }

    @Override
    protected void initData() {
        // Binds this activity as the layout's model variable so layout expressions can reach it.
        dataBinding.setModel(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.health_control));

        FixedViewPager fixedViewPager = dataBinding.viewPager;
        List<Fragment> fragmentList = new ArrayList<>();
        // The index passed to each fragment equals its page position in the pager.
        fragmentList.add(new HealthControlFragment(0));
        fragmentList.add(new HealthControlFragment(1));
        fragmentList.add(new HealthControlFragment(2));
        fragmentList.add(new HealthControlFragment(3));

        fixedViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        fixedViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

}
