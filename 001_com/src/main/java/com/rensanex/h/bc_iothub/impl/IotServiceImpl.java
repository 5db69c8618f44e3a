/*
 * Handles service calls pushed by the device center. Once IotHelper reports that init is done, it
 * maps the function id to a ServiceFunction.Function, parses the value with the matching bean's
 * serialToParameter, and calls the handler that ServiceManage holds for it. Then, whether or not
 * init is done and whether or not dispatch threw, the raw id, value and IotContext are posted on
 * the default EventBus as a MessageData. Exceptions from parsing or from a handler are caught and
 * printed, so they do not stop that post.
 */
package com.rensanex.h.bc_iothub.impl;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.rensanex.devicecenter.IotContext;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.callback.OnServiceListener;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.h.bc_iothub.module_test.MessageData;
import com.rensanex.h.bc_iothub.service.ServiceFunction;
import com.rensanex.h.bc_iothub.service.ServiceManage;
import com.rensanex.h.bc_iothub.service.bean.RestoreResultBean;
import com.rensanex.h.bc_iothub.service.bean.SetBindInfoParam;
import com.rensanex.h.bc_iothub.service.bean.SipAccountIssueParam;
import com.rensanex.h.bc_iothub.service.bean.SyncOutDoorNameParam;
import com.rensanex.h.bc_iothub.service.bean.SyncTalkRecordPicParam;
import com.rensanex.h.bc_iothub.service.bean.SyncUnlockRecordParam;
import com.rensanex.h.bc_iothub.service.bean.UnbindResultParam;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class IotServiceImpl implements OnServiceListener {
    private static IotServiceImpl mIotServiceImpl;
    private static Context mContext;
    private static final String TAG = "IotServiceImpl";

    /**
     * The context is stored only on first creation; later arguments are ignored.
     */
    public static IotServiceImpl getInstance(Context context) {
        if (mIotServiceImpl == null) {
            synchronized (IotServiceImpl.class) {
                if (mIotServiceImpl == null) {
                    mIotServiceImpl = new IotServiceImpl();
                    mContext = context;
                }
            }
        }
        return mIotServiceImpl;
    }


    @Override
    public void onService(IotContext iotContext, ReqReportBean reqReportBean) {
        // Before init completes, requests skip dispatch and only reach the EventBus post below.
        if (IotHelper.getInstance().isInitDone()) {
            Log.i(TAG, "onService: " + reqReportBean.toString());
            int functionId = reqReportBean.getFunctionId();

            try {
                // If getTypeById returns null, requireNonNull throws, the outer catch prints the
                // exception, and no case runs.
                switch (Objects.requireNonNull(ServiceFunction.Function.getTypeById(functionId))) {
                    case SET_BIND_INFO:
                        SetBindInfoParam setBindInfoParam =
                                SetBindInfoParam.serialToParameter(reqReportBean.getValue());
                        // Apart from SYNC_OUT_DOOR_NAME, the cases call the service without a null
                        // check, so a missing service throws and ends in the outer catch.
                        ServiceManage.getInstance().getSetBindInfoService().setBindInfo(iotContext,
                                setBindInfoParam);
                        break;
                    case TALK_RECORD_PIC_UP:
                        SyncTalkRecordPicParam syncTalkRecordPicParam =
                                SyncTalkRecordPicParam.serialToParameter(reqReportBean.getValue());
                        // Passes iotContext, then the message id, url, token, result code and
                        // finished records, in this order.
                        ServiceManage.getInstance().getSyncTalkRecordService().syncRecord(
                                iotContext,
                                syncTalkRecordPicParam.getMessageId(),
                                syncTalkRecordPicParam.getUrl(),
                                syncTalkRecordPicParam.getToken(),
                                syncTalkRecordPicParam.getResultCode(),
                                syncTalkRecordPicParam.getSyncFinishRecords());
                        break;
                    case SIP_ACCOUNT_ISSUE:
                        SipAccountIssueParam sipAccountIssueParam =
                                SipAccountIssueParam.serialToParameter(
                                        reqReportBean.getValue());
                        // The SIP account details go to the bind-info service, and no IotContext
                        // is passed.
                        ServiceManage.getInstance().getSetBindInfoService().setDeviceAccount(
                                sipAccountIssueParam.getUsername(),
                                sipAccountIssueParam.getPassword(),
                                sipAccountIssueParam.getServiceUrl(),
                                sipAccountIssueParam.getDeviceName());
                        break;
                    case UNBIND_RESULT:
                        UnbindResultParam unbindResultParam =
                                UnbindResultParam.serialToParameter(reqReportBean.getValue());
                        ServiceManage.getInstance().getSetBindInfoService()
                                .unbindResult(unbindResultParam.getResultCode());
                        break;
                    case SYNC_UNLOCK_RECORD:
                        SyncUnlockRecordParam syncUnlockRecordParam =
                                SyncUnlockRecordParam
                                        .serialToParameter(reqReportBean.getValue());
                        // Works like the talk-picture case, without the url and token.
                        ServiceManage.getInstance().getSyncUnlockRecordService()
                                .syncRecord(
                                        iotContext,
                                        syncUnlockRecordParam.getMessageId(),
                                        syncUnlockRecordParam.getResultCode(),
                                        syncUnlockRecordParam.getSyncFinishRecords()
                                );
                        break;
                    case RESTORE_RESULT:
                        // Only the result code reaches the restore handler.
                        RestoreResultBean restoreResultBean = RestoreResultBean.serialToParameter(reqReportBean.getValue());
                        ServiceManage.getInstance().getSetBindInfoService().restoreResult(restoreResultBean.getResultCode());
                        break;
                    case SYNC_OUT_DOOR_NAME:
                        // This inner catch handles malformed JSON within this case; other
                        // exceptions fall through to the outer catch.
                        try {
                            // The value must be a JSON array: element 0 is read as the message id,
                            // and element 1 is read as text and parsed again as the list.
                            JSONArray allRecord = new JSONArray(reqReportBean.getValue());
                            String msgId = allRecord.getString(0);
                            String syncList = allRecord.getString(1);
                            JSONArray jsonArray = new JSONArray(syncList);
                            // The org.json array is printed back to text so that fastjson can bind
                            // each element to a SyncOutDoorNameParam.
                            List<SyncOutDoorNameParam> syncOutDoorNameParams = JSON.parseArray(jsonArray.toString(), SyncOutDoorNameParam.class);
                            // If this service is missing, the parsed list is dropped.
                            if (ServiceManage.getInstance().getSyncOutDoorNameService() != null) {
                                ServiceManage.getInstance().getSyncOutDoorNameService().syncOutDoorName(msgId, syncOutDoorNameParams);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    // Known ids with no case here are only posted on the EventBus below.
                    default:
                        break;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MessageData messageData = new MessageData();
        messageData.setFunctionId(reqReportBean.getFunctionId());
        messageData.setMessage(reqReportBean.getValue());
        // Unlike IotEventImpl, the IotContext is sent along with the message.
        messageData.setContext(iotContext);

        EventBus.getDefault().post(messageData);
    }
}
