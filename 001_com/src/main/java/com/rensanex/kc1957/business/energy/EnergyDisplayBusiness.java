/*
 * Turns energy readings carried by 0x19 events into hourly database records, one merged record per
 * device channel per hour. The constructor registers the singleton with the default EventBus, and
 * onEventResult receives the events on the main thread and passes readings that are not from
 * initialisation to switchEnergyBean. That method keeps a reading only when exactly one of its
 * eight channel values is set. It then picks a running maximum or a running average from the
 * matching OsetBean icon, replaces the hour's stored rows with one merged row and posts an
 * EVENT_ENERGY_MAIN event.
 */
package com.rensanex.kc1957.business.energy;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.bean.EnergyRecordBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.database.record.EnergyRecordManager;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.bean.EnergyBean;
import com.rensanex.knxdatasdk.bean.OsetBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName EnergyDisplayBusiness
 * @Description 能源监控存值和取值处理类
 */
public class EnergyDisplayBusiness {
    // 监听消息 event == 0X19

    private static final String TAG = "EnergyDisplayBusiness";

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads from both constructing it and so registering
     * twice.
     */
    public static EnergyDisplayBusiness getInstance() {
        if (business == null) {
            synchronized (EnergyDisplayBusiness.class) {
                if (business == null) {
                    business = new EnergyDisplayBusiness();
                }
            }
        }
        return business;
    }

    /**
     * Volatile, so a thread taking the unlocked path in getInstance sees a fully constructed
     * instance.
     */
    private static volatile EnergyDisplayBusiness business;

    /**
     * The body is empty; calling getInstance().init() only makes sure the instance exists, since
     * construction is what subscribes it to events.
     */
    public void init() {
    }

