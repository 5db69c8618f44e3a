package com.rensanex.knxdatasdk;

import com.rensanex.knxdatasdk.bean.SceneBean;

public interface IKnxSendCmd {
    void controlCallBack(SceneBean sceneBean);
    /**
     * Gets what KnxManager.sendCmd sent: the uid, the ofun and one key=value pair, all as strings.
     */
    void sendCallBack(String uid, String ofun, String key, String value);
}
