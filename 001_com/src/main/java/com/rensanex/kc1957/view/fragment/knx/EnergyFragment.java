/*
 * Shows one group of KNX energy readings as a grid of circular gauges and keeps them current. The
 * group arrives as a parcelable list in the fragment arguments. initEnergy turns it into
 * EnergyListBean rows, fills each row's gauge ceiling from stored monthly maxima, and binds the
 * rows to a fresh adapter. EventBus events on the main thread either rebuild the rows from
 * KnxManager's latest beans for the same uid group, or redraw them after a theme change. Tapping a
 * gauge opens EnergyDetailActivity with the group's uid and the tapped position.
 */
package com.rensanex.kc1957.view.fragment.knx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.logger.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.general.toolutil.TimeUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EnergyListBean;
import com.rensanex.kc1957.bean.EnergyRecordBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.database.record.EnergyRecordManager;
import com.rensanex.kc1957.databinding.FragmentEnergyBinding;
import com.rensanex.kc1957.view.activity.knx.EnergyDetailActivity;
import com.rensanex.kc1957.viewutils.RoundView;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.EnergyBean;
import com.wind.me.xskinloader.SkinManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnergyFragment extends BaseNoModelFragment<FragmentEnergyBinding> {
    private static final String TAG = "`EnergyFragment`";
    private EnergyListAdapter adapter;
    /**
     * The group passed in the arguments. It is never reassigned, so its first element's uid keeps
     * deciding which group refreshEnergyData reloads and which uid a tap sends.
     */
    private List<EnergyBean> energyBeanList;
    /**
     * Rows bound to the adapter. initEnergy replaces this list with a new one on every call.
     */
    private List<EnergyListBean> listBeans = new ArrayList<>();
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH");


    @Override
    protected void initView() {
        // initView can run again on the same instance, and EventBus throws if an already
        // registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle arg = getArguments();
        if (arg != null) {
            try {
                // Any exception while reading the list or building the rows is caught and only
                // printed.
                energyBeanList = arg.getParcelableArrayList("energyBeanList");
                System.out.println("-----EnergyFragment-------" + energyBeanList);
                initEnergy(energyBeanList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initEnergy(List<EnergyBean> energyBeanList) {
        // With a null or empty list no rows are built, but the code after this block still creates
        // an adapter over whatever listBeans already holds.
        if (energyBeanList != null && energyBeanList.size() > 0) {
            dataBinding.tvTitle.setText(energyBeanList.get(0).getOtitle() + "");
            listBeans = new ArrayList<>();
            for (int i = 0; i < energyBeanList.size(); i++) {
                EnergyBean body = energyBeanList.get(i);
                EnergyListBean energyListBean = new EnergyListBean();
                // Null text fields become empty strings and null A01–A08 readings become "-1". The
                // adapter treats "-1" as "no reading" and shows "- -".
                if (body.getEnergyName() == null) {
                    body.setEnergyName("");
                }
                if (body.getNumerical() == null) {
                    body.setNumerical("");
                }
                if (body.getUnit() == null) {
                    body.setUnit("");
                }
                if (body.getA01() == null) {
                    body.setA01("-1");
                }
                if (body.getA02() == null) {
                    body.setA02("-1");
                }
                if (body.getA03() == null) {
                    body.setA03("-1");
                }
                if (body.getA04() == null) {
                    body.setA04("-1");
                }
                if (body.getA05() == null) {
                    body.setA05("-1");
                }
                if (body.getA06() == null) {
                    body.setA06("-1");
                }
                if (body.getA07() == null) {
                    body.setA07("-1");
                }
                if (body.getA08() == null) {
                    body.setA08("-1");
                }
                // Row i takes its value from the first bean's A0(i+1), not from its own bean; for
                // example, row 2 shows element 0's A03. Element 0 was normalised when i was 0, so
                // these values are never null here. Rows at index 8 or above get no value.
                switch (i) {
                    case 0:
                        energyListBean.setValue(energyBeanList.get(0).getA01());
                        break;
                    case 1:
                        energyListBean.setValue(energyBeanList.get(0).getA02());
                        break;
                    case 2:
                        energyListBean.setValue(energyBeanList.get(0).getA03());
                        break;
                    case 3:
                        energyListBean.setValue(energyBeanList.get(0).getA04());
                        break;
                    case 4:
                        energyListBean.setValue(energyBeanList.get(0).getA05());
                        break;
                    case 5:
                        energyListBean.setValue(energyBeanList.get(0).getA06());
                        break;
                    case 6:
                        energyListBean.setValue(energyBeanList.get(0).getA07());
                        break;
                    case 7:
                        energyListBean.setValue(energyBeanList.get(0).getA08());
                        break;
                    default:
                        break;
                }
                // Uid, name and unit come from the row's own bean. Unit codes are turned into
                // display text by getUnit.
                energyListBean.setUid(energyBeanList.get(i).getUid());
                energyListBean.setName(energyBeanList.get(i).getEnergyName());
                energyListBean.setUnit(getUnit(energyBeanList.get(i).getUnit()));
                // This must run after setUid, because setValueMax splits the row's uid.
                setValueMax(energyListBean, i);
                listBeans.add(energyListBean);
            }
        }

        // More than four rows use a 4-column grid with the full item layout; for example, 6 rows
        // give two lines of gauges. Up to four rows use 2 columns with the smaller layout.
        if (listBeans.size() > 4) {
            dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            adapter = new EnergyListAdapter(R.layout.item_energy_list, listBeans);
            dataBinding.recyclerView.setAdapter(adapter);
        } else {
            dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            adapter = new EnergyListAdapter(R.layout.item_energy_list_min, listBeans);
            dataBinding.recyclerView.setAdapter(adapter);
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String[] uid = new String[0];
                if (energyBeanList != null) {
                    // Position indexes the energyBeanList field, and only the part of the uid
                    // before the first dot is sent. For example, uid "12.3" gives selectUid 12.
                    uid = energyBeanList.get(position).getUid().split("\\.");
                }
                int selectUid = Integer.parseInt(uid[0]);
                Intent intent = new Intent(getActivity(), EnergyDetailActivity.class);
                intent.putExtra("selectUid", selectUid);
                intent.putExtra("selectUidPosition", position);
                startActivity(intent);
            }
        });
    }


    /**
     * Sets the row's gauge ceiling to the larger stored maximum of the current and the previous
     * month for this uid group and position. It uses 0 when neither month has a record.
     */
    private void setValueMax(EnergyListBean energyBean, int position) {
        String[] uidStr = energyBean.getUid().split("\\.");
        String month = TimeUtil.getMonth();
        // If the month string does not split into exactly two parts, year and month stay empty and
        // are passed to the queries as they are.
        String[] m = month.split("-");//当前月
        String year = "", m1 = "";
        if (m.length == 2) {
            year = m[0];
            m1 = m[1];
        }

        String oldMonth = TimeUtil.getOldMonth(1);
        String[] o = oldMonth.split("-");//上一个月
        String oldYear = "", o1 = "";
        if (o.length == 2) {
            oldYear = o[0];
            o1 = o[1];
        }
        List<EnergyRecordBean> monthList = EnergyRecordManager.getInstance().searchEnergyMax(uidStr[0], position, year, m1);

        List<EnergyRecordBean> oldMonthList = EnergyRecordManager.getInstance().searchEnergyMax(uidStr[0], position, oldYear, o1);
        // Only the first record of each result is compared. For example, 120 this month and 150
        // last month give 150.
        if (monthList.size() > 0 && oldMonthList.size() > 0) {//取两个月里面的最大值
            energyBean.setValueMax(Math.max(monthList.get(0).getValueMax(), oldMonthList.get(0).getValueMax()));
        } else if (oldMonthList.size() > 0) {
            energyBean.setValueMax(oldMonthList.get(0).getValueMax());
        } else if (monthList.size() > 0) {
            energyBean.setValueMax(monthList.get(0).getValueMax());
        } else {
            energyBean.setValueMax(0);
        }
        // These per-month records are fetched only to be logged; they do not change the row.
        List<EnergyRecordBean> energyMonthList = EnergyRecordManager.getInstance().searchEnergy(uidStr[0], position, year, m1);
        List<EnergyRecordBean> energyOldMonthList = EnergyRecordManager.getInstance().searchEnergy(uidStr[0], position, oldYear, o1);
        for (EnergyRecordBean energyRecordBean : energyMonthList) {
            LogUtil.i(TAG, "当月position--" + position + "--getValueMax: " + energyRecordBean.toString());
        }
        for (EnergyRecordBean energyRecordBean : energyOldMonthList) {
            LogUtil.i(TAG, "上月position--" + position + "--getValueMax: " + energyRecordBean.toString());
        }

    }


    /**
     * Reloads the displayed group from KnxManager's current beans and rebuilds the grid through
     * initEnergy.
     */
    private void refreshEnergyData() {
        if (energyBeanList.size() <= 0) {
            return;
        }
        try {
            // The comparator sorts keys in descending order.
            Map<Integer, List<EnergyBean>> map = new TreeMap<>((s, t1) -> t1.compareTo(s));
            List<EnergyBean> energyBeans = KnxManager.getEnergyBeans();
            for (EnergyBean bean : energyBeans) {
                int uid = Integer.parseInt(bean.getUid().split("\\.")[0]);
                // Only beans whose uid prefix matches the displayed group are kept, so the map
                // ends up with at most one key.
                int selectUid = Integer.parseInt(energyBeanList.get(0).getUid().split("\\.")[0]);
                if (uid != selectUid) continue;

                if (map.containsKey(uid)) {
                    List<EnergyBean> list = map.get(uid);
                    if (list != null) {
                        list.add(bean);
                    }
                } else {
                    List<EnergyBean> list = new ArrayList<>();
                    list.add(bean);
                    map.put(uid, list);
                }
            }
            //反向循环
            List<Map.Entry<Integer, List<EnergyBean>>> list = new ArrayList<>(map.entrySet());
            // Walking backwards from the end of a descending entry list visits keys in ascending
            // order. With a single key, that entry is the only one visited.
            for (ListIterator<Map.Entry<Integer, List<EnergyBean>>> iter = list.listIterator(map.size()); iter.hasPrevious(); ) {
                Map.Entry<Integer, List<EnergyBean>> entry = iter.previous();
                System.out.println("-------EnergyFragment-----" + entry.getKey() + ":" + entry.getValue());
                List<EnergyBean> entryValue = entry.getValue();
                int selectUid = Integer.parseInt(energyBeanList.get(0).getUid().split("\\.")[0]);//当前显示的uid
                // entry.getKey() is an Integer compared with an int, so it is unboxed and compared
                // by value.
                if (entryValue != null && entry.getKey() == selectUid) {
                    // This builds new rows and a new adapter from the fresh beans. energyBeanList
                    // itself is left unchanged.
                    initEnergy(entryValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps unit codes "0" to "7" to their symbols, and any other code falls back to "mA".
     * initEnergy replaces a null unit first, because a switch on a null String throws
     * NullPointerException.
     */
    private String getUnit(String unit) {
        switch (unit) {
            case "0":
                return "mA";
            case "1":
                return "A";
            case "2":
                return "mV";
            case "3":
                return "V";
            case "4":
                return "W";
            case "5":
                return "kW";
            case "6":
                return "Wh";
            case "7":
                return "kWh";
            default:
                return "mA";
        }
    }


    @Override
    protected void initData() {
        // Exposes this fragment to the layout's data binding as its model.
        dataBinding.setModel(this);
    }

    @Override
    protected int onCreate() {
        // The base fragment inflates this layout and binds it to FragmentEnergyBinding.
        return R.layout.fragment_energy;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus回调的数据 在这里处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(EventBusBean eventBusBean) {
        // Events are delivered on the main thread, so both branches can touch views directly.
        switch (eventBusBean.event) {
            case "EVENT_ENERGY_MAIN":
                if (energyBeanList.size() > 0) {
                    refreshEnergyData();
                }
                break;
            case "EVENT_CHANGE_THEME":
                // Rebinding every item makes convert read the skin text colour again.
                adapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Binds each EnergyListBean to a RoundView gauge and a name label.
     */
    private class EnergyListAdapter extends BaseQuickAdapter<EnergyListBean, BaseViewHolder> {
        public EnergyListAdapter(int layoutResId, List<EnergyListBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder holder, EnergyListBean energyListBean) {
            RoundView roundView = holder.getView(R.id.roundView);
            float value1;
            // A value of "-1" means no reading, so the gauge is drawn empty with a placeholder.
            if ("-1".equals(energyListBean.getValue())) {
                value1 = 0.0F;
                roundView.setCenterValue("- -");
            } else {
                // The value is shown as a share of a full 360-degree circle. For example, value
                // "50" with valueMax 200 gives 90 degrees. A ceiling of 0 or less draws an empty
                // arc instead of dividing by it.
                value1 = energyListBean.getValueMax() > 0
                        ? Float.parseFloat(energyListBean.getValue()) / energyListBean.getValueMax() * 360.0f
                        : 0.0F;
                roundView.setCenterValue(energyListBean.getValue());
            }
            roundView.setAngle(value1, false);
            holder.setText(R.id.tv_name, energyListBean.getName() + " (" + energyListBean.getUnit() + ")");

            // Colours repeat every four positions, so positions 0 and 4 share one colour, 1 and 5
            // another, and so on. Positions above 7 get no colour here.
            switch (holder.getLayoutPosition()) {
                case 0:
                case 4:
                    roundView.setProgressColor(ContextCompat.getColor(mContext, R.color.color_11B0FF));
                    break;
                case 1:
                case 5:
                    roundView.setProgressColor(ContextCompat.getColor(mContext, R.color.color_CC4EF2));
                    break;
                case 2:
                case 6:
                    roundView.setProgressColor(ContextCompat.getColor(mContext, R.color.color_FCBD0A));
                    break;
                case 3:
                case 7:
                    roundView.setProgressColor(ContextCompat.getColor(mContext, R.color.color_41E66B));
                    break;
            }
            // The text colour comes from the current skin, so a theme change takes effect on the
            // next rebind.
            roundView.setTextColor(SkinManager.get().getColor(EnergyFragment.this.context, R.color.ave_setting_text_color));
            // Registers ll_energy as a child click target, which routes taps to the
            // OnItemChildClickListener set in initEnergy.
            holder.addOnClickListener(R.id.ll_energy);
        }

    }
}
