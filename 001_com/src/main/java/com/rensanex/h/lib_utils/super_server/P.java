package com.rensanex.h.lib_utils.super_server;

import java.util.concurrent.TimeUnit;

/**
 * Process 子类，带超时的等待直接交给父类处理
 */
public abstract class P extends Process {

    /**
     * @param timeout 时间数字
     * @param timeUnit 单位
     * @return 是否完成
     * @throws InterruptedException 中断
     */
    @Override
    public boolean waitFor(long timeout, TimeUnit timeUnit) throws InterruptedException {


        return super.waitFor(timeout, timeUnit);
    }
}
