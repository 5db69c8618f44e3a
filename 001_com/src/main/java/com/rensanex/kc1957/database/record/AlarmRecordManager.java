/*
 * Keeps alarm records in a table capped at 200 rows, through a singleton that wraps
 * CommonDaoUtils. Once the cap is reached, saveOne evicts one row through deleteFirstOne before
 * inserting. The other methods read the newest row, list all rows in reverse, report whether any
 * are unread, update or delete rows, and delete files named in a JSON array of paths.
 */
package com.rensanex.kc1957.database.record;

import android.text.TextUtils;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.rensanex.kc1957.bean.AlarmRecordBean;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.zalrelia.greendao.gen.AlarmRecordBeanDao;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class AlarmRecordManager {

    private CommonDaoUtils<AlarmRecordBean> commonDaoUtils;
    private static volatile AlarmRecordManager alarmRecordManager;
    /**
     * Cap checked by saveOne. When all inserts go through saveOne, the table holds at most 200
     * rows.
     */
    private int countMax = 200;
    private static final String TAG = "AlarmRecordManager";

    public static AlarmRecordManager getInstance() {
        if (alarmRecordManager == null) {
            synchronized (AlarmRecordManager.class) {
                if (alarmRecordManager == null) {
                    alarmRecordManager = new AlarmRecordManager();
                }
            }
        }
        return alarmRecordManager;
    }


    public AlarmRecordManager() {
        commonDaoUtils = DaoUtilsStore.getInstance().getAlarmRecordBeanCommonDaoUtils();
    }

    public void saveOne(AlarmRecordBean alarmRecordBean) {
        // At 200 rows, one row is removed first, so the insert brings the count back to 200.
        if(getCount() >= countMax) {
            deleteFirstOne();
        }
        commonDaoUtils.insert(alarmRecordBean);
    }

    //删除最旧的一个
    public void deleteFirstOne() {
        // The select carries only a limit of one and no ordering, so the row taken is whichever
        // the database returns first. An empty table deletes nothing.
        String sql = "limit "+0+"," +1 +"";
        String[] conditionArgs = {};
        List<AlarmRecordBean> list = commonDaoUtils.queryByNativeSql(sql,conditionArgs);
        for(AlarmRecordBean it: list) {
            LogUtil.i(TAG,"deleteFirstOne: " +it);
        }
        if(list.size() == 1) {
            commonDaoUtils.delete(list.get(0));
        }
    }

    //得到数据库里最新的一条数据
    public List<AlarmRecordBean> getLatestMsg() {
        // Orders by the Id column descending with limit 0,1, so the list holds the row with the
        // highest Id, or nothing when the table is empty.
        String orderStr = "order by "+ AlarmRecordBeanDao.Properties.Id.columnName+ " desc limit 0,1";
        String[] conditionArgs = {};
        return commonDaoUtils.queryByNativeSql(orderStr, conditionArgs);
    }

    public void deleteAll() {
        commonDaoUtils.deleteAll();
    }

    /**
     * 通过Id删除记录
     * @param id
     */
    public void deleteById(long id) {
        AlarmRecordBean alarmRecordBean = commonDaoUtils.queryById(id);
        commonDaoUtils.delete(alarmRecordBean);
    }

    /**
     * 删除记录
     * @param alarmRecordBean
     */
    public void delete(AlarmRecordBean alarmRecordBean) {
        commonDaoUtils.delete(alarmRecordBean);
    }

    public int getCount() {
        return (int) commonDaoUtils.queryCount();
    }

    public void update(AlarmRecordBean alarmRecordBean) {
        commonDaoUtils.update(alarmRecordBean);
    }

    /**
     *  删除json数组中列出的文件
     * @param dirs
     */
    public void onDeleteFirstOne(String dirs) {
        // A null or empty string is skipped. Otherwise it is parsed as a JSON string array, and
        // each path that is a regular file is deleted; directories and missing paths are left
        // alone.
        if (!TextUtils.isEmpty(dirs)) {
            Gson gson = new Gson();
            String[] snapPictureDir;
            snapPictureDir = gson.fromJson(dirs, String[].class);
            for (int i = 0; i < snapPictureDir.length; i++) {
                File file = new File(snapPictureDir[i]);
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public List<AlarmRecordBean> getAllList() {
        //list的逆转
        List<AlarmRecordBean> list = commonDaoUtils.queryAll();
        Collections.reverse(list);
        return list;
    }

    /**
     * 判断是否存在未读信息
     * @return
     */
    public boolean isExistUnread() {
        // Returns true when at least one record is unread; an empty table gives false.
        boolean isExistUnread = false;
        List<AlarmRecordBean> list = getAllList();

        // Stops at the first unread record. The else branch only restates false.
        for(int i =0; i < list.size();i++) {
            if(!list.get(i).getReaded()) {
                isExistUnread = true;
                break;
            } else {
                isExistUnread =false;
            }
        }
        return isExistUnread;
    }



}
