package com.rensanex.knxdatasdk;

import com.rensanex.knxdatasdk.bean.SceneBean;

public interface IKnxSendCmd {
    void controlCallBack(SceneBean sceneBean);
    /**
     * status and errCode arrive as strings, not parsed values.
     */
    void sendCallBack(String id, String status, String errCode,String buttonJson);
}
