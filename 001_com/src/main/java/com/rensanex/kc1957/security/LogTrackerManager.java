/*
 * Keeps the log tracker's offline log store in a local database and describes this device to the
 * tracker. init must run first: it fetches the DAO that every other method uses, then registers
 * the device module and a database adapter with Tracker. The adapter converts between the
 * tracker's LogData and the stored LogTrackerBean. Its writes run on the shared thread pool and
 * report through OpFinishListener, while its reads run on the caller's thread. Before an insert,
 * the oldest rows are trimmed once the stored count reaches COUNT_MAX.
 */
package com.rensanex.kc1957.security;

import android.os.Build;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.bs_log_tracker.Tracker;
import com.rensanex.bs_log_tracker.model.DeviceModule;
import com.rensanex.devicecenter.bean.LogData;
import com.rensanex.devicecenter.database.BaseDatabase;
import com.rensanex.devicecenter.database.ICustomLogDatabase;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.kc1957.bean.LogTrackerBean;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogTrackerManager {

    private static final String TAG = "LogTrackerManager";
    /**
     * Row count at which an insert first asks to delete as many of the oldest rows as it is about
     * to add.
     */
    private static final int COUNT_MAX = 200;
    private CommonDaoUtils<LogTrackerBean> commonDaoUtils;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading makes
     * that creation happen once.
     */
    private static class SingletonHolder {
        private static final LogTrackerManager INSTANCE = new LogTrackerManager();
    }

    public static LogTrackerManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * commonDaoUtils stays null until this runs, so the adapter, getById, getCount and deleteFirst
     * all depend on init having been called.
     */
    public void init() {
        commonDaoUtils = DaoUtilsStore.getInstance().getLogTrackerBeanCommonDaoUtils();
        initTracker();
    }

    private void initTracker() {
        // Version entries for Android, the app and the MCU, each with its own numeric type code;
        // the MCU part comes from the stored mcuversion setting.
        LogData.VersionInfo androidVersion = new LogData.VersionInfo("Android_" + Build.VERSION.RELEASE, 2);
        LogData.VersionInfo appVersion = new LogData.VersionInfo(String.format("%s", "TS-SMART_V2.2.3_20260603"), 3);
        LogData.VersionInfo mcuVersion = new LogData.VersionInfo(String.format("%s", "TS-SMART_MCU_" + SettingBusiness.getInstance().readSettingItem("mcuversion")), 6);
        List<LogData.VersionInfo> versionInfoList = Arrays.asList(androidVersion, appVersion, mcuVersion);
        // Device identity comes from the IoT helper (device id and product id) and from the stored
        // mac setting.
        String sn = IotHelper.getInstance().readDeviceId();
        String productId = IotHelper.getInstance().getProductId();
        String mac = SettingBusiness.getInstance().readSettingItem("mac");
        DeviceModule deviceModule = new DeviceModule(sn, "TS-SMART", productId, "TS-SMART", mac, versionInfoList);
        Tracker.getInstance().init(deviceModule, new ICustomLogDatabase() {
            @Override
            public void insert(List<LogData> logDataList, BaseDatabase.OpFinishListener opFinishListener) {
                LogUtil.d(TAG, "insert " + logDataList.size());
                insertOfflineLog(logDataList, opFinishListener);
            }

            @Override
            public void delete(List<LogData> logDataList, BaseDatabase.OpFinishListener opFinishListener) {
                LogUtil.d(TAG, "delete " + logDataList.size());
                deleteOfflineLog(logDataList, opFinishListener);
            }

            @Override
            public void deleteAll(BaseDatabase.OpFinishListener opFinishListener) {
                LogUtil.d(TAG, "deleteAll");
                deleteAllOfflineLog(opFinishListener);
            }

            @Override
            public void update(LogData logData, BaseDatabase.OpFinishListener opFinishListener) {
                LogUtil.d(TAG, "update---result:" + logData);
                updateOfflineLog(logData, opFinishListener);
            }

            @Override
            public LogData selectById(int id) {
                // The int id is turned into a string here and parsed back to a long in getById; a
                // missing row gives null.
                LogTrackerBean result = getById(String.valueOf(id));
                LogUtil.d(TAG, "selectById---result:" + result);
                if (null != result) {
                    return new LogData(result.getClientId(), result.getClientName(), result.getProductId(), result.getDeviceModel(), result.getMac(), result.getVersionInfo(), result.getEvents());
                }
                return null;
            }

            @Override
            public List<LogData> selectAll() {
                // Reads every stored row synchronously and maps each one to a LogData carrying the
                // same seven fields.
                List<LogTrackerBean> result = commonDaoUtils.queryAll();
                LogUtil.d(TAG, "selectAll " + result.size());
                List<LogData> logDataList = new ArrayList<>();
                for (LogTrackerBean tmp : result) {
                    logDataList.add(new LogData(tmp.getClientId(), tmp.getClientName(), tmp.getProductId(), tmp.getDeviceModel(), tmp.getMac(), tmp.getVersionInfo(), tmp.getEvents()));
                }
                return logDataList;
            }
        });

    }

    private void updateOfflineLog(LogData logData, BaseDatabase.OpFinishListener opFinishListener) {
        ThreadPoolManager.getInstance().executeRunable(() -> {
            // A null logData skips the work, and the listener is never called. Otherwise the
            // listener hears success, or fail with an empty message.
            if (logData != null) {
                LogTrackerBean logTrackerBean = getLogTrackerBean(logData);
                boolean result = commonDaoUtils.update(logTrackerBean);
                LogUtil.d(TAG, "update---result:" + result);
                if (result) {
                    if (null != opFinishListener) {
                        opFinishListener.success();
                    }
                } else {
                    if (null != opFinishListener) {
                        opFinishListener.fail("");
                    }
                }
            }
        });
    }

    /**
     * Copies the seven payload fields one to one from the tracker model into the database bean.
     */
    private static LogTrackerBean getLogTrackerBean(LogData logData) {
        LogTrackerBean logTrackerBean = new LogTrackerBean();
        logTrackerBean.setClientId(logData.getClientId());
        logTrackerBean.setClientName(logData.getClientName());
        logTrackerBean.setProductId(logData.getProductId());
        logTrackerBean.setDeviceModel(logData.getDeviceModel());
        logTrackerBean.setMac(logData.getMac());
        logTrackerBean.setVersionInfo(logData.getVersionInfo());
        logTrackerBean.setEvents(logData.getEvents());
        return logTrackerBean;
    }

    /**
     * Shared result reporting for delete, deleteAll and insert; a null listener is allowed.
     */
    private void handleOperationResult(boolean result, BaseDatabase.OpFinishListener listener) {
        if (listener != null) {
            if (result) {
                listener.success();
            } else {
                listener.fail("");
            }
        }
    }

    private void deleteAllOfflineLog(BaseDatabase.OpFinishListener listener) {
        ThreadPoolManager.getInstance().executeRunable(() -> {
            boolean result = commonDaoUtils.deleteAll();
            LogUtil.d(TAG, "deleteAllLogs---result:" + result);
            handleOperationResult(result, listener);
        });
    }

    // 删除离线日志
    private void deleteOfflineLog(List<LogData> dataList, BaseDatabase.OpFinishListener listener) {
        ThreadPoolManager.getInstance().executeRunable(() -> {
            if (dataList != null) {
                List<LogTrackerBean> logTrackerBean = new ArrayList<>();
                for (LogData logData : dataList) {
                    logTrackerBean.add(getLogTrackerBean(logData));
                }
                boolean result = commonDaoUtils.deleteList(logTrackerBean);
                LogUtil.d(TAG, "delete---result:" + result);
                handleOperationResult(result, listener);
            }
        });
    }


    // 插入离线日志
    private void insertOfflineLog(List<LogData> dataList, BaseDatabase.OpFinishListener listener) {
        ThreadPoolManager.getInstance().executeRunable(() -> {
            if (dataList != null) {
                // Example: with 200 rows stored and a batch of 5, deleteFirst(5) is queued for the
                // 5 lowest ids. With 198 stored, no trimming happens, even though the batch brings
                // the total to 203. deleteFirst queues its own pool task rather than deleting
                // inline.
                if (getCount() >= COUNT_MAX) {
                    deleteFirst(dataList.size());
                }
                List<LogTrackerBean> logTrackerBean = new ArrayList<>();
                for (LogData logData : dataList) {
                    logTrackerBean.add(getLogTrackerBean(logData));
                }
                boolean result = commonDaoUtils.insertMulti(logTrackerBean);
                LogUtil.d(TAG, "insert---result:" + result);
                handleOperationResult(result, listener);
            }
        });
    }

    /**
     * 删除最早的若干条日志
     */
    public void deleteFirst(int count) {
        // Zero or negative counts return at once without queuing anything.
        if (count <= 0) {
            return;
        }
        ThreadPoolManager.getInstance().executeRunable(() -> {
                    try {
                        // The clause is passed to the native query with no bind arguments;
                        // ordering by ascending id with a limit selects the count rows with the
                        // lowest ids.
                        String sql = "ORDER BY id ASC LIMIT " + count;
                        List<LogTrackerBean> logs = commonDaoUtils.queryByNativeSql(sql, new String[0]);
                        for (LogTrackerBean tmp : logs) {
                            Log.e(TAG, "deleteFirst: " + tmp);
                        }
                        if (!logs.isEmpty()) {
                            commonDaoUtils.deleteList(logs);
                        }
                    } catch (Exception e) {
                        // Any failure in the query or the delete is caught and only logged.
                        Log.e(TAG, "deleteFirst error: " + e.getMessage());
                    }
                });
    }

    public LogTrackerBean getById(String id) {
        // Long.parseLong throws NumberFormatException for an id that is not numeric.
        return commonDaoUtils.queryById(Long.parseLong(id));
    }

    /**
     * 获取日志数量
     */
    public int getCount() {
        // Narrows the DAO's row count to an int.
        return (int) commonDaoUtils.queryCount();
    }
}
