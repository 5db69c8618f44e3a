/*
 * Records door unlocks and reports them to the IoT platform. It keeps a database copy of every
 * record and a retry queue for those that could not be sent. unlock and unlock2 stamp each record
 * with an id and a time, then send it at once when the network flag and IoT initialization both
 * allow it, or queue it otherwise. init reloads unsent records from the database and starts a
 * 60-second timer that flushes the queue as one batch. The network flag is updated from Wi-Fi
 * events that EventBus delivers on a background thread.
 */
package com.rensanex.kc1957.business.Iot;

import com.google.gson.Gson;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.UnlockAttrParam;
import com.rensanex.h.bc_iothub.event.EventManage;
import com.rensanex.h.bc_iothub.event.bean.UnlockRecordParam;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.UnlockRecordBean;
import com.rensanex.kc1957.database.record.UnlockRecordManager;
import com.rensanex.kc1957.utils.StringUtil;
import com.rensanex.kc1957.utils.time.TimeSettingPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开锁
 */
public class UnlockBusiness implements IAttributeControl {
    private static final String TAG = "TestUnlockBusiness";

    private static UnlockBusiness unlockBusiness;
    private int doorState;
    /**
     * Used by write as the outdoor number of the lock attribute; stays null until setDoorNum is
     * called.
     */
    private String doorNum;
    /**
     * Written on the EventBus background thread and read by the timer and by unlock callers, hence
     * volatile. It starts true, so reports are attempted before the first Wi-Fi event arrives.
     */
    private volatile boolean isConnection = true;
    private Gson gson = new Gson();
    /**
     * Records waiting to be reported. Every add, iteration and clear locks on the list itself,
     * since unlock callers and the timer thread touch it concurrently.
     */
    List<UnlockRecordBean> reportList = new ArrayList<>();
    /**
     * Single-thread scheduler, so timer flushes never overlap one another.
     */
    ScheduledExecutorService mScheduledExecutorService = new ScheduledThreadPoolExecutor(1);


    private UnlockBusiness() {
    }

    public static UnlockBusiness getInstance() {
        if (unlockBusiness == null) {
            synchronized (UnlockBusiness.class) {
                if (unlockBusiness == null) {
                    unlockBusiness = new UnlockBusiness();
                }
            }
        }
        return unlockBusiness;
    }

