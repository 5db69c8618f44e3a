/*
 * Shows KNX energy readings for one group of devices, with a selectable list of groups and a
 * ViewPager holding one EnergyDisplayFragment per EnergyBean in the chosen group. Beans from
 * KnxManager.getEnergyBeans are grouped by the integer before the first dot of their uid. initView
 * reads "selectUid" and "selectUidPosition" from the intent and builds the option list and pages
 * with initEnergyData. initData then marks the selected option and attaches the pages, dot
 * indicator and title. Clicking an option rebuilds only that group's pages through
 * refreshEnergyData and installs a new pager adapter. The title follows the page through
 * energyBeanList, which must stay index-parallel to fragmentList.
 */
package com.rensanex.kc1957.view.activity.knx;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.BaseDBRVAdapter;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.adapter.ViewPagerStateAdapter;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.EnergyRecordBean;
import com.rensanex.kc1957.bean.SettingOptions;
import com.rensanex.kc1957.database.record.EnergyRecordManager;
import com.rensanex.kc1957.databinding.ActivityEnergyDetailBinding;
import com.rensanex.kc1957.databinding.ItemEnergyDetailBinding;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment;
import com.rensanex.kc1957.viewutils.ScaleCircleNavigator;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.EnergyBean;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class EnergyDetailActivity extends BaseNoModelActivity<ActivityEnergyDetailBinding> {

    private final String TAG = EnergyDetailActivity.class.getSimpleName();

    /**
     * One entry per uid group, in ascending uid order. The adapter holds this same list instance,
     * so it is cleared and refilled rather than replaced.
     */
    private List<SettingOptions> settingOptionsList = new ArrayList<>();
    private EnergyDetailAdapter adapter;

    /**
     * Index in settingOptionsList of the currently selected option; the click handler uses it to
     * deselect the old row.
     */
    private int itemPosition = 0;
    private ViewPagerStateAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    private Fragment fragment;
    private int selectUid;
    /**
     * Page within the selected group shown first; used only by initData.
     */
    private int selectUidPosition;

    /**
     * Beans of the selected group in page order; index j here is the bean shown by fragmentList
     * page j, and the page listener reads titles from it.
     */
    private List<EnergyBean> energyBeanList;

    @Override
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().addWebView(dataBinding.llBack);
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_energy_detail;
    }

    @Override
    protected void initView() {
        // Only logs every stored energy record; the list is not used further.
        List<EnergyRecordBean> list = EnergyRecordManager.getInstance().getAllList();
        for (EnergyRecordBean bean : list) {
            LogUtil.i(TAG, "getAllList: initChartData --bean-- " + bean.toString());
        }

        selectUid = getIntent().getIntExtra("selectUid", 0);
        // Both extras default to 0 when absent.
        selectUidPosition = getIntent().getIntExtra("selectUidPosition", 0);
        //先获取到适配器 中的值
        initEnergyData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerViewSettingOptions = dataBinding.recyclerViewSettingOptions;
        recyclerViewSettingOptions.setLayoutManager(layoutManager);
        adapter = new EnergyDetailAdapter(settingOptionsList);
        recyclerViewSettingOptions.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemClickListener<SettingOptions>() {
            @Override
            public void onItemClick(View view, SettingOptions data, int position) {
                // Clears the old selection before setting the new one so only one row is
                // highlighted.
                settingOptionsList.get(itemPosition).setSelect(false);
                settingOptionsList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                itemPosition = position;
                selectUid = data.getUid();
                refreshEnergyData();
                // refreshEnergyData assigns a new fragmentList object, so a new pager adapter must
                // be built for it.
                pagerAdapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragmentList);
                dataBinding.energyViewPager.setAdapter(pagerAdapter);

                initMagicIndicator(dataBinding.magicIndicatorEnergy, dataBinding.energyViewPager, fragmentList.size());
                // The new adapter starts on page 0, so the title comes from the group's first
                // bean.
                if (fragmentList.size() > 0) {
                    String otitle = energyBeanList.get(0).getOtitle();
                    dataBinding.tvTitle.setText(otitle);
                }

                LogUtil.i(TAG, "onItemClick: getUid" + data.getUid());
            }

            @Override
            public boolean onItemLongClick(View view, SettingOptions data, int position) {
                return false;
            }
        });
    }

    /**
     * Rebuilds the option list from all groups and the pages for the group equal to selectUid. It
     * also sets itemPosition to that group's index, or leaves it unchanged if no group matches. If
     * there are no beans, fragmentList is left null or cleared and the option list empty.
     */
    private void initEnergyData() {
        if (fragmentList != null) {
            fragmentList.clear();
        }
        if (settingOptionsList != null) {
            settingOptionsList.clear();
        }
        if (KnxManager.getEnergyBeans().size() > 0) {
            fragmentList = new ArrayList<>();
            LogUtil.e(TAG, KnxManager.getEnergyBeans().toString());
            try {
                // The map sorts uids in descending order and the loop below walks it backwards, so
                // groups come out ascending. Example: uids 3, 1, 2 are stored as 3, 2, 1 and
                // visited as 1, 2, 3. The counter i is therefore the option's index in
                // settingOptionsList.
                Map<Integer, List<EnergyBean>> mapData = new TreeMap<>(new Comparator<Integer>() {
                    @Override
                    public int compare(Integer o1, Integer o2) {
                        return o2.compareTo(o1);           //值大的在前
                    }
                });

                for (EnergyBean bean : KnxManager.getEnergyBeans()) {
                    // Example: uid "5.2" is filed under group 5. A uid whose first part is not a
                    // number throws, and the catch below leaves the lists filled only up to that
                    // bean.
                    String[] arrays = bean.getUid().split("\\.");
                    int uid = Integer.parseInt(arrays[0]);
                    if (mapData.containsKey(uid)) {
                        List<EnergyBean> list = mapData.get(uid);
                        if (list != null) {
                            list.add(bean);
                        }
                    } else {
                        List<EnergyBean> list = new ArrayList<>();
                        list.add(bean);
                        mapData.put(uid, list);
                    }

                }

                ArrayList<Map.Entry<Integer, List<EnergyBean>>> mapArrayList = new ArrayList<Map.Entry<Integer, List<EnergyBean>>>(mapData.entrySet());//转换成list
                ListIterator<Map.Entry<Integer, List<EnergyBean>>> iterator = mapArrayList.listIterator(mapArrayList.size());

                int i = 0;
                while (iterator.hasPrevious()) {
                    Map.Entry<Integer, List<EnergyBean>> mapEntry = iterator.previous();
                    System.out.println("-------EnergyFragment-----" + mapEntry.getKey() + ":" + mapEntry.getValue());
                    List<EnergyBean> itemlist = mapEntry.getValue();
                    if (itemlist != null) {
                        // A group's label is the otitle of its first bean.
                        settingOptionsList.add(new SettingOptions(mapEntry.getKey(), itemlist.get(0).getOtitle()));
                        // getKey() is unboxed here, so the uids are compared by value.
                        if (mapEntry.getKey() == selectUid) {
                            energyBeanList = new ArrayList<>();
                            itemPosition = i;
                            for (int j = 0; j < itemlist.size(); j++) {
                                energyBeanList.add(itemlist.get(j));
                                fragment = new EnergyDisplayFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("energyBean", itemlist.get(j));
                                // "position" is the bean's index within its group, which is also
                                // its page index.
                                bundle.putInt("position", j);
                                fragment.setArguments(bundle);
                                fragmentList.add(fragment);
                            }
                        }
                    }
                    i++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same grouping as initEnergyData, but it keeps only beans whose uid group equals selectUid,
     * so the map holds at most one entry. The option list and itemPosition are left untouched. If
     * no bean matches, fragmentList becomes a new empty list and energyBeanList keeps its previous
     * contents.
     */
    private void refreshEnergyData() {
        if (fragmentList != null) {
            fragmentList.clear();
        }
        if (KnxManager.getEnergyBeans().size() > 0) {
            fragmentList = new ArrayList<>();
            LogUtil.e(TAG, KnxManager.getEnergyBeans().toString());
            try {
                Map<Integer, List<EnergyBean>> mapData = new TreeMap<>(new Comparator<Integer>() {
                    @Override
                    public int compare(Integer o1, Integer o2) {
                        return o2.compareTo(o1);           //值大的在前
                    }
                });

                for (EnergyBean bean : KnxManager.getEnergyBeans()) {
                    String[] arrays = bean.getUid().split("\\.");
                    int uid = Integer.parseInt(arrays[0]);
                    if (uid == selectUid) {
                        if (mapData.containsKey(uid)) {
                            List<EnergyBean> list = mapData.get(uid);
                            if (list != null) {
                                list.add(bean);
                            }
                        } else {
                            List<EnergyBean> list = new ArrayList<>();
                            list.add(bean);
                            mapData.put(uid, list);
                        }
                    }

                }

                ArrayList<Map.Entry<Integer, List<EnergyBean>>> mapArrayList = new ArrayList<Map.Entry<Integer, List<EnergyBean>>>(mapData.entrySet());//转换成list
                ListIterator<Map.Entry<Integer, List<EnergyBean>>> iterator = mapArrayList.listIterator(mapArrayList.size());
                while (iterator.hasPrevious()) {
                    Map.Entry<Integer, List<EnergyBean>> mapEntry = iterator.previous();
                    System.out.println("-------EnergyFragment-----" + mapEntry.getKey() + ":" + mapEntry.getValue());
                    List<EnergyBean> itemlist = mapEntry.getValue();
                    if (itemlist != null && mapEntry.getKey() == selectUid) {
                        energyBeanList = new ArrayList<>();
                        for (int i = 0; i < itemlist.size(); i++) {
                            energyBeanList.add(itemlist.get(i));
                            fragment = new EnergyDisplayFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("energyBean", itemlist.get(i));
                            bundle.putInt("position", i);
                            fragment.setArguments(bundle);
                            fragmentList.add(fragment);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);

        // Requires initEnergyData to have produced at least one option; itemPosition points at the
        // selectUid group, or stays 0 if none matched.
        settingOptionsList.get(itemPosition).setSelect(true);
        adapter.notifyDataSetChanged();

        pagerAdapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragmentList);
        dataBinding.energyViewPager.setAdapter(pagerAdapter);

        initMagicIndicator(dataBinding.magicIndicatorEnergy, dataBinding.energyViewPager, fragmentList.size());
        // selectUidPosition must be a valid page index within the selected group, because the
        // title lookup below reads the same index.
        dataBinding.energyViewPager.setCurrentItem(selectUidPosition);
        String otitle = energyBeanList.get(selectUidPosition).getOtitle();
        dataBinding.tvTitle.setText(otitle);
        dataBinding.energyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step with the visible page through the index-parallel
                // energyBeanList.
                String otitle = energyBeanList.get(position).getOtitle();
                dataBinding.tvTitle.setText(otitle);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Hides the indicator when there are 0 or 1 pages. Otherwise it builds one skin-coloured dot
     * per page; tapping a dot jumps to that page, and ViewPagerHelper.bind keeps the dots in step
     * with swiping.
     */
    public void initMagicIndicator(MagicIndicator magicIndicator, final ViewPager viewPager, int circleCount) {
        if (circleCount <= 1) {
            magicIndicator.setVisibility(View.INVISIBLE);
            return;
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
        }
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(circleCount);
        scaleCircleNavigator.setNormalCircleColor(SkinManager.get().getColor(this, R.color.dot_color));
        scaleCircleNavigator.setSelectedCircleColor(SkinManager.get().getColor(this, R.color.dot_color_selected));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Only the back area is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    public static class EnergyDetailAdapter extends BaseDBRVAdapter<SettingOptions, ItemEnergyDetailBinding> {
        public EnergyDetailAdapter(List<SettingOptions> dataList) {
            // 1 is the binding variable id of the item
            super(dataList, R.layout.item_energy_detail, 1);
        }

        @Override
        protected void onBindViewHolder(SettingOptions data, ItemEnergyDetailBinding binding, int position) {
            super.onBindViewHolder(data, binding, position);
            // Mirrors SettingOptions.isSelect on the row, so flag changes made by the click
            // handler appear after notifyDataSetChanged.
            if (data.isSelect()) {
                binding.llSettingOptions.setSelected(true);
            } else {
                binding.llSettingOptions.setSelected(false);
            }
        }
    }
}
