/*
 * Owns one DAO per entity type, eleven in all, built over a single Database and registered with
 * greenDAO's AbstractDaoSession so that entity-level calls reach the right DAO. The constructor
 * takes the shared DaoConfig templates from daoConfigMap, clones each one and sets up the identity
 * scope of the requested type on the clone. Configs must exist before the DAOs that wrap them, and
 * the DAOs before registerDao runs. clear empties those identity scopes, and the getters return
 * the same DAO objects for the session's whole life.
 */
package com.zalrelia.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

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

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs. Each one carries the identity scope that its DAO uses and
     * that clear empties.
     */
    private final DaoConfig alarmRecordBeanDaoConfig;
    private final DaoConfig callRecordBeanDaoConfig;
    private final DaoConfig contactInfoBeanDaoConfig;
    private final DaoConfig dIYSceneBeanDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig energyRecordBeanDaoConfig;
    private final DaoConfig logTrackerBeanDaoConfig;
    private final DaoConfig messageRecordBeanDaoConfig;
    private final DaoConfig talkCallRecordBeanDaoConfig;
    private final DaoConfig timerManageBeanDaoConfig;
    private final DaoConfig unlockRecordBeanDaoConfig;

    /**
     * Built once in the constructor and never reassigned, so callers may keep these references.
     */
    private final AlarmRecordBeanDao alarmRecordBeanDao;
    private final CallRecordBeanDao callRecordBeanDao;
    private final ContactInfoBeanDao contactInfoBeanDao;
    private final DIYSceneBeanDao dIYSceneBeanDao;
    private final DeviceInfoDao deviceInfoDao;
    private final EnergyRecordBeanDao energyRecordBeanDao;
    private final LogTrackerBeanDao logTrackerBeanDao;
    private final MessageRecordBeanDao messageRecordBeanDao;
    private final TalkCallRecordBeanDao talkCallRecordBeanDao;
    private final TimerManageBeanDao timerManageBeanDao;
    private final UnlockRecordBeanDao unlockRecordBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the eleven DAO classes. If one is missing, get
     * returns null and the clone call throws NullPointerException, which stops construction.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here off the shared template, so sessions built
        // from the same map do not share cached entities.
        alarmRecordBeanDaoConfig = daoConfigMap.get(AlarmRecordBeanDao.class).clone();
        // type picks the identity-scope kind from IdentityScopeType, for example None for no
        // caching or Session for a per-session cache.
        alarmRecordBeanDaoConfig.initIdentityScope(type);

        callRecordBeanDaoConfig = daoConfigMap.get(CallRecordBeanDao.class).clone();
        callRecordBeanDaoConfig.initIdentityScope(type);

        contactInfoBeanDaoConfig = daoConfigMap.get(ContactInfoBeanDao.class).clone();
        contactInfoBeanDaoConfig.initIdentityScope(type);

        dIYSceneBeanDaoConfig = daoConfigMap.get(DIYSceneBeanDao.class).clone();
        dIYSceneBeanDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        energyRecordBeanDaoConfig = daoConfigMap.get(EnergyRecordBeanDao.class).clone();
        energyRecordBeanDaoConfig.initIdentityScope(type);

        logTrackerBeanDaoConfig = daoConfigMap.get(LogTrackerBeanDao.class).clone();
        logTrackerBeanDaoConfig.initIdentityScope(type);

        messageRecordBeanDaoConfig = daoConfigMap.get(MessageRecordBeanDao.class).clone();
        messageRecordBeanDaoConfig.initIdentityScope(type);

        talkCallRecordBeanDaoConfig = daoConfigMap.get(TalkCallRecordBeanDao.class).clone();
        talkCallRecordBeanDaoConfig.initIdentityScope(type);

        timerManageBeanDaoConfig = daoConfigMap.get(TimerManageBeanDao.class).clone();
        timerManageBeanDaoConfig.initIdentityScope(type);

        unlockRecordBeanDaoConfig = daoConfigMap.get(UnlockRecordBeanDao.class).clone();
        unlockRecordBeanDaoConfig.initIdentityScope(type);

        // Each DAO is bound to this session and to its cloned config, so every config field must
        // already be assigned at this point.
        alarmRecordBeanDao = new AlarmRecordBeanDao(alarmRecordBeanDaoConfig, this);
        callRecordBeanDao = new CallRecordBeanDao(callRecordBeanDaoConfig, this);
        contactInfoBeanDao = new ContactInfoBeanDao(contactInfoBeanDaoConfig, this);
        dIYSceneBeanDao = new DIYSceneBeanDao(dIYSceneBeanDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        energyRecordBeanDao = new EnergyRecordBeanDao(energyRecordBeanDaoConfig, this);
        logTrackerBeanDao = new LogTrackerBeanDao(logTrackerBeanDaoConfig, this);
        messageRecordBeanDao = new MessageRecordBeanDao(messageRecordBeanDaoConfig, this);
        talkCallRecordBeanDao = new TalkCallRecordBeanDao(talkCallRecordBeanDaoConfig, this);
        timerManageBeanDao = new TimerManageBeanDao(timerManageBeanDaoConfig, this);
        unlockRecordBeanDao = new UnlockRecordBeanDao(unlockRecordBeanDaoConfig, this);

        // registerDao maps each entity class to its DAO. AbstractDaoSession's generic methods,
        // such as insert(entity), use this map to find the DAO for an object's class.
        registerDao(AlarmRecordBean.class, alarmRecordBeanDao);
        registerDao(CallRecordBean.class, callRecordBeanDao);
        registerDao(ContactInfoBean.class, contactInfoBeanDao);
        registerDao(DIYSceneBean.class, dIYSceneBeanDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(EnergyRecordBean.class, energyRecordBeanDao);
        registerDao(LogTrackerBean.class, logTrackerBeanDao);
        registerDao(MessageRecordBean.class, messageRecordBeanDao);
        registerDao(TalkCallRecordBean.class, talkCallRecordBeanDao);
        registerDao(TimerManageBean.class, timerManageBeanDao);
        registerDao(UnlockRecordBean.class, unlockRecordBeanDao);
    }

    /**
     * Empties the identity scope of all eleven configs, so later loads build fresh objects from
     * the database instead of returning cached ones. Entities callers already hold are not
     * changed.
     */
    public void clear() {
        alarmRecordBeanDaoConfig.clearIdentityScope();
        callRecordBeanDaoConfig.clearIdentityScope();
        contactInfoBeanDaoConfig.clearIdentityScope();
        dIYSceneBeanDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        energyRecordBeanDaoConfig.clearIdentityScope();
        logTrackerBeanDaoConfig.clearIdentityScope();
        messageRecordBeanDaoConfig.clearIdentityScope();
        talkCallRecordBeanDaoConfig.clearIdentityScope();
        timerManageBeanDaoConfig.clearIdentityScope();
        unlockRecordBeanDaoConfig.clearIdentityScope();
    }

    public AlarmRecordBeanDao getAlarmRecordBeanDao() {
        return alarmRecordBeanDao;
    }

    public CallRecordBeanDao getCallRecordBeanDao() {
        return callRecordBeanDao;
    }

    public ContactInfoBeanDao getContactInfoBeanDao() {
        return contactInfoBeanDao;
    }

    public DIYSceneBeanDao getDIYSceneBeanDao() {
        return dIYSceneBeanDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public EnergyRecordBeanDao getEnergyRecordBeanDao() {
        return energyRecordBeanDao;
    }

    public LogTrackerBeanDao getLogTrackerBeanDao() {
        return logTrackerBeanDao;
    }

    public MessageRecordBeanDao getMessageRecordBeanDao() {
        return messageRecordBeanDao;
    }

    public TalkCallRecordBeanDao getTalkCallRecordBeanDao() {
        return talkCallRecordBeanDao;
    }

    public TimerManageBeanDao getTimerManageBeanDao() {
        return timerManageBeanDao;
    }

    public UnlockRecordBeanDao getUnlockRecordBeanDao() {
        return unlockRecordBeanDao;
    }

}
