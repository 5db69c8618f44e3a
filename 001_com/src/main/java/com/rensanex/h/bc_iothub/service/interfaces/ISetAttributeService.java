package com.rensanex.h.bc_iothub.service.interfaces;

public interface ISetAttributeService {

    /**
     * 接收到开锁指令
     * @param type 开锁方式类型
     */
    void onUnlock(int type);
}