    private EnergyDisplayBusiness() {
        // The isRegistered check avoids registering the same object twice, which greenrobot
        // EventBus refuses by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Hour-resolution stamp, so every reading within the same clock hour gets the same date string
     * and falls into the same hourly group.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH", Locale.ENGLISH);

    private void switchEnergyBean(EnergyBean energyBean, boolean isInit) {
        // Values delivered during initialisation are ignored, so only live updates create or merge
        // records.
        if(isInit) return;

        // Stays 0 (averaging) unless the channel's OsetBean marks it as cumulative; when no
        // OsetBean is found the averaging branch runs.
        int type = 0;

        List<EnergyRecordBean> list = new ArrayList<>();
        String date = df.format(new Date());
        LogUtil.i(TAG, "switchOsetBean: --time-->" + date + "---" + energyBean.toString());
        // 将最多八个数值拆分开，找到有效数值对应的位置和值，存入数据库
        String[] oset_uidStr = energyBean.getUid().split("\\.");
        // A01 to A08 map to positions 0 to 7; null or the string -1 means that channel carried no
        // value.
        if (energyBean.getA01() != null && !energyBean.getA01().equals("-1")) {
            list.add(new EnergyRecordBean(oset_uidStr[0], 0, 0, energyBean.getA01(), date));
        }
        if (energyBean.getA02() != null && !energyBean.getA02().equals("-1")) {
            list.add(new EnergyRecordBean(oset_uidStr[0], 0, 1, energyBean.getA02(), date));
        }
        if (energyBean.getA03() != null && !energyBean.getA03().equals("-1")) {
            list.add(new EnergyRecordBean(oset_uidStr[0], 0, 2, energyBean.getA03(), date));
        }
        if (energyBean.getA04() != null && !energyBean.getA04().equals("-1")) {
            list.add(new EnergyRecordBean(oset_uidStr[0], 0, 3, energyBean.getA04(), date));
        }
        if (energyBean.getA05() != null && !energyBean.getA05().equals("-1")) {
            list.add(new EnergyRecordBean(oset_uidStr[0], 0, 4, energyBean.getA05(), date));
        }
        if (energyBean.getA06() != null && !energyBean.getA06().equals("-1")) {
            list.add(new EnergyRecordBean(oset_uidStr[0], 0, 5, energyBean.getA06(), date));
        }
        if (energyBean.getA07() != null && !energyBean.getA07().equals("-1")) {
            list.add(new EnergyRecordBean(oset_uidStr[0], 0, 6, energyBean.getA07(), date));
        }
        if (energyBean.getA08() != null && !energyBean.getA08().equals("-1")) {
            list.add(new EnergyRecordBean(oset_uidStr[0], 0, 7, energyBean.getA08(), date));
        }

        // Readings with zero or several valid channels are logged but not stored, and no event is
        // posted for them.
        if (list.size() == 1) {
            // 只有一条数据，所以是下标0
            int position = list.get(0).getPosition();
            // Positions are zero-based but channel keys are one-based, so position 2 (A03) is
            // looked up as prefix.3.
            String AKeyStr = oset_uidStr[0] + "." + (position + 1);
            OsetBean osetBean = KNXDataBusiness.getInstance().findKnxOsetBean(AKeyStr);
            if (osetBean != null) {
                // 判断是否 需要进行累加
                if ("6".equals(osetBean.getOicon()) || "7".equals(osetBean.getOicon())) {
                    list.get(0).setType(1);
                    type = 1;
                } else {
                    list.get(0).setType(0);
                    type = 0;
                }
            }
            String uid = list.get(0).getUid();
            String year = list.get(0).getYear() + "";
            String month = list.get(0).getMonth();
            String day = list.get(0).getDay();
            String hour = list.get(0).getHour();
            // 按设备、类型、位置和当前小时查询已保存的记录
            List<EnergyRecordBean> sums = EnergyRecordManager.getInstance().searchEnergy(uid, type, position, year, month, day, hour);
            float sum = 0;

            // 图标为6和7的设备是累计值画图
            if (type == 1) {
                // Cumulative branch: the hour keeps its flagged baseline row plus one row holding
                // the largest value seen.
                if (sums.size() > 0) {
                    //TODO 查询设备是否保存了初始值
                    long queryCount = EnergyRecordManager.getInstance().searchEnergy(uid, type, position);
                    if (queryCount == 1) {
                        List<EnergyRecordBean> energyBeans = EnergyRecordManager.getInstance().searchEnergyFirst(uid, type, position);
                        //TODO 保存初始值
                        if (energyBeans.size() > 0) {
                            energyBeans.get(0).setIsFirst(1);
                            EnergyRecordManager.getInstance().update(energyBeans.get(0));
                        }
                    }

                    // 从查询结果中去掉初始值，使其保留在数据库中
                    for (int i = 0; i < sums.size(); i++) {
                        // The index steps back after a removal because the following element
                        // shifts into slot i.
                        if (sums.get(i).getIsFirst() == 1) {
                            sums.remove(i);
                            i--;
                        }
                    }

                    if (sums.size() > 0) {
                        //TODO 删除保存的每小时当前值{(4,40)}，即保留每小时的一个初始值{(1,10)} 和 当前接收值{(5,50)}
                        EnergyRecordManager.getInstance().deleteInTx(sums);
                    }

                    // The incoming reading joins the remaining rows, and the stored value becomes
                    // their maximum, starting from 0; a reading lower than an earlier one in the
                    // hour therefore does not lower the stored value, and the float is truncated
                    // to int.
                    sums.add(list.get(0));
                    for (EnergyRecordBean sumBean : sums) {
                        float temps = sumBean.getValue();
                        if (temps > sum) {
                            sum = temps;
                        }
                        LogUtil.i(TAG, "累计值initChartData: searchEnergy sum" + sum + " --bean-- " + sumBean.toString());
                    }
                    list.get(0).setValue((int) sum);
                    EnergyRecordManager.getInstance().saveOne(list.get(0));
                    LogUtil.e(TAG, "累计值-->删除后插入一条sum值" + sum);
                    LogUtil.e(TAG, "累计值-->删除后插入一条" + list.get(0).toString());
                } else {
                    EnergyRecordManager.getInstance().saveOne(list.get(0));
                    LogUtil.e(TAG, "累计值-->直接插入一条" + list.get(0).toString());
                }
            } else {
                // Averaging branch: all of the hour's rows are deleted and replaced by one row
                // carrying the running mean, the maximum and the sample count.
                if (sums.size() > 0) {
                    EnergyRecordManager.getInstance().deleteInTx(sums);
                    sums.add(list.get(0));
                    // The maximum starts from the first stored row's valueMax, so a peak from
                    // earlier in the hour survives when current values are lower.
                    float max = sums.get(0).getValueMax();
                    int aCount = sums.get(0).getCount();
                    for (EnergyRecordBean sumBean : sums) {
                        float temps = sumBean.getValue();
                        // A row with count n stands for n+1 averaged samples, so its value is
                        // weighted by n+1 to recover their total.
                        if (sumBean.getCount() > 0) {
                            sum += sumBean.getValue() * (sumBean.getCount() + 1);
                        } else {
                            sum += temps;
                        }
                        if (temps > max) {
                            max = temps;
                        }
                        LogUtil.i(TAG, "瞬时值initChartData: searchEnergy sum" + sum + " --bean-- " + sumBean.toString());
                    }
                    // The divisor is aCount+2: the aCount+1 samples behind the stored row plus the
                    // new one. With one stored row (value 10, count 0) and a new reading of 20
                    // with count 0: the sum is 30, the divisor 2, and 15 is stored with count 1. A
                    // next reading of 30 gives 15*2+30 = 60 over 3 = 20, the mean of all three.
                    int nCount = aCount + 1;
                    int ii = nCount + 1;
                    sum /= ii;
                    list.get(0).setValue((int) sum);
                    list.get(0).setValueMax((int) max);
                    list.get(0).setCount(aCount + 1);
                    EnergyRecordManager.getInstance().saveOne(list.get(0));
                    LogUtil.e(TAG, "瞬时值-->删除后插入一条sum值" + sum);
                    LogUtil.e(TAG, "-->删除后插入一条" + list.get(0).toString());
                } else {
                    EnergyRecordManager.getInstance().saveOne(list.get(0));
                    LogUtil.e(TAG, "瞬时值-->直接插入一条" + list.get(0).toString());
                }
            }
            // Posted after each stored single-channel reading, in either branch.
            EventBusBean eventBusBean = new EventBusBean("EVENT_ENERGY_MAIN");
            EventBus.getDefault().post(eventBusBean);
        }
    }

    /**
     * ================================字符串上传上来的结果解析及处理===========================
     */
    // arg3为是否为初始化获取到的解析结果，arg4为对应的解析数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean resultParseBean) {
        // Only event 0x19 carries energy data here, and a null payload is dropped before parsing.
        if (resultParseBean.event == 0x19) {
            EnergyBean energyBean = (EnergyBean) resultParseBean.arg4;
            if (energyBean == null) return;
            switchEnergyBean(energyBean, resultParseBean.arg3);
        }

    }
}
