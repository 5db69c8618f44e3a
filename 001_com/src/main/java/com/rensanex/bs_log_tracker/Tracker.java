/*
 * Builds audit events for settings, engineer and intercom actions and uploads each one as a
 * single-event real-time log batch. Callers reach the one shared instance through getInstance, and
 * init must supply a DeviceModule first, because track drops every event while it is null. The
 * helper methods wrap TrackParams into an EventModule with a fixed role and module. track then
 * stamps it with a SnowFlake id and timestamp, renders the content through LogUtil.security,
 * attaches the device identity fields and hands the batch to BaseEventManage.
 */
package com.rensanex.bs_log_tracker;

import com.base.logger.LogUtil;
import com.base.logger.bean.SecurityLogParams;
import com.rensanex.bs_log_tracker.bean.TrackParams;
import com.rensanex.bs_log_tracker.model.DeviceModule;
import com.rensanex.bs_log_tracker.model.EventModule;
import com.rensanex.bs_log_tracker.model.TrackEventType;
import com.rensanex.bs_log_tracker.model.TrackModule;
import com.rensanex.bs_log_tracker.model.TrackUser;
import com.rensanex.devicecenter.BaseEventManage;
import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.bean.LogData;
import com.rensanex.devicecenter.database.ICustomLogDatabase;
import com.rensanex.devicecenter.util.SnowFlakeUtil;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private static final String TAG = "Tracker";
    // 设备模块
    private DeviceModule deviceModule;

    /**
     * The holder class is initialised on first use, so the instance is created lazily and the
     * JVM's class initialisation makes that thread-safe without locking.
     */
    public static Tracker getInstance() {
        return Tracker.SingletonHolder.INSTANCE;
    }

    /**
     * 用户行为记录
     */
    public void userSettingTrack(TrackParams params) {
        // Records the action under the USER role and the SETTINGS module, with empty extra data.
        EventModule eventModule = new EventModule(
                params.getTrackEventType(),
                params.getEventName(),
                TrackUser.USER,
                getValidPageName(params.getClazz()),
                TrackModule.SETTINGS,
                params.isResult(),
                params.getReason(),
                "");
        Tracker.getInstance().track(eventModule);
    }

    /**
     * Same shape as userSettingTrack, but the role is ENGINEER, which track keeps as ENGINEER when
     * it builds the log record.
     */
    public void settingTrack(TrackParams params) {
        EventModule eventModule = new EventModule(
                params.getTrackEventType(),
                params.getEventName(),
                TrackUser.ENGINEER,
                getValidPageName(params.getClazz()),
                TrackModule.SETTINGS,
                params.isResult(),
                params.getReason(),
                "");
        Tracker.getInstance().track(eventModule);
    }

    /**
     * Maps unlockType 1 to 4 onto the event names UNLOCK1 to UNLOCK4 as SECURITY events with the
     * given reason and result true. Any other value records nothing.
     */
    public void unlockTrackEvent(Class<?> clazz, int unlockType, String reason) {
        switch (unlockType) {
            case 1:
                intercomTrack(new TrackParams(clazz, "UNLOCK1", TrackEventType.SECURITY, reason));
                break;
            case 2:
                intercomTrack(new TrackParams(clazz, "UNLOCK2", TrackEventType.SECURITY, reason));
                break;
            case 3:
                intercomTrack(new TrackParams(clazz, "UNLOCK3", TrackEventType.SECURITY, reason));
                break;
            case 4:
                intercomTrack(new TrackParams(clazz, "UNLOCK4", TrackEventType.SECURITY, reason));
                break;
        }
    }

    /**
     * Same mapping as unlockTrackEvent, except that the three-argument TrackParams sets the reason
     * to an empty string.
     */
    public void unlockTrack(Class<?> clazz, int unlockType) {
        switch (unlockType) {
            case 1:
                intercomTrack(new TrackParams(clazz, "UNLOCK1", TrackEventType.SECURITY));
                break;
            case 2:
                intercomTrack(new TrackParams(clazz, "UNLOCK2", TrackEventType.SECURITY));
                break;
            case 3:
                intercomTrack(new TrackParams(clazz, "UNLOCK3", TrackEventType.SECURITY));
                break;
            case 4:
                intercomTrack(new TrackParams(clazz, "UNLOCK4", TrackEventType.SECURITY));
                break;
        }
    }


    /**
     * Records under the USER role and the INTERCOM module, and debug-logs the event before
     * tracking it.
     */
    public void intercomTrack(TrackParams params) {
        EventModule eventModule = new EventModule(
                params.getTrackEventType(),
                params.getEventName(),
                TrackUser.USER,
                getValidPageName(params.getClazz()),
                TrackModule.INTERCOM,
                params.isResult(),
                params.getReason(),
                "");
        LogUtil.d(TAG, "intercomTrack: " + eventModule);
        Tracker.getInstance().track(eventModule);
    }


    /**
     * Anonymous classes have an empty simple name, so the binary name is trimmed instead. For
     * example, "com.a.MainActivity$1" becomes "MainActivity$1" after the last dot, then
     * "MainActivity" after cutting at '$'.
     */
    private String getValidPageName(Class<?> clazz) {
        if (clazz == null) return "UnknownPage";

        String simpleName = clazz.getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName;
        }
        // 处理匿名内部类的情况
        String className = clazz.getName();
        int lastDotIndex = className.lastIndexOf('.');
        // With no dot (-1), or a dot as the last character, the whole name is returned unchanged,
        // including any '$' suffix.
        if (lastDotIndex > 0 && lastDotIndex < className.length() - 1) {
            className = className.substring(lastDotIndex + 1);
            // 处理$符号（内部类）
            int dollarIndex = className.indexOf('$');
            // A '$' at index 0 is not cut, so such a name stays whole.
            if (dollarIndex > 0) {
                className = className.substring(0, dollarIndex);
            }
        }

        return className;
    }

    public void track(EventModule eventModule) {
        if (deviceModule != null) {
            long logId = SnowFlakeUtil.getInstance().nextId();
            long createTime = SnowFlakeUtil.getInstance().getTimestamp();
            // Any role other than ENGINEER, including null, is written as USER.
            String user = eventModule.getUser() == TrackUser.ENGINEER ? eventModule.getUser().name() : TrackUser.USER.name();
            SecurityLogParams mSecurityLogParams = new SecurityLogParams();
            mSecurityLogParams.setTag("Tracker");
            mSecurityLogParams.setUser(user);
            mSecurityLogParams.setPage(eventModule.getPage());
            mSecurityLogParams.setModule(eventModule.getModule().name());
            mSecurityLogParams.setAction(eventModule.getEventName());
            mSecurityLogParams.setResult(eventModule.getResult());
            mSecurityLogParams.setReason(eventModule.getReason());
            mSecurityLogParams.setData(eventModule.getData());
            String content = LogUtil.security(mSecurityLogParams);
            // The event type code comes from getType() on the event's TrackEventType. The rendered
            // security string becomes the event content.
            LogData.Event event = new LogData.Event(logId, createTime, eventModule.getEventType().getType(), eventModule.getEventName(), content, "");
            List<LogData.Event> eventList = new ArrayList<>();
            eventList.add(event);
            List<LogData> logDataList = new ArrayList<>();
            LogData logData = new LogData(deviceModule.getClientId(), deviceModule.getClientName(), deviceModule.getProductId(), deviceModule.getDeviceModel(), deviceModule.getMac(), deviceModule.getVersionInfo(), eventList);
            logDataList.add(logData);
            LogUtil.d(TAG, "uploadRealTimeLogEvent " + logData);
            // Each call uploads a list holding one LogData with one event, keyed by the device's
            // client id.
            BaseEventManage.uploadRealTimeLogEvent(deviceModule.getClientId(), logDataList);
        }
    }

    /**
     * Calling init again replaces the device. A null database leaves IotManager's offline log
     * database as it was.
     */
    public void init(DeviceModule deviceModule, ICustomLogDatabase iCustomLogDatabase) {
        this.deviceModule = deviceModule;
        if (iCustomLogDatabase != null) {
            IotManager.setCustomOfflineLogDatabase(iCustomLogDatabase);
        }
    }

    private static class SingletonHolder {
        private static final Tracker INSTANCE = new Tracker();
    }
}
