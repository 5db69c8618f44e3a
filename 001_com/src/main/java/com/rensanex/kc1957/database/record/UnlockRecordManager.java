/*
 * Keeps the unlock-record table capped at 200 rows, trimming the earliest row before each insert
 * once the cap is reached. Every operation runs synchronously on the caller's thread, and no files
 * are touched.
 */
package com.rensanex.kc1957.database.record;

import android.util.Log;

import com.rensanex.kc1957.bean.UnlockRecordBean;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoUtilsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnlockRecordManager {
    private static final String TAG = "UnlockRecordManager";
    private static volatile UnlockRecordManager unlockRecordManager;
    private CommonDaoUtils<UnlockRecordBean> commonDaoUtils;

    private List<UnlockRecordBean> unlockRecordBeans = new ArrayList<>();

    private int countMax = 200;

    private UnlockRecordManager() {
        commonDaoUtils = DaoUtilsStore.getInstance().getUnlockRecordBeanDaoCommonDaoUtils();
    }

    public static UnlockRecordManager getInstance() {
        if (unlockRecordManager == null) {
            synchronized (UnlockRecordManager.class) {
                if (unlockRecordManager == null) {
                    unlockRecordManager = new UnlockRecordManager();
                }
            }
        }
        return unlockRecordManager;
    }


    //保存一条消息,并判断条数，超出条数删除最早的消息
    public void saveOne(UnlockRecordBean unlockRecordBean) {
        // At 200 stored rows the earliest is removed first, so after the insert the count is still
        // 200.
        if (getCount() >= countMax) {
            deleteFirstOne();
        }

        commonDaoUtils.insert(unlockRecordBean);
    }

    //清空所有消息
    public void deleteAll() {
        commonDaoUtils.deleteAll();
    }


    //查询条数
    public int getCount() {
        return (int) commonDaoUtils.queryCount();
    }


    public void update(UnlockRecordBean unlockRecordBean) {
        commonDaoUtils.update(unlockRecordBean);
    }

    public List<UnlockRecordBean> getAllList() {
        List<UnlockRecordBean> records = commonDaoUtils.queryAll();
        // Reversed from queryAll's order, so the row it returns last comes first.
        Collections.reverse(records);
        return records;

    }

    public void deleteFirstOne() {
        //按id顺序取出最早的一条
        List<UnlockRecordBean> records = commonDaoUtils.queryByNativeSql("limit 0,1");
        for (UnlockRecordBean record : records) {
            Log.e(TAG, "deleteFirstOne: " + record);
        }
        // An empty table returns no row, so nothing is deleted.
        if (records.size() == 1) {
            commonDaoUtils.delete(records.get(0));
        }
    }
}
