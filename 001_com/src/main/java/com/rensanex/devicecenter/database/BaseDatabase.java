/*
 * Base of database interfaces; OpFinishListener reports success, or failure with a reason.
 */
package com.rensanex.devicecenter.database;

/**
 * 离线数据库操作的公共回调
 */
public interface BaseDatabase {

    interface OpFinishListener {
        void success();

        void fail(String reason);
    }
}
