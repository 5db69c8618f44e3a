package com.rensanex.kc1957.business.entrance_guard;

import android.os.Message;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;

/**
 * Entrance guard commands (function 4): card and unlock reports and their replies. The panel
 * sends these and needs nothing back from them, so replies are only logged.
 */
public class EntranceGuardBusiness extends GVSBaseBusiness {

    private static final String TAG = "EntranceGuardBusiness";
    private static volatile EntranceGuardBusiness instance;

    public static EntranceGuardBusiness getInstance() {
        if (instance == null) {
            synchronized (EntranceGuardBusiness.class) {
                if (instance == null) {
                    instance = new EntranceGuardBusiness();
                }
            }
        }
        return instance;
    }

    @Override
    protected void messageDeal(Message msg) {
        if (msg.what != 0) {
            return;
        }
        BaseCommonData commonData = (BaseCommonData) msg.obj;
        LogUtil.d(TAG, "operation " + commonData.getOperationCode() + " from " + commonData.getDestIp());
    }
}
