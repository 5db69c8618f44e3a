/*
 * Keeps message records capped at 200 rows and deletes the photo file a record points to when that
 * record is removed. saveOne deletes one row before inserting once the cap is reached. Every
 * single-row delete calls onDeleteFirstOne with the record's path. deleteAll calls onDeleteAll
 * before clearing the table, because the photo paths are lost once the rows are gone.
 */
package com.rensanex.kc1957.database.record;

import android.text.TextUtils;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.bean.MessageRecordBean;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.zalrelia.greendao.gen.MessageRecordBeanDao;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class MessageRecordManager {
    private static volatile MessageRecordManager messageRecordManager;
    private CommonDaoUtils<MessageRecordBean> commonDaoUtils;
    /**
     * The cap on stored messages, checked before each insert.
     */
    private int countMax = 200;
    private static final String TAG = "MessageRecordManager";

    public static MessageRecordManager getInstance() {
        if (messageRecordManager == null) {
            synchronized (MessageRecordManager.class) {
                if (messageRecordManager == null) {
                    messageRecordManager = new MessageRecordManager();
                }
            }
        }
        return messageRecordManager;
    }



    public MessageRecordManager() {
        commonDaoUtils = DaoUtilsStore.getInstance().getMessageRecordBeanCommonDaoUtils();
    }

    public void saveOne(MessageRecordBean information) {
        // Example: with 200 rows, one row and its photo are removed, and the insert brings the
        // count back to 200.
        if (getCount() >= countMax) {
            deleteFirstOne();
        }
        commonDaoUtils.insert(information);
    }

    public void deleteFirstOne() {
        // Without an ORDER BY, the row removed is whichever one the native query returns first.
        List<MessageRecordBean> informationList = commonDaoUtils.queryByNativeSql("limit 0,1", new String[]{});
        for (MessageRecordBean record : informationList) {
            LogUtil.i(TAG, "deleteFirstOne: " + record);
        }
        if (informationList.size() == 1) {
            commonDaoUtils.delete(informationList.get(0));
            // The file path comes from the entity already held in memory, so it is still available
            // after the row is deleted.
            onDeleteFirstOne(informationList.get(0).getPhoto_dir());
        }
    }

    public List<MessageRecordBean> getLatestMsg() {//最新一条添加的消息
        // Sorts by the Id column name taken from the generated DAO property and keeps one row: the
        // highest id. The result is an empty list if there are no messages.
        return commonDaoUtils.queryByNativeSql("order by " + MessageRecordBeanDao.Properties.Id.columnName + " desc limit 0,1", new String[]{});
    }

    /**
     * 删除全部消息
     */
    public void deleteAll() {
        // Must run before the table is cleared; otherwise no paths would remain to find the files.
        onDeleteAll();
        commonDaoUtils.deleteAll();
    }

    public void deleteById(long id) {
        MessageRecordBean MessageRecordBeanById = commonDaoUtils.queryById(id);
        commonDaoUtils.delete(MessageRecordBeanById);
        // Reads the photo path from the entity that was just loaded and deletes that file after
        // the row.
        onDeleteFirstOne(MessageRecordBeanById.getPhoto_dir());
    }

    public void delete(MessageRecordBean information) {
        commonDaoUtils.delete(information);
        onDeleteFirstOne(information.getPhoto_dir());

    }

    public int getCount() {
        return (int) commonDaoUtils.queryCount();
    }

    public void update(MessageRecordBean messageRecordBean) {

        commonDaoUtils.update(messageRecordBean);
    }

    /**
     * Returns at once on a null or empty path. isFile skips directories and paths that do not
     * exist, and the result of delete is not checked.
     */
    public void onDeleteFirstOne(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {//删除图片文件
            File f = new File(path);
            if (f.isFile()) {
                f.delete();
            }
        }
    }

    /**
     * 全部消息
     */
    public List<MessageRecordBean> getAllList() {
        List<MessageRecordBean> messageRecordBeans = commonDaoUtils.queryAll();
        Collections.reverse(messageRecordBeans);
        return messageRecordBeans;
    }

    /**
     * 是否存在未读消息
     */
    public boolean isExistUnread() {
        // Stops at the first unread record. An empty table returns false.
        List<MessageRecordBean> allList = getAllList();
        for (int i = 0; i < allList.size(); i++) {
            if (!allList.get(i).getReaded()) {//存在未读消息
                return true;
            }
        }
        return false;
    }

    /**
     * 删除图片文件
     */
    public void onDeleteAll() {
        // Reads the rows without reversing them, since every file is deleted regardless of order.
        // Rows with no photo path are skipped.
        List<MessageRecordBean> list = commonDaoUtils.queryAll();
        for (int i = 0; i < list.size(); i++) {
            MessageRecordBean messageRecordBean = list.get(i);
            String photo_dir = messageRecordBean.getPhoto_dir();
            if (TextUtils.isEmpty(photo_dir)) {
                continue;
            }
            if (!TextUtils.isEmpty(photo_dir)) {//删除图片文件
                File f = new File(photo_dir);
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }
}
