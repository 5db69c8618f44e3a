/*
 * Writes take a list of LogData, or one LogData for update, and report through OpFinishListener.
 * selectById, which takes an int id, and selectAll return their results directly.
 */
package com.rensanex.devicecenter.database;

import com.rensanex.devicecenter.bean.LogData;

import java.util.List;

/**
 * 应用提供的离线日志库：平台未连接或上报失败时保存埋点日志，连上后补传
 */
public interface ICustomLogDatabase extends BaseDatabase {

    void insert(List<LogData> logDataList, OpFinishListener opFinishListener);

    void delete(List<LogData> logDataList, OpFinishListener opFinishListener);

    void deleteAll(OpFinishListener opFinishListener);

    void update(LogData logData, OpFinishListener opFinishListener);

    LogData selectById(int id);

    List<LogData> selectAll();
}