    public void init() {
        // Guarded so that a repeated init does not register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //定时上报之前未上报的数据
        List<UnlockRecordBean> needReportList = new ArrayList<>();
        // Records saved with isReport false are still in the database after a restart; here they
        // are reloaded into the queue so the timer retries them.
        List<UnlockRecordBean> unlockRecordBeanList = UnlockRecordManager.getInstance().getAllList();
        if (unlockRecordBeanList.size() > 0) {
            for (UnlockRecordBean b : unlockRecordBeanList) {
                if (!b.getIsReport()) {
                    synchronized (reportList) {
                        reportList.add(b);
                    }
                }
            }
        }
        // Runs immediately, then every 60 seconds. A run that finds the network off, the queue
        // empty or IoT not initialized only logs.
        mScheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "UnlockBusiness: 开始轮询");
                if (!isConnection || reportList.size() <= 0 || !IotHelper.getInstance().isInitDone()) {
                    LogUtil.e(TAG, "initQueue: isInitDone:" + IotHelper.getInstance().isInitDone());
                } else {
                    LogUtil.i(TAG, "UnlockBusiness 有历史未上报数据：" + reportList.size());
                    List<UnlockRecordParam> unlockRecordParamList = new ArrayList<>();
                    synchronized (reportList) {
                    for (UnlockRecordBean bean : reportList) {
                        // Each record is marked reported and written back to the database before
                        // the batch is sent, so after this run it is no longer pending there.
                        bean.setIsReport(true);
                        UnlockRecordManager.getInstance().update(bean);
                        // The Gson round trip copies fields from the bean into the platform
                        // parameter type by matching JSON names.
                        UnlockRecordParam unlockRecordParam = gson.fromJson(gson.toJson(bean), UnlockRecordParam.class);
                        unlockRecordParamList.add(unlockRecordParam);
                    }
                    // All queued records go out in one report under one fresh id. The queue is
                    // cleared while still locked, so an unlock that waits on the lock adds its
                    // record after the clear, and that record goes out on the next run.
                    EventManage.reportUnlockRecord(unlockRecordParamList, StringUtil.getUUID32());
                    reportList.clear();
                    }
                    LogUtil.i(TAG, "UnlockBusiness 上报结束");

                }
            }
        }, 0, 60, TimeUnit.SECONDS);

    }


    @Override
    public String read() {
        LogUtil.d(TAG, "read: ");
        return null;
    }

    @Override
    public boolean write(String value) {
        // Builds a lock attribute with status 1 and the current door number.
        UnlockAttrParam unlockAttrParam = new UnlockAttrParam();
        unlockAttrParam.setLockStatus(1);
        unlockAttrParam.setOutDoorNumber(doorNum);
        try {
            JSONObject jsonObject = new JSONObject(value);

        } catch (JSONException e) {
            LogUtil.e(TAG, "write   JSONException: " + e.getMessage());

        }
        return true;
    }

    /**
     * 开锁并上报开锁记录
     */
    public void unlock(UnlockRecordBean unlockRecordBean) {
        TimeSettingPresenter timeSettingPresenter = new TimeSettingPresenter();
        // Every call overwrites the record's id and time, so any values the caller set are
        // replaced.
        unlockRecordBean.setUnlockRecordId(StringUtil.getUUID32());
        unlockRecordBean.setUnlockTime(timeSettingPresenter.getTime());
        //初始化完成和网络是连着的，开始上报数据
        if (isConnection && IotHelper.getInstance().isInitDone()) {
            unlockRecordBean.setIsReport(true);
            List<UnlockRecordParam> unlockRecordParamList = new ArrayList<>();
            UnlockRecordParam unlockRecordParam = gson.fromJson(gson.toJson(unlockRecordBean), UnlockRecordParam.class);
            unlockRecordParamList.add(unlockRecordParam);
            EventManage.reportUnlockRecord(unlockRecordParamList, StringUtil.getUUID32());
            LogUtil.i(TAG, "unlock: 上报完成");

        } else {
            // A queued record is also saved below with isReport false, which lets init reload it
            // after a restart.
            unlockRecordBean.setIsReport(false);
            synchronized (reportList) {
                reportList.add(unlockRecordBean);
            }
            LogUtil.i(TAG, "unlock: 未上报，放入队列 , isInitDone" + IotHelper.getInstance().isInitDone());

        }
        LogUtil.i(TAG, "unlock UnlockRecordBean: " + unlockRecordBean.toString());

        //保存数据
        UnlockRecordManager.getInstance().saveOne(unlockRecordBean);
    }

    /**
     * Same flow as unlock; only the log text differs.
     */
    public void unlock2(UnlockRecordBean unlockRecordBean) {
        TimeSettingPresenter timeSettingPresenter = new TimeSettingPresenter();
        unlockRecordBean.setUnlockRecordId(StringUtil.getUUID32());
        unlockRecordBean.setUnlockTime(timeSettingPresenter.getTime());
        //初始化完成和网络是连着的，开始上报数据
        if (isConnection && IotHelper.getInstance().isInitDone()) {
            unlockRecordBean.setIsReport(true);
            List<UnlockRecordParam> unlockRecordParamList = new ArrayList<>();
            UnlockRecordParam unlockRecordParam = gson.fromJson(gson.toJson(unlockRecordBean), UnlockRecordParam.class);
            unlockRecordParamList.add(unlockRecordParam);
            EventManage.reportUnlockRecord(unlockRecordParamList, StringUtil.getUUID32());
            LogUtil.i(TAG, "unlock2: 上报完成");

        } else {
            unlockRecordBean.setIsReport(false);
            synchronized (reportList) {
                reportList.add(unlockRecordBean);
            }
            LogUtil.i(TAG, "unlock2: 未上报，放入队列 , isInitDone" + IotHelper.getInstance().isInitDone());

        }
        LogUtil.i(TAG, "unlock2 UnlockRecordBean: " + unlockRecordBean.toString());

        //保存数据
        UnlockRecordManager.getInstance().saveOne(unlockRecordBean);
    }

    /**
     * 监听
     *
     * @param msg eventBus
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onEvent(EventBusBean msg) {
        String event = msg.getEvent();
        switch (event) {
            case "CUSTOM_WIFI_MANAGE_EVENT":
                if (msg.arg1 == 1) {
                    isConnection = true;

                } else {
                    isConnection = false;
                }
                break;
        }
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public int getDoorState() {
        return doorState;
    }

    public void setDoorState(int doorState) {
        this.doorState = doorState;
    }
}
