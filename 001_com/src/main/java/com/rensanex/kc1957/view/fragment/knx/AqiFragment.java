/*
 * Displays up to four air-quality readings for one KNX group and keeps them up to date. initAqi
 * draws the list passed in the aqiBeanList argument. The first bean supplies the title and all
 * four values, while each bean's icon code picks the name, unit and colour of its own slot.
 * aqiBeanAll keeps that first bean so that a main-thread KNX event of type 2 naming its uid lets
 * refreshAqiData pull fresh beans from KnxManager, keep those in the same group and draw them
 * again. The EventBus registration made in initView is dropped in onDestroy.
 */
package com.rensanex.kc1957.view.fragment.knx;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentAqiBinding;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.AQIBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AqiFragment extends BaseNoModelFragment<FragmentAqiBinding> {
    private static final String TAG = "AqiFragment";
    /**
     * First bean of the last list drawn; its uid identifies the group this fragment follows. It
     * stays null until a non-empty list is drawn, and until then onEventResult ignores every
     * event.
     */
    private AQIBean aqiBeanAll;

    @Override
    protected int onCreate() {
        return R.layout.fragment_aqi;
    }

    @Override
    protected void initView() {
        // EventBus throws on a second registration of the same subscriber, so this check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        dataBinding.setModel(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments nothing is drawn. A missing list key gives null, which initAqi
            // also treats as nothing to draw.
            List<AQIBean> aqiBeanList = bundle.getParcelableArrayList("aqiBeanList");
            initAqi(aqiBeanList);
        }
    }

    /**
     * Rebuilds the slots from a list. Every value comes from the first bean's A01 to A04, while
     * the bean at index i only supplies the icon code for slot i+1. Slots beyond the list size
     * keep their earlier labels and colours.
     */
    private void initAqi(List<AQIBean> aqiBeenList) {
        System.out.println("-----AqiFragment-------" + aqiBeenList);
        if (aqiBeenList != null) {
            if (aqiBeenList.size() > 0) {
                aqiBeanAll = aqiBeenList.get(0);
                dataBinding.tvTitle.setText(aqiBeanAll.getOtitle());
                // An empty value or the literal text "null" is shown as "- -".
                if (TextUtils.isEmpty(aqiBeanAll.getA01()) || "null".equals(aqiBeanAll.getA01())) {
                    dataBinding.tvAqi1.setText("- -");
                } else {
                    dataBinding.tvAqi1.setText(aqiBeanAll.getA01());
                }
                if (TextUtils.isEmpty(aqiBeanAll.getA02()) || "null".equals(aqiBeanAll.getA02())) {
                    dataBinding.tvAqi2.setText("- -");
                } else {
                    dataBinding.tvAqi2.setText(aqiBeanAll.getA02());
                }
                if (TextUtils.isEmpty(aqiBeanAll.getA03()) || "null".equals(aqiBeanAll.getA03())) {
                    dataBinding.tvAqi3.setText("- -");
                } else {
                    dataBinding.tvAqi3.setText(aqiBeanAll.getA03());
                }
                if (TextUtils.isEmpty(aqiBeanAll.getA04()) || "null".equals(aqiBeanAll.getA04())) {
                    dataBinding.tvAqi4.setText("- -");
                } else {
                    dataBinding.tvAqi4.setText(aqiBeanAll.getA04());
                }
                // The icon code must be a decimal integer. Anything else makes Integer.parseInt
                // throw, and nothing here catches it when the call comes from initData.
                int oicon1 = Integer.parseInt(aqiBeanAll.getOicon());
                setUnit(dataBinding.tvName1, dataBinding.tvUnit1, oicon1);
                // The colour is chosen from the raw value before any Fahrenheit conversion. For
                // example, 25 gets the [16,26) colour even when 77.0 is shown.
                setColor(dataBinding.tvAqi1, aqiBeanAll.getA01(), oicon1);
                // Icon 1 is temperature. The text set above is rewritten, converted to Fahrenheit
                // when tempunit is not 0. For example, "25" becomes 25*9/5+32 = 77.0 and is shown
                // as "77.0".
                if (oicon1 == 1) {
                    if (TextUtils.isEmpty(aqiBeanAll.getA01()) || "null".equals(aqiBeanAll.getA01())) {
                        dataBinding.tvAqi1.setText("- -");
                    } else {
                        if (KNXDataBusiness.tempunit == 0) {//℃
                            dataBinding.tvAqi1.setText(aqiBeanAll.getA01());
                        } else {
                            dataBinding.tvAqi1.setText(Float.parseFloat(aqiBeanAll.getA01()) * 9 / 5 + 32 + "");
                        }
                    }
                }
            }

            if (aqiBeenList.size() > 1) {
                // Slot 2 takes its icon code from the second bean but its value from A02 of the
                // first bean, aqiBeanAll. Slots 3 and 4 follow the same pattern.
                int oicon2 = Integer.parseInt(aqiBeenList.get(1).getOicon());
                setUnit(dataBinding.tvName2, dataBinding.tvUnit2, oicon2);
                setColor(dataBinding.tvAqi2, aqiBeanAll.getA02(), oicon2);
                if (oicon2 == 1) {
                    if (TextUtils.isEmpty(aqiBeanAll.getA02()) || "null".equals(aqiBeanAll.getA02())) {
                        dataBinding.tvAqi2.setText("- -");
                    } else {
                        if (KNXDataBusiness.tempunit == 0) {//℃
                            dataBinding.tvAqi2.setText(aqiBeanAll.getA02());
                        } else {
                            dataBinding.tvAqi2.setText(Float.parseFloat(aqiBeanAll.getA02()) * 9 / 5 + 32 + "");
                        }
                    }
                }
            }
            if (aqiBeenList.size() > 2) {
                int oicon3 = Integer.parseInt(aqiBeenList.get(2).getOicon());
                setUnit(dataBinding.tvName3, dataBinding.tvUnit3, oicon3);
                setColor(dataBinding.tvAqi3, aqiBeanAll.getA03(), oicon3);
                if (oicon3 == 1) {
                    if (TextUtils.isEmpty(aqiBeanAll.getA03()) || "null".equals(aqiBeanAll.getA03())) {
                        dataBinding.tvAqi3.setText("- -");
                    } else {
                        if (KNXDataBusiness.tempunit == 0) {//℃
                            dataBinding.tvAqi3.setText(aqiBeanAll.getA03());
                        } else {
                            dataBinding.tvAqi3.setText(Float.parseFloat(aqiBeanAll.getA03()) * 9 / 5 + 32 + "");
                        }
                    }
                }
            }
            if (aqiBeenList.size() > 3) {
                int oicon4 = Integer.parseInt(aqiBeenList.get(3).getOicon());
                setUnit(dataBinding.tvName4, dataBinding.tvUnit4, oicon4);
                setColor(dataBinding.tvAqi4, aqiBeanAll.getA04(), oicon4);
                if (oicon4 == 1) {
                    if (TextUtils.isEmpty(aqiBeanAll.getA04()) || "null".equals(aqiBeanAll.getA04())) {
                        dataBinding.tvAqi4.setText("- -");
                    } else {
                        if (KNXDataBusiness.tempunit == 0) {//℃
                            dataBinding.tvAqi4.setText(aqiBeanAll.getA04());
                        } else {
                            dataBinding.tvAqi4.setText(Float.parseFloat(aqiBeanAll.getA04()) * 9 / 5 + 32 + "");
                        }
                    }
                }
            }
        }
    }


    /**
     * Colours a value by the bands for its icon code. The text is parsed as a float and cut toward
     * zero, so "25.9" gives 25 and "-3.5" gives -3. An empty or "null" value counts as 0, and
     * non-numeric text makes parseFloat throw.
     */
    private void setColor(TextView tvAqi, String aqi, int oicon) {
        int a = 0;
        if (TextUtils.isEmpty(aqi) || "null".equals(aqi)) {
            a = 0;
        } else {
            a = (int) Float.parseFloat(aqi);
        }
        /*icon  1=A01温度
                2=A02湿度
                3=A03PM2.5
                4=A04PM10
                5=A05CO₂
                6=A06醛
                7=A07综合AQI
                8=A08亮度
                9=A09风速
                10=A10 voc*/
        switch (oicon) {
            // Temperature bands in whole degrees: 25 falls in [16,26), and 26 moves up to [26,36).
            case 1:
                if(a < 6)//[-∞,6)冰冻
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_8A2BE2));
                }else if(a < 16)//[6,16)寒冷
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_49C3FF));
                }else if(a < 26)//[16,26)舒适
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_89FFBE));
                }else if(a < 36)//[26,36)温暖
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FFD35A));
                }else//[36,+∞]热
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FF5757));
                }
                break;
            // Humidity bands: for example, 60 lies in [25,75) and takes color_89FFBE.
            case 2:
                if (a < 25)//[-∞,25)干燥
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FF5757));
                } else if (a < 75)//[25,75)舒适
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_89FFBE));
                } else//[75,+∞]潮湿
                {
                tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_49C3FF));
            }
                break;
            // PM2.5 bands: for example, 80 is at least 75 but below 250 and takes color_FF5757.
            case 3:
                if (a < 35)//[-∞,35)
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_89FFBE));
                } else if (a < 75)//[35,75)
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FFD35A));
                } else if (a < 250)//[75,250)
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FF5757));
                } else //[250,+∞]
                {
                tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_red));
            }
                break;
            // Icon codes 4, 6, 8, 9 and 10 each get one fixed colour, whatever the value.
            case 4:
                tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_49C3FF));
                break;
            // CO₂ bands with bounds 450 and 2500: for example, 800 takes color_FFD35A.
            case 5:
                if (a < 450)//[-∞,450)
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_89FFBE));
                } else if (a < 2500)//[450,2500)
                {
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FFD35A));
                } else //[2500,+∞]
                {
                tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FF5757));
            }
                break;
            case 6:
                tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_8A2BE2));
                break;
            // AQI uses five bands with upper bounds 50, 100, 150 and 300. For example, 120 lands
            // in [100,150) and takes color_FF6100.
            case 7://综合AQI分级：优、良、轻度污染、中度污染、重度及以上污染
                if (a < 50) {
                    //优
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_89FFBE));
                } else if (a < 100) {
                    //良
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FFD35A));
                } else if (a < 150) {
                    //轻度污染
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FF6100));
                } else if (a < 300) {
                    //中度污染
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FF5757));
                } else {
                    //重度污染及以上
                    tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_red));
                }
                break;
            case 8:
                tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_FFD35A));
                break;
            case 9:
                tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_89FFBE));
                break;
            case 10:
                tvAqi.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_8A2BE2));
                break;
            // Codes outside 1 to 10 keep the view's current colour.
            default:
                break;
        }
    }

    /**
     * Sets the slot's name and bracketed unit from the icon code. Codes outside 1 to 10 leave both
     * views as they were.
     */
    private void setUnit(TextView tvName, TextView tvUnit, int oicon) {
        /*1温度  ℃
          2湿度  %
          3pm2.5 ug/m³
          4pm10  ug/m³
          5co2   ppm
          6voc   mg/m³
          7aqi
          8bright lux
          9wind  m/s
          10voc  ppm*/
        switch (oicon) {
            case 1:
                tvName.setText(getResources().getString(R.string.aqi_tem));
                // Follows the same tempunit flag that initAqi uses for conversion, so the unit
                // matches the number shown.
                if (KNXDataBusiness.tempunit == 0) {//℃
                    tvUnit.setText("(℃)");
                } else {
                    tvUnit.setText("(℉)");
                }
                break;
            case 2:
                tvName.setText(getResources().getString(R.string.aqi_shidu));
                tvUnit.setText("(%)");
                break;
            case 3:
                tvName.setText("PM2.5");
                tvUnit.setText("(ug/M³)");
                break;
            case 4:
                tvName.setText("PM10");
                tvUnit.setText("(ug/M³)");
                break;
            case 5:
                tvName.setText("CO₂");
                tvUnit.setText("(PPM)");
                break;
            case 6:
                tvName.setText("VOC");
                tvUnit.setText("(mg/M³)");
                break;
            case 7:
                tvName.setText("AQI");
                tvUnit.setText("");
                break;
            case 8:
                tvName.setText(getResources().getString(R.string.bright));
                tvUnit.setText("(Lux)");
                break;
            case 9:
                tvName.setText(getResources().getString(R.string.wind));
                tvUnit.setText("(m/S)");
                break;
            case 10:
                tvName.setText("VOC");
                tvUnit.setText("(PPM)");
                break;
            default:
                break;
        }
    }

    //====================刷新IDList数据=======================

    private void refreshAqiData() {
        // Any failure while regrouping is caught and printed, leaving the screen as it was.
        // Examples are a uid without a numeric first part or aqiBeanAll still being null.
        try {
            LogUtil.e(TAG, KnxManager.getAqiBeans().toString());
            // Groups the fresh beans by the number before the first dot of their uid, with keys
            // ordered largest first.
            Map<Integer, List<AQIBean>> idMap = new TreeMap<>(new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    return b.compareTo(a);//由大到小排序
                }
            });
            for (AQIBean aqiBean : KnxManager.getAqiBeans()) {
                // The group number is the uid text before the first '.'. For example, uid "12.3"
                // gives 12, and a uid with no dot is parsed whole. Beans outside this fragment's
                // group are skipped, so the map ends up with at most one key.
                int IDTypeID = Integer.parseInt(aqiBean.getUid().split("\\.")[0]);
                int AqiBeanID = Integer.parseInt(aqiBeanAll.getUid().split("\\.")[0]);
                if (IDTypeID != AqiBeanID) {
                    continue;
                }

                // Appends to the group's list when the key exists and otherwise starts a new list
                // with this bean.
                if (idMap.containsKey(IDTypeID)) {
                    //已包含此ID，则继续添加
                    List<AQIBean> idList = idMap.get(IDTypeID);
                    if (idList != null) {
                        idList.add(aqiBean);
                    }
                } else {
                    //不包含则创建ArrayList并添加数据
                    List<AQIBean> idList = new ArrayList<>();
                    idList.add(aqiBean);
                    idMap.put(IDTypeID, idList);
                }
            }

            ArrayList<Map.Entry<Integer, List<AQIBean>>> list = new ArrayList<>(idMap.entrySet());
            // Walks from the end of the descending entry list back to its start, which is
            // ascending key order. With a single key it visits that group once.
            ListIterator<Map.Entry<Integer, List<AQIBean>>> iterator = list.listIterator(idMap.size());
            while (iterator.hasPrevious()) {
                Map.Entry<Integer, List<AQIBean>> entry = iterator.previous();
                List<AQIBean> idList = entry.getValue();
                int IDTypeID = Integer.parseInt(aqiBeanAll.getUid().split("\\.")[0]);
                // Only the group matching aqiBeanAll is redrawn. initAqi then replaces aqiBeanAll
                // with that group's first bean.
                if (idList != null && entry.getKey() == IDTypeID) {
                    initAqi(idList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView so EventBus stops delivering events to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean knxEventBean) {
        String arg2 = knxEventBean.arg2;

        LogUtil.i(TAG, "onEventResult: knxEventBean" + knxEventBean.event + "--LOCK_EVENT_CHILD" + knxEventBean.getArg2());
        // Only event type 2 refreshes. It does so only when arg2 equals this fragment's uid
        // exactly and KNXDataBusiness finds a bean for that arg2.
        if (knxEventBean.event == 2) {
            if (aqiBeanAll == null) {
                return;
            }
            String uid = aqiBeanAll.getUid();
            if (KNXDataBusiness.getInstance().findKnxOsetBean(arg2) != null) {
                if (uid.equals(arg2)) {
                    refreshAqiData();
                }
            }
        }
    }
}
