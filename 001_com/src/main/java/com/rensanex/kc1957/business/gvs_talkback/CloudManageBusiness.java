/*
 * Handles cloud platform messages, each carried as a BaseCommonData in msg.obj and dispatched on
 * its operation code. For a cell code ask it decodes the ASCII cell code, saves it to settings
 * only when it differs from the stored value, posts it on EventBus and replies to the sender. For
 * a query reply it only decodes and posts the code. A single shared instance comes from
 * getInstance.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import android.os.Message;

import com.base.logger.LogUtil;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;

/**
 * 云平台消息处理
 */
public class CloudManageBusiness extends GVSBaseBusiness{

    private final String TAG = CloudManageBusiness.class.getSimpleName();

    private static CloudManageBusiness cloudManageBusiness;

    /**
     * The null check runs inside the class lock, so concurrent first calls still create only one
     * instance.
     */
    public static CloudManageBusiness getInstance(){
        synchronized (CloudManageBusiness.class){
            if (cloudManageBusiness == null){
                cloudManageBusiness = new CloudManageBusiness();
            }
        }
        return cloudManageBusiness;
    }

    @Override
    protected void messageDeal(Message msg) {
        String cellCode = null;
        // The cast expects every message handed to this class to carry a BaseCommonData.
        final BaseCommonData commonData = (BaseCommonData) msg.obj;
        LogUtil.d(TAG, "Cloud msg recv:" + commonData.getOperationCode());
        // Operation codes other than the two below are logged above and otherwise ignored.
        switch (commonData.getOperationCode()){
            case GVS_Protocol.COM_CLOUD_CELLCODE_ASK:{
                    try {
                        // The character count is the declared data length minus one, so the last
                        // byte is dropped; a declared length of 7 yields a 6-character code.
                        cellCode = new String(commonData.getData(), 0, ChangNumUtils.changeBytesToInt(commonData.getDataLength()) - 1, "US-ASCII");
                        LogUtil.d(TAG, "Cell Code:" + cellCode);
                        //保存单元代码
                        if (!cellCode.equals(MyApp.getSettingBusiness().readSettingItem("CELL_CODE"))){
                            // Writing only on change avoids rewriting the same stored value on
                            // each repeated ask.
                            MyApp.getSettingBusiness().setSettingItem("CELL_CODE", cellCode);
                        }
                        EventBusBean eventBusBean = new EventBusBean("CUSTOM_CELL_CODE_EVENT");
                        // The event is posted whether or not the stored code changed.
                        eventBusBean.arg2 = cellCode;
                        EventBus.getDefault().post(eventBusBean);
                        //返回单元代码应答
                        GVS_Protocol.sendCloudCellCodeReply(commonData.getSour_address(), commonData.getDestIp(), commonData.getDestPort(), cellCode);
                    } catch (UnsupportedEncodingException e) {
                        // Only the charset exception is caught here; US-ASCII is a charset every
                        // Java platform must support.
                        e.printStackTrace();
                    }
            }break;
            // Same decoding as the ask case, but nothing is saved and no reply is sent.
            case GVS_Protocol.COM_CLOUD_CELLCODE_QUERY_REPLY:{
                    try {
                        cellCode = new String(commonData.getData(), 0, ChangNumUtils.changeBytesToInt(commonData.getDataLength()) - 1, "US-ASCII");
                        LogUtil.d(TAG, "Cell Code:" + cellCode);
                        EventBusBean eventBusBean = new EventBusBean("CUSTOM_CELL_CODE_EVENT");
                        eventBusBean.arg2 = cellCode;
                        EventBus.getDefault().post(eventBusBean);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
            }break;
        }
    }

}
