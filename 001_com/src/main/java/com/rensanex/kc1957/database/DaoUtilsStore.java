/*
 * Holds one CommonDaoUtils per stored bean type and hands them out through getters. Each helper
 * wraps the matching DAO taken from DaoManager's shared DaoSession. The instance initializer
 * blocks run in source order while the single instance is being constructed, so DaoManager must be
 * able to return a session at that moment. Callers receive the same helper objects for the life of
 * the process, and nothing in this class assigns them again.
 */
package com.rensanex.kc1957.database;

import com.rensanex.kc1957.bean.AlarmRecordBean;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.bean.ContactInfoBean;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceInfo;
import com.rensanex.kc1957.bean.EnergyRecordBean;
import com.rensanex.kc1957.bean.LogTrackerBean;
import com.rensanex.kc1957.bean.MessageRecordBean;
import com.rensanex.kc1957.bean.TalkCallRecordBean;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.bean.UnlockRecordBean;

public class DaoUtilsStore {

    /**
     * The JVM builds this once, during class initialization, so getInstance needs no locking, and
     * that first use of the class also builds every helper below. If any initializer block throws,
     * for example because no session is available yet, class initialization fails: the first
     * caller gets ExceptionInInitializerError and later callers get NoClassDefFoundError.
     */
    private static volatile DaoUtilsStore instance = new DaoUtilsStore();

    private DaoUtilsStore() {

    }

    public static DaoUtilsStore getInstance() {
        return instance;
    }

    /**
     * Like every helper field here, it has no initializer of its own; it is set by the instance
     * block after its getter, and those blocks run before the empty constructor body.
     */
    private CommonDaoUtils<CallRecordBean> recordBeanDaoCommonDaoUtils;

    /**
     * Returns the same shared object on every call, so all callers work through one helper per
     * bean type.
     */
    public CommonDaoUtils<CallRecordBean> getRecordBeanDaoCommonDaoUtils() {
        return recordBeanDaoCommonDaoUtils;
    }

    {
        //创建对应的数据库操作辅助类，在初始化的时候进行赋值操作
        recordBeanDaoCommonDaoUtils = new CommonDaoUtils<>(CallRecordBean.class, DaoManager.getInstance().getDaoSession().getCallRecordBeanDao());
    }

    private CommonDaoUtils<TalkCallRecordBean> talkRecordBeanDaoCommonDaoUtils;

    public CommonDaoUtils<TalkCallRecordBean> getTalkRecordBeanDaoCommonDaoUtils() {
        return talkRecordBeanDaoCommonDaoUtils;
    }

    {
        //创建对应的数据库操作辅助类，在初始化的时候进行赋值操作
        talkRecordBeanDaoCommonDaoUtils = new CommonDaoUtils<>(TalkCallRecordBean.class, DaoManager.getInstance().getDaoSession().getTalkCallRecordBeanDao());
    }

    private CommonDaoUtils<AlarmRecordBean> alarmRecordBeanCommonDaoUtils;

    public CommonDaoUtils<AlarmRecordBean> getAlarmRecordBeanCommonDaoUtils() {
        return alarmRecordBeanCommonDaoUtils;
    }

    {
        //创建对应的数据库操作辅助类，在初始化的时候进行赋值操作
        alarmRecordBeanCommonDaoUtils = new CommonDaoUtils<>(AlarmRecordBean.class, DaoManager.getInstance().getDaoSession().getAlarmRecordBeanDao());
    }

    private CommonDaoUtils<MessageRecordBean> messageRecordBeanCommonDaoUtils;

    public CommonDaoUtils<MessageRecordBean> getMessageRecordBeanCommonDaoUtils() {
        return messageRecordBeanCommonDaoUtils;
    }

    {
        //创建对应的数据库操作辅助类，在初始化的时候进行赋值操作
        messageRecordBeanCommonDaoUtils = new CommonDaoUtils<>(MessageRecordBean.class, DaoManager.getInstance().getDaoSession().getMessageRecordBeanDao());
    }

    private CommonDaoUtils<EnergyRecordBean> energyRecordBeanCommonDaoUtils;

