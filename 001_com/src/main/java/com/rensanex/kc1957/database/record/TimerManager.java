/*
 * Stores timer rules through greenDAO and works out, from the current time and weekday, which lock
 * numbers should be unlocked automatically. Rules with TimeType 1 form the list that the position,
 * string-sync and getAutoUnlockList methods work on. getCustomTimerList detaches greenDAO's cached
 * entities and reloads before querying, so it returns freshly loaded entities instead of cached
 * instances. getSyncBeanString and getAutoUnlockTimerToString turn a rule into TimerManageSyncBean
 * JSON, and setAutoUnlockTimerListFromString reads that JSON back and updates or inserts by id.
 * All database work runs on the caller's thread.
 */
package com.rensanex.kc1957.database.record;

import android.text.TextUtils;
import android.util.Log;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.rensanex.general.toolutil.TimeUtil;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.bean.TimerManageSyncBean;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoManager;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.zalrelia.greendao.gen.TimerManageBeanDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class TimerManager {
    public static final int RULE_MAX = 4;
    private static final String TAG = "TimerManager";
    private static volatile TimerManager timerManager;
    private CommonDaoUtils<TimerManageBean> commonDaoUtils;

    public TimerManager() {
        commonDaoUtils = DaoUtilsStore.getInstance().getTimerManageBeanCommonDaoUtils();

    }

    public static TimerManager getInstance() {
        if (timerManager == null) {
            synchronized (TimerManager.class) {
                if (timerManager == null) {
                    timerManager = new TimerManager();
                }
            }
        }
        return timerManager;
    }

    //保存一条消息
    public void insert(TimerManageBean collect) {
        commonDaoUtils.insert(collect);
    }

    //按id顺序删除最早的消息
    public void deleteFirstOne() {
        // Takes a single row with limit 0,1; an empty table gives an empty list, so the size check
        // below skips the delete.
        List<TimerManageBean> timerManageBeans = commonDaoUtils.queryByNativeSql("limit 0,1");
        for (TimerManageBean timerManageBean : timerManageBeans) {
            LogUtil.i(TAG, "deleteFirstOne: " + timerManageBean);
        }
        if (timerManageBeans.size() == 1) {
            commonDaoUtils.delete(timerManageBeans.get(0));
        }
    }

    public List<TimerManageBean> getLatestMsg() {
        // Sorts by id descending and keeps one row, so the result is empty or holds the rule with
        // the largest id.
        List<TimerManageBean> timerManageBeans = commonDaoUtils.queryByNativeSql("order by " + TimerManageBeanDao.Properties.Id.columnName + " desc limit 0,1");
        return timerManageBeans;
    }

    //清空所有消息
    public void deleteAll() {
        commonDaoUtils.deleteAll();
    }


    public void deleteById(long id) {
        TimerManageBean timerManageBean = commonDaoUtils.queryById(id);
        commonDaoUtils.delete(timerManageBean);
    }

    public TimerManageBean queryById(long id) {
        return commonDaoUtils.queryById(id);
    }

    //删除一条消息
    public void delete(TimerManageBean timerManageBean) {
        commonDaoUtils.delete(timerManageBean);
    }

    //查询条数
    public int getCount() {
        return (int) commonDaoUtils.queryCount();
    }

    public void update(TimerManageBean timerManageBean) {
        commonDaoUtils.update(timerManageBean);
    }


    public List<TimerManageBean> getCustomTimerList(int timeType) {
        //强制刷新缓存
        TimerManageBeanDao dao = DaoManager.getInstance().getDaoSession().getTimerManageBeanDao();
        // detachAll clears greenDAO's identity scope so the query below builds fresh entities from
        // the database rather than returning cached instances; loadAll then reads every row.
        dao.detachAll();
        dao.loadAll();

        return commonDaoUtils.queryByQueryBuilder(TimerManageBeanDao.Properties.TimeType.eq(timeType));
    }

    public int getAutoUnlockListSize() {
        // Counts only TimeType 1 rules, the same set that getAutoUnlockListPosition indexes.
        return commonDaoUtils.queryByQueryBuilder(TimerManageBeanDao.Properties.TimeType.eq(1)).size();
    }

    public boolean checkExistByName(String name) {
        return commonDaoUtils.queryByQueryBuilder(TimerManageBeanDao.Properties.TimerManagerName.eq(name)).size() > 0;
    }

    public int getAutoUnlockListPosition(TimerManageBean timerManageBean) {
        List<TimerManageBean> timerManageBeans = commonDaoUtils.queryByQueryBuilder(TimerManageBeanDao.Properties.TimeType.eq(1));
        // Stays 0 when no id matches, which is also the value returned for the first entry; for a
        // bean whose id matches the third row, the result is 2.
        int position = 0;
        for (int i = 0; i < timerManageBeans.size(); i++) {
            if (timerManageBean.getId().equals(timerManageBeans.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }


//获取收到的bleCmd自动开门定时的详细指令

    public String getAutoUnlockTimerToString(String bleCmd) {
        // The command must start with "s" followed by a list index, e.g. "s2" selects the third
        // TimeType 1 rule.
        if (!bleCmd.startsWith("s")) {
            return "";
        }
        //获取列表位置
        String replace = bleCmd.replace("s", "");
        int position = 0;
        try {
            position = Integer.parseInt(replace);
        } catch (NumberFormatException e) {
            return "";
        }
        //查数据库
        List<TimerManageBean> customTimerList = TimerManager.getInstance().getCustomTimerList(1);
        if (position >= 0 && position < customTimerList.size()) {
            TimerManageBean timerManageBean = customTimerList.get(position);
            //封装到同步bean
            TimerManageSyncBean timerManageSyncBean = new TimerManageSyncBean();
            // Each rule field is copied into the sync bean; the same mapping appears in
            // getSyncBeanString and is read back in setAutoUnlockTimerListFromString, so the three
            // must change together.
            timerManageSyncBean.setI(timerManageBean.getId());
            timerManageSyncBean.setIsOpen(timerManageBean.getIsOpen());
            timerManageSyncBean.setL(timerManageBean.getLockNO());
            timerManageSyncBean.setF(timerManageBean.getFrequency());
            timerManageSyncBean.setT(timerManageBean.getTime());
            timerManageSyncBean.setE(timerManageBean.getTimeEnd());
            timerManageSyncBean.setY(timerManageBean.getTimeType());
            timerManageSyncBean.setN(timerManageBean.getTimerManagerName());
            return new Gson().toJson(timerManageSyncBean);


        }
        return "";
    }

    public String getSyncBeanString(TimerManageBean timerManageBean) {
        //封装到同步bean
        TimerManageSyncBean timerManageSyncBean = new TimerManageSyncBean();
        timerManageSyncBean.setI(timerManageBean.getId());
        timerManageSyncBean.setIsOpen(timerManageBean.getIsOpen());
        timerManageSyncBean.setL(timerManageBean.getLockNO());
        timerManageSyncBean.setF(timerManageBean.getFrequency());
        timerManageSyncBean.setT(timerManageBean.getTime());
        timerManageSyncBean.setE(timerManageBean.getTimeEnd());
        timerManageSyncBean.setY(timerManageBean.getTimeType());
        timerManageSyncBean.setN(timerManageBean.getTimerManagerName());
        return new Gson().toJson(timerManageSyncBean);
    }

    public void setAutoUnlockTimerListFromString(String value) {
        if (!TextUtils.isEmpty(value)) {
            // Malformed JSON makes Gson throw here, and the exception reaches the caller; null or
            // empty text is ignored by the check above.
            TimerManageSyncBean json = new Gson().fromJson(value, TimerManageSyncBean.class);
            if (json != null) {
                TimerManageBean timerManageBean = new TimerManageBean();
                timerManageBean.setId(json.getI());
                timerManageBean.setIsOpen(json.getIsOpen());
                timerManageBean.setLockNO(json.getL());
                timerManageBean.setFrequency(json.getF());
                timerManageBean.setTime(json.getT());
                timerManageBean.setTimeEnd(json.getE());
                timerManageBean.setTimeType(json.getY());
                timerManageBean.setTimerManagerName(json.getN());
                Log.d(TAG, "SYNC_AUTOUNLOCK_LIST setValue: " + timerManageBean);
                // Upsert by id: an existing row with this id is overwritten, otherwise the rule is
                // inserted with the id it carried.
                if (queryById(timerManageBean.getId()) != null) {
                    //update
                    Log.d(TAG, "SYNC_AUTOUNLOCK_LIST update: " + timerManageBean);
                    update(timerManageBean);
                } else {
                    //insert
                    Log.d(TAG, "SYNC_AUTOUNLOCK_LIST insert: " + timerManageBean);
                    insert(timerManageBean);
                }
            }
        }


    }

    public void deleteCustomTimerList(int timeType) {
        TimerManageBeanDao dao = DaoManager.getInstance().getDaoSession().getTimerManageBeanDao();
        // Same cache refresh as getCustomTimerList, then each matching rule is deleted one call at
        // a time.
        dao.detachAll();
        dao.loadAll();
        List<TimerManageBean> timerManageBeans = commonDaoUtils.queryByQueryBuilder(TimerManageBeanDao.Properties.TimeType.eq(timeType));
        for (TimerManageBean timerManageBean : timerManageBeans) {
            delete(timerManageBean);
        }
    }


    //对比当前时间，如果符合条件，返回符合条件的lockNo列表
    public List<Integer> getAutoUnlockList() {
        // A set, so a lock named by several active rules appears once; rules with locks [1,2] and
        // [2,3], both active, give 1, 2 and 3.
        HashSet<Integer> integers = new HashSet<>();

        for (TimerManageBean timerManageBean : getCustomTimerList(1)) {
            if (timerManageBean.getIsOpen()) {
                List<Integer> frequency = timerManageBean.getFrequency();
                //对比当前时间，看在不在自动开门时间内
                boolean still = TimeUtil.compareTimeNow(timerManageBean.getTime(), timerManageBean.getTimeEnd());
                if (frequency != null) {
                    // Repeating rule: it fires when today's index from getDay is in its frequency
                    // list, e.g. 3 on a Wednesday.
                    if (frequency.contains(getDay()) && still) {
                        //自动开门
                        handleAutoUnlock(integers, timerManageBean);
                    }
                    //一次性自动开门
                    else {
                        if (still) {
                            // A frequency of exactly [-1] marks a one-time rule; it fires inside
                            // its window even though -1 matches no weekday.
                            if (frequency.size() == 1 && frequency.get(0) == -1) {
                                //自动开门
                                handleOnceAutoUnlock(integers, timerManageBean);

                            }

                        }

                    }
                }
            }
        }
        ArrayList<Integer> objects = new ArrayList<>(integers);
        return objects;
    }

    //自动开门
    private void handleAutoUnlock(HashSet<Integer> integers, TimerManageBean timerManageBean) {
        if (timerManageBean.getLockNO() != null) {
            integers.addAll(timerManageBean.getLockNO());
            Log.d(TAG, "search getAutoUnlockList: " + timerManageBean.toString());
        }
    }

    //一次性自动开门
    private void handleOnceAutoUnlock(HashSet<Integer> integers, TimerManageBean timerManageBean) {
        if (timerManageBean.getLockNO() != null) {
            integers.addAll(timerManageBean.getLockNO());
            Log.d(TAG, "search once getAutoUnlockList: " + timerManageBean.toString());
            // Closing the rule and persisting it stops the one-time rule from firing on later
            // calls; if lockNO is null the rule stays open.
            timerManageBean.setIsOpen(false);
            Log.d(TAG, "search once close getAutoUnlockList: " + timerManageBean.toString());
            update(timerManageBean);
        }
    }


    private int getDay() {
        //获取当前星期几
        Calendar calendar = Calendar.getInstance();
        int i;

        // Calendar counts Sunday as 1 through Saturday as 7, so subtracting 1 gives 0 for Sunday
        // through 6 for Saturday; Wednesday, 4, becomes 3.
        i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return i;
    }

    public List<TimerManageBean> getAllList() {
        List<TimerManageBean> timerManageBeans = commonDaoUtils.queryAll();
        // Reversed from queryAll's order, so the row it returns last comes first.
        Collections.reverse(timerManageBeans);
        return timerManageBeans;

    }
}
