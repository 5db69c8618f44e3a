/*
 * Bridges remote monitoring requests from the IoT service layer to IPC stream pushing and answers
 * each handled request through ServiceManage.monitoringResponse. The private constructor registers
 * two callbacks: a ServiceManage monitoring handler that turns the list id into a device number,
 * stores the user's uuid and queues a start or stop on a single-thread executor, and an
 * IPCBusiness stop-event listener that reports stops through EventManage. Start and stop go
 * through IPCBusiness with a result callback that sends the success or failure answer. The two
 * maps link a stream URL to its device and a user to the uuid of that user's latest request.
 */
package com.rensanex.kc1957.business.Iot.ipc;

import com.android.tools.r8.RecordTag;
import com.base.logger.LogUtil;
import com.rensanex.devicecenter.IotContext;
import com.rensanex.h.bc_iothub.event.EventManage;
import com.rensanex.h.bc_iothub.service.ServiceManage;
import com.rensanex.h.bc_iothub.service.bean.MonitorResultBean;
import com.rensanex.h.bc_iothub.service.bean.MonitoringActionType;
import com.rensanex.h.bc_iothub.service.bean.SyncResultEnum;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.business.Iot.DeviceListBusiness;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Business class for managing monitoring service operations for IPC devices
 */
public class MonitoringServiceBusiness {
    private static final String TAG = "MonitoringServiceBusiness";

    /**
     * A single thread runs start, stop and stop-event work one at a time, in the order it was
     * submitted.
     */
    private final ExecutorService monitoringServiceExecutor;
    /**
     * Keyed by the URL that getRtspUrl hands to IPCBusiness. It lets the stop-event listener,
     * which only gets a URL, find the device. Entries are added on each start and stop but removed
     * only when a stop event is reported.
     */
    private final Map<String, String> rtspToDeviceMap = new HashMap<>();
    /**
     * Synchronized because entries are put on the thread that calls the monitoring handler but
     * read and removed on the executor thread. A later request from the same user overwrites the
     * earlier uuid.
     */
    private final Map<String, Long> userIdToUuidMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Becomes true once a start passes the call-state check, and gates stopAllMonitorDevicePush.
     */
    private final AtomicBoolean isStart = new AtomicBoolean(false);
    private MonitoringServiceBusiness() {
        this.monitoringServiceExecutor = Executors.newSingleThreadExecutor();

        ServiceManage.getInstance().setMonitoringService((iotContext, action, listId, userId, resolutionLevel, uuid) -> {
            String realDeviceNumber = DeviceListBusiness.getInstance().findDeviceNumberStringFormListId(listId);
            LogUtil.d(TAG, "action: " + action + " listId: " + listId + " realDeviceNumber: " + realDeviceNumber
                    + " userId: " + userId + " resolutionLevel: " + resolutionLevel + " uuid: " + uuid);

            MonitorResultBean result = new MonitorResultBean();
            result.setAction(action);
            result.setUserId(userId);
            result.setDeviceNumber(realDeviceNumber);

            // Stored before the action is checked, so unknown actions also record a uuid. A stop
            // event for this user then reports with it.
            userIdToUuidMap.put(userId, uuid);

            // The action arrives as a raw value and is compared against each enum's code.
            if (action == MonitoringActionType.MONITORING_START.getAction()) {
                monitoringServiceExecutor.execute(() -> processStartPush(new IPCMonitoringRequest(
                        iotContext, realDeviceNumber, userId, uuid, result, MonitoringActionType.MONITORING_START
                )));
            } else if (action == MonitoringActionType.MONITORING_STOP.getAction()) {
                monitoringServiceExecutor.execute(() -> processStopPush(new IPCMonitoringRequest(
                        iotContext, realDeviceNumber, userId, uuid, result, MonitoringActionType.MONITORING_STOP
                )));
            } else {
                // An unknown action is answered at once with "002" on the caller's thread instead
                // of being queued.
                LogUtil.e(TAG, "Unknown action type: " + action);
                ServiceManage.monitoringResponse(iotContext, SyncResultEnum.FAIL, "002", result, uuid);
            }
        });

        // The listener body is queued on the same executor, so it runs after any start or stop
        // already pending.
        IPCBusiness.setOnReportMonitoringStopEventListener((rtspUrl, reason, userId) -> monitoringServiceExecutor.execute(() -> {
            String deviceNumber = getDeviceNumber(rtspUrl);
            if(deviceNumber != null) {
                Long uuid = userIdToUuidMap.get(userId);
                if(uuid != null) {
                    // The user id must parse as a long; otherwise NumberFormatException ends the
                    // task before the maps are cleaned.
                    EventManage.reportMonitoringStopEvent(deviceNumber, reason, Long.parseLong(userId), uuid);
                    // The device number is passed as the URL key, which matches because getRtspUrl
                    // uses the device number unchanged as the URL.
                    cleanUpMaps(deviceNumber, userId);
                } else {
                    LogUtil.e(TAG, "The uuid is null!!! rtspUrl:" + rtspUrl);
                }
            } else {
                LogUtil.e(TAG, "The rtspURL could not find the corresponding device number!!! rtspUrl:" + rtspUrl);
            }
        }));
    }