    public CommonDaoUtils<EnergyRecordBean> getEnergyRecordBeanCommonDaoUtils() {
        return energyRecordBeanCommonDaoUtils;
    }

    {
        //创建对应的数据库操作辅助类，在初始化的时候进行赋值操作
        energyRecordBeanCommonDaoUtils = new CommonDaoUtils<>(EnergyRecordBean.class, DaoManager.getInstance().getDaoSession().getEnergyRecordBeanDao());
    }


    private CommonDaoUtils<DIYSceneBean> diySceneBeanCommonDaoUtils;

    public CommonDaoUtils<DIYSceneBean> getDiySceneBeanCommonDaoUtils() {
        return diySceneBeanCommonDaoUtils;
    }

    {
        //创建对应的数据库操作辅助类，在初始化的时候进行赋值操作
        diySceneBeanCommonDaoUtils = new CommonDaoUtils<>(DIYSceneBean.class, DaoManager.getInstance().getDaoSession().getDIYSceneBeanDao());
    }


    private CommonDaoUtils<TimerManageBean> timerManageBeanCommonDaoUtils;

    public CommonDaoUtils<TimerManageBean> getTimerManageBeanCommonDaoUtils() {
        return timerManageBeanCommonDaoUtils;
    }

    {
        //创建对应的数据库操作辅助类，在初始化的时候进行赋值操作
        timerManageBeanCommonDaoUtils = new CommonDaoUtils<>(TimerManageBean.class, DaoManager.getInstance().getDaoSession().getTimerManageBeanDao());
    }


    private CommonDaoUtils<ContactInfoBean> contactInfoBeanCommonDaoUtils;

    public CommonDaoUtils<ContactInfoBean> getContactInfoBeanCommonDaoUtils() {
        return contactInfoBeanCommonDaoUtils;
    }

    {
        //创建对应的数据库操作辅助类，在初始化的时候进行赋值操作
        contactInfoBeanCommonDaoUtils = new CommonDaoUtils<>(ContactInfoBean.class, DaoManager.getInstance().getDaoSession().getContactInfoBeanDao());
    }

    private CommonDaoUtils<UnlockRecordBean> unlockRecordBeanCommonDaoUtils;

    /**
     * The getter name carries an extra "Dao" compared with its field and the other getters, so
     * callers must use this exact spelling.
     */
    public CommonDaoUtils<UnlockRecordBean> getUnlockRecordBeanDaoCommonDaoUtils() {
        return unlockRecordBeanCommonDaoUtils;
    }

    {
        //创建对应的数据库操作辅助类，在初始化的时候进行赋值操作
        unlockRecordBeanCommonDaoUtils = new CommonDaoUtils<>(UnlockRecordBean.class, DaoManager.getInstance().getDaoSession().getUnlockRecordBeanDao());
    }


    /**
     * DeviceInfo is the one bean type here without a Bean suffix, so its DAO accessor on the
     * session is getDeviceInfoDao.
     */
    private CommonDaoUtils<DeviceInfo> deviceInfoCommonDaoUtils;

    public CommonDaoUtils<DeviceInfo> getDeviceInfoCommonDaoUtils() {
        return deviceInfoCommonDaoUtils;
    }

    {
        //创建对应的数据库操作辅助类，在初始化的时候进行赋值操作
        deviceInfoCommonDaoUtils = new CommonDaoUtils<>(DeviceInfo.class, DaoManager.getInstance().getDaoSession().getDeviceInfoDao());
    }

    private CommonDaoUtils<LogTrackerBean> logTrackerBeanCommonDaoUtils;

    public CommonDaoUtils<LogTrackerBean> getLogTrackerBeanCommonDaoUtils() {
        return logTrackerBeanCommonDaoUtils;
    }

    {
        // This is the last of the initializer blocks, so the log tracker helper is assigned only
        // after all ten other helpers have been built without an exception.
        logTrackerBeanCommonDaoUtils = new CommonDaoUtils<>(LogTrackerBean.class, DaoManager.getInstance().getDaoSession().getLogTrackerBeanDao());
    }

}
