/*
 * Hosts the visual intercom screen: a view pager of fragments with two dot indicators, the first
 * highlighted for position 0 and the second for any other position. The shared web view is
 * attached to the layout on each resume.
 */
package com.rensanex.kc1957.view.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ViewPagerAdapter;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.databinding.ActivityVisualIntercomBinding;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.fragment.visualintercom.VisualIntercom1Fragment;
import com.rensanex.kc1957.viewutils.FixedViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 可视对讲功能
 */
public class VisualIntercomActivity extends BaseNoModelActivity<ActivityVisualIntercomBinding> {
    private static final String TAG = "VisualIntercomActivity";

    @Override
    protected int onCreate() {
        return R.layout.activity_visual_intercom;
    }

    @Override
    protected void initView() {
        // The title is the intelligent-security string resource.
        setTitle(getString(R.string.intelligent_security));

        FixedViewPager viewPager = dataBinding.viewPager;
        List<Fragment> lists = new ArrayList<>();
        // The list holds a single fragment, so the pager starts at position 0.
        lists.add(new VisualIntercom1Fragment());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), lists);
        viewPager.setAdapter(adapter);

        // Only page selection is handled; the scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.d(TAG, "onPageSelected: " + position);
                // Position 0 highlights the first dot, and any other position highlights the
                // second.
                if (position == 0) {
                    dataBinding.ivRound1.setBackgroundResource(R.drawable.icon_visual_point_s);
                    dataBinding.ivRound2.setBackgroundResource(R.drawable.icon_visual_point_n);
                } else {
                    dataBinding.ivRound1.setBackgroundResource(R.drawable.icon_visual_point_n);
                    dataBinding.ivRound2.setBackgroundResource(R.drawable.icon_visual_point_s);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // Binds this activity as the layout's model.
        dataBinding.setModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web view is re-attached on every resume, not just once.
        GlobalWebUtils.getInstance().addWebView(dataBinding.rlIntercom);
    }
}