    public static MonitoringServiceBusiness getInstance() {
        return MonitoringServiceBusiness.Holder.INSTANCE;
    }

    /**
     * Uses the device number itself as the URL, for example "A12" gives "A12", and records the
     * pair so getDeviceNumber can map it back.
     */
    private String getRtspUrl(final String deviceNumber) {
        final String rtspUrl = deviceNumber;
        rtspToDeviceMap.put(rtspUrl, deviceNumber);
        return rtspUrl;
    }

    /**
     * Calls the bulk stop only after a start has happened, then resets the flag. Errors are logged
     * and not rethrown.
     */
    public void stopAllMonitorDevicePush() {
        try {
            LogUtil.e(TAG, "stopAllMonitorDevicePush... " + isStart.get());
            if(isStart.get()) {
                IPCBusiness.stopAllMonitorDevicePush();
                // Reset only when the stop call returns without throwing, so a failed attempt can
                // be retried.
                isStart.set(false);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error in stopAllMonitorDevicePush: " + e.getMessage());
        }
    }

    private void cleanUpMaps(final String rtspUrl, final String userId) {
        rtspToDeviceMap.remove(rtspUrl);
        userIdToUuidMap.remove(userId);
        LogUtil.d(TAG, "cleanUpMaps rtspMap size " + rtspToDeviceMap.size() + ", userMap size: " + userIdToUuidMap.size());
    }

    private String getDeviceNumber(final String rtspUrl) {
        return rtspToDeviceMap.get(rtspUrl);
    }

    /**
     * Refuses with "001" while talkback is busy, before any push starts or the flag is set.
     */
    private void processStartPush(IPCMonitoringRequest request) {
        try {
            LogUtil.d(TAG, "Start push stream for device: " + request.deviceNumber() + " by user: " + request.userId());

            // Early return if call state is not idle
            if (isCallStateBusy()) {
                LogUtil.e(TAG, "processStartPush !isCallStateIdle() is true! do not monitoring!!!");
                ServiceManage.monitoringResponse(request.iotContext(), SyncResultEnum.FAIL, "001", request.monitorResultBean(), request.uuid());
                return;
            }

            // Set before startPush, so a stopAllMonitorDevicePush issued while the start is
            // pending still stops the stream.
            isStart.set(true);
            // The response is sent from the result callback, not from this method.
            IPCBusiness.startPush(getRtspUrl(request.deviceNumber()), request.userId(), false, request.uuid(), result ->
                    handleStartPushResponse(result, request));
        } catch (Exception e) {
            handleError(e, request);
        }
    }

    private void processStopPush(IPCMonitoringRequest request) {
        try {
            LogUtil.d(TAG, "Stopped push stream for device: " + request.deviceNumber() + " by user: " + request.userId());
            IPCBusiness.stopPush(getRtspUrl(request.deviceNumber()), request.uuid(), request.userId(), result ->
                    handleStopPushResponse(result, request));
        } catch (Exception e) {
            handleError(e, request);
        }
    }

    /**
     * Talkback can become busy while the push is starting. In that case the new stream is stopped
     * with no callback and the request is refused with "001" instead of reporting success.
     */
    private void handleStartPushResponse(IPCPushResult result, IPCMonitoringRequest request) {
        if (result instanceof IPCPushResult.Success) {
            IPCPushResult.Success success = (IPCPushResult.Success) result;
            // Double-check call state before sending success response
            if (isCallStateBusy()) {
                IPCBusiness.stopPush(getRtspUrl(request.deviceNumber()), request.uuid(), request.userId(), null);
                LogUtil.e(TAG, "processStartPush !isCallStateIdle() is true! do not monitoring!!!");
                ServiceManage.monitoringResponse(request.iotContext(), SyncResultEnum.FAIL, "001", request.monitorResultBean(), request.uuid());
                return;
            }

            request.monitorResultBean().setServerUrl(success.getPushUrl());
            ServiceManage.monitoringResponse(request.iotContext(), SyncResultEnum.SUCCESS, "", request.monitorResultBean(), request.uuid());
        } else if (result instanceof IPCPushResult.Failure) {
            // An error code of -2 answers "001", the same as a busy call state; every other code
            // answers "002".
            if(((IPCPushResult.Failure) result).getErrorCode() == -2) {
                ServiceManage.monitoringResponse(request.iotContext(), SyncResultEnum.FAIL, "001", request.monitorResultBean(), request.uuid());
            } else {
                ServiceManage.monitoringResponse(request.iotContext(), SyncResultEnum.FAIL, "002", request.monitorResultBean(), request.uuid());
            }
        }
    }

    /**
     * A successful stop also returns the push URL carried by the result.
     */
    private void handleStopPushResponse(IPCPushResult result, IPCMonitoringRequest request) {
        if (result instanceof IPCPushResult.Success) {
            IPCPushResult.Success success = (IPCPushResult.Success) result;
            request.monitorResultBean().setServerUrl(success.getPushUrl());
            ServiceManage.monitoringResponse(request.iotContext(), SyncResultEnum.SUCCESS, "", request.monitorResultBean(), request.uuid());
        } else if (result instanceof IPCPushResult.Failure) {
            ServiceManage.monitoringResponse(request.iotContext(), SyncResultEnum.FAIL, "002", request.monitorResultBean(), request.uuid());
        }
    }

    /**
     * Shared by start and stop: any exception thrown while dispatching is logged with the action
     * type and answered with "002".
     */
    private void handleError(Exception e, IPCMonitoringRequest request) {
        LogUtil.e(TAG, "Error in " + request.monitoringActionType() + ": " + e.getMessage());
        ServiceManage.monitoringResponse(request.iotContext(), SyncResultEnum.FAIL, "002", request.monitorResultBean(), request.uuid());
    }

    /**
     * Busy whenever the talkback business reports it is not released.
     */
    private boolean isCallStateBusy() {
        return !TalkBackBusiness.getInstance().isRelease();
    }
    
    /**
     * Immutable holder that carries one request from the handler through the executor to the
     * result callbacks. Equality and hashing cover all six fields, with uuid boxed into the array.
     */
    private static final class IPCMonitoringRequest extends RecordTag {
        private final IotContext iotContext;
        private final String deviceNumber;
        private final String userId;
        private final long uuid;
        private final MonitorResultBean monitorResultBean;
        private final MonitoringActionType monitoringActionType;

        private IPCMonitoringRequest(IotContext iotContext, String deviceNumber, String userId, long uuid, MonitorResultBean monitorResultBean, MonitoringActionType monitoringActionType) {
            this.iotContext = iotContext;
            this.deviceNumber = deviceNumber;
            this.userId = userId;
            this.uuid = uuid;
            this.monitorResultBean = monitorResultBean;
            this.monitoringActionType = monitoringActionType;
        }

        public IotContext iotContext() {
            return iotContext;
        }

        public String deviceNumber() {
            return deviceNumber;
        }

        public String userId() {
            return userId;
        }

        public long uuid() {
            return uuid;
        }

        public MonitorResultBean monitorResultBean() {
            return monitorResultBean;
        }

        public MonitoringActionType monitoringActionType() {
            return monitoringActionType;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (getClass() != o.getClass()) {
                return false;
            }
            return Arrays.equals(getFieldsAsObjects(), ((IPCMonitoringRequest) o).getFieldsAsObjects());
        }

        @Override
        public final int hashCode() {
            return RecordHelper.recordHashCode(getClass(),
                    getFieldsAsObjects());
        }

        @Override
        public final String toString() {
            return RecordHelper.recordToString(getFieldsAsObjects(),
                    IPCMonitoringRequest.class,
                    "iotContext;deviceNumber;userId;uuid;monitorResultBean;monitoringActionType");
        }

        /**
         * The order must match the names string passed to recordToString, or labels and values in
         * toString get mismatched.
         */
        private Object[] getFieldsAsObjects() {
            return new Object[]{iotContext, deviceNumber, userId, uuid, monitorResultBean, monitoringActionType};
        }
    }

    /**
     * Class initialization creates the single instance on the first getInstance call, and only
     * then are the callbacks registered.
     */
    private static class Holder {
        private static final MonitoringServiceBusiness INSTANCE = new MonitoringServiceBusiness();
    }
}
