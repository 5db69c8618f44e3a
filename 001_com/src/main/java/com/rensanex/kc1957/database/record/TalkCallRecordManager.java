/*
 * Keeps the talk-call history table capped at 200 rows and removes the media files each record
 * lists when the record goes. Inserts, single deletes and updates are handed to ThreadPoolManager,
 * while the query methods run on the caller's thread. A record's screenshot and video fields hold
 * JSON that onDeleteFirstOne parses into PictureFileBean, deleting each listed path on a further
 * pool task. saveOne calls getCount and then deleteFirstOne before inserting, so the table shrinks
 * by one before it grows by one.
 */
package com.rensanex.kc1957.database.record;

import android.util.Log;

import com.google.gson.Gson;
import com.rensanex.kc1957.bean.PictureFileBean;
import com.rensanex.kc1957.bean.TalkCallRecordBean;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.utils.ThreadPoolManager;
import com.zalrelia.greendao.gen.TalkCallRecordBeanDao;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class TalkCallRecordManager {
    private static final String TAG = "CallRecord";
    private static volatile TalkCallRecordManager talkCallRecordManager;
    private CommonDaoUtils<TalkCallRecordBean> commonDaoUtils;

    /**
     * Row cap checked by saveOne: with 200 rows stored, saving a new one first removes the
     * earliest row, so the table stays at 200.
     */
    private int countMax = 200;

    private TalkCallRecordManager() {
        commonDaoUtils = DaoUtilsStore.getInstance().getTalkRecordBeanDaoCommonDaoUtils();
    }

    public static TalkCallRecordManager getInstance() {
        if (talkCallRecordManager == null) {
            synchronized (TalkCallRecordManager.class) {
                if (talkCallRecordManager == null) {
                    talkCallRecordManager = new TalkCallRecordManager();
                }
            }
        }
        return talkCallRecordManager;
    }


    //保存一条消息,并判断条数，超出条数删除最早的消息
    public void saveOne(TalkCallRecordBean talkCallRecordBean, databaseOperationCallBack<TalkCallRecordBean> callBack) {
        // The count check, the trim and the insert all run on the pool thread, so the callback is
        // invoked there too, not on the caller's thread.
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                if (getCount() >= countMax) {
                    deleteFirstOne();
                }
                // insert's boolean result goes to onSuccess unchanged, so a false insert still
                // arrives through onSuccess; only thrown exceptions reach onFail.
                boolean insert = commonDaoUtils.insert(talkCallRecordBean);
                callBack.onSuccess(talkCallRecordBean, insert);

            } catch (Exception e) {
                callBack.onFail(e);

            }
        });

    }


    public void deleteFirstOne() {
        //按id顺序取出最早的一条
        List<TalkCallRecordBean> talkCallRecordBeans = commonDaoUtils.queryByNativeSql("limit 0,1");
        for (TalkCallRecordBean talkCallRecordBean : talkCallRecordBeans) {
            Log.e(TAG, "deleteFirstOne: " + talkCallRecordBean);
        }
        // An empty table returns no row, so nothing is deleted. Both the screenshot list and the
        // video list are cleaned here.
        if (talkCallRecordBeans.size() == 1) {
            // The row is deleted before its files; file removal is queued on the pool and finishes
            // later.
            commonDaoUtils.delete(talkCallRecordBeans.get(0));
            if (talkCallRecordBeans.get(0).getScreenshotName() != null) {
                onDeleteFirstOne(talkCallRecordBeans.get(0).getScreenshotName());
            }
            if (talkCallRecordBeans.get(0).getVideoRecordUrl() != null) {
                onDeleteFirstOne(talkCallRecordBeans.get(0).getVideoRecordUrl());
            }
        }
    }

    public List<TalkCallRecordBean> getLatestMsg() {
        // Sorts by talk time, newest first, and keeps one row, so the list holds zero or one
        // record.
        List<TalkCallRecordBean> talkCallRecordBeans = commonDaoUtils.queryByNativeSql("order by " + TalkCallRecordBeanDao.Properties.TalkTime.columnName + " desc limit 0,1");
        return talkCallRecordBeans;
    }

    public void deleteAll() {
        // Rows are read before the table is cleared because their screenshot and video JSON is
        // needed afterwards to find the files to delete.
        List<TalkCallRecordBean> talkCallRecordBeans = commonDaoUtils.queryAll();
        commonDaoUtils.deleteAll();
        for (TalkCallRecordBean bean : talkCallRecordBeans) {
            if (bean.getScreenshotName() != null) {
                onDeleteFirstOne(bean.getScreenshotName());
            }
            if (bean.getVideoRecordUrl() != null) {
                onDeleteFirstOne(bean.getVideoRecordUrl());
            }
        }
    }


    public void delete(TalkCallRecordBean callRecordBean) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                commonDaoUtils.delete(callRecordBean);
                onDeleteFirstOne(callRecordBean.getScreenshotName());
                onDeleteFirstOne(callRecordBean.getVideoRecordUrl());
            }
        });
    }


    public int getCount() {
        return (int) commonDaoUtils.queryCount();
    }

    public synchronized void update(TalkCallRecordBean bean) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The synchronized lock only covers handing the task to the pool; the update
                // itself runs later on the pool thread.
                commonDaoUtils.update(bean);
            }
        });
    }


    public List<TalkCallRecordBean> selectTalkId(String talkId) {
        return commonDaoUtils.queryByQueryBuilder(TalkCallRecordBeanDao.Properties.TalkId.eq(talkId));
    }

    //解析文件列表json，删除其中的文件
    public void onDeleteFirstOne(String dirs) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // dirs is expected to be PictureFileBean JSON; Gson returns null for null input,
                // so nothing is deleted then, while malformed JSON throws inside this pool task.
                PictureFileBean json = new Gson().fromJson(dirs, PictureFileBean.class);
                if (json != null) {
                    for (PictureFileBean.PictureFileDataDTO dto : json.getPictureFileData()
                    ) {
                        File delFile = new File(dto.getTakePicturePath());
                        // The boolean result of delete is ignored, so a file that is already gone
                        // is passed over silently.
                        delFile.delete();

                    }
                }
            }
        });
    }

    public List<TalkCallRecordBean> getAllList() {
        List<TalkCallRecordBean> talkCallRecordBeans = commonDaoUtils.queryAll();
        // Reverses the order queryAll returns, so the row it lists last comes first.
        Collections.reverse(talkCallRecordBeans);
        return talkCallRecordBeans;
    }


    public void onDeleteAll() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Only screenshot files are removed; the rows and their video files stay.
                List<TalkCallRecordBean> talkCallRecordBeans = commonDaoUtils.queryAll();
                for (int i = 0; i < talkCallRecordBeans.size(); i++) {
                    if (talkCallRecordBeans.get(i).getScreenshotName() != null) {
                        onDeleteFirstOne(talkCallRecordBeans.get(i).getScreenshotName());
                    }
                }

            }
        });
    }

    public void onDeleteAllVideo() {
        ThreadPoolManager.getInstance().execute(() -> {
            // Works like onDeleteAll but for video files: the rows and their screenshot files
            // stay.
            List<TalkCallRecordBean> talkCallRecordBeans = commonDaoUtils.queryAll();
            for (int i = 0; i < talkCallRecordBeans.size(); i++) {
                if (talkCallRecordBeans.get(i).getVideoRecordUrl() != null) {
                    onDeleteFirstOne(talkCallRecordBeans.get(i).getVideoRecordUrl());
                }
            }

        });
    }

    public List<TalkCallRecordBean> getTalkIds(String[] talkIds) {
        if (null == talkIds) {
            return null;
        }
        // The first id becomes the leading condition and the rest fill this array one slot lower;
        // for {"a","b","c"}, first tests "a" and the array holds the tests for "b" and "c".
        WhereCondition[] otherWhereCondition = new WhereCondition[talkIds.length - 1];
        WhereCondition first = null;
        for (int i = 0; i < talkIds.length; i++) {
            if (i == 0) {
                first = TalkCallRecordBeanDao.Properties.TalkId.eq(talkIds[i]);
            } else {
                otherWhereCondition[i - 1] = TalkCallRecordBeanDao.Properties.TalkId.eq(talkIds[i]);
            }
        }
        return commonDaoUtils.queryByQueryBuilder(first, otherWhereCondition);
    }

    public List<TalkCallRecordBean> getUnReportList() {
        // Records whose report flag is still false, queried on the caller's thread.
        return commonDaoUtils.queryByQueryBuilder(TalkCallRecordBeanDao.Properties.IsReport.eq(false));
    }

    /**
     * Callback for saveOne; both methods are called from the pool thread.
     */
    public interface databaseOperationCallBack<T> {
        void onSuccess(T t, boolean isSuccess);

        void onFail(Exception e);
    }


}
