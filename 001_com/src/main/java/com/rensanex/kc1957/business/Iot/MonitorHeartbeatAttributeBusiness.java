/*
 * Handles heartbeat writes through an attribute interface: the JSON parameter is parsed into a
 * heartbeat object and logged, and its user id is handed to the IPC layer as a string; reads
 * return an empty string.
 */
package com.rensanex.kc1957.business.Iot;

import com.google.gson.Gson;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.MonitorHeartBeatAttrParam;
import com.rensanex.kc1957.business.Iot.ipc.IPCBusiness;

public class MonitorHeartbeatAttributeBusiness implements IAttributeControl {

    private static final String TAG = "MonitorHeartbeatAttribu";

    private static class Holder {
        private static final MonitorHeartbeatAttributeBusiness INSTANCE = new MonitorHeartbeatAttributeBusiness();
    }

    public static MonitorHeartbeatAttributeBusiness getInstance() {
        return MonitorHeartbeatAttributeBusiness.Holder.INSTANCE;
    }

    @Override
    public String read() {
        return "";
    }

    @Override
    public boolean write(String parameter) {
        MonitorHeartBeatAttrParam heartBeatAttrParam = new Gson().fromJson(parameter, MonitorHeartBeatAttrParam.class);
        LogUtil.d(TAG, "write: " + heartBeatAttrParam);
        // Concatenating with an empty string turns the user id into text, whatever its type.
        IPCBusiness.receiveHeartbeat("" + heartBeatAttrParam.getUserId());
        return true;
    }
}
