/*
 * Stores energy readings through a shared DAO helper, prunes old rows as the table grows, and
 * answers queries over time buckets. Before each insert, saveOne reads the row count. At 2000 rows
 * or more it schedules background deletion of type-0 rows from other months of the record's year
 * and from other years. At 10000 rows or more it also deletes one row at once and schedules
 * deletion of type-1 rows from other years. The query methods filter on uid, type, position and
 * the string year/month/day/hour columns, and some order by Value, ValueMax or Id with a limit of
 * one so that element 0 is the extreme row.
 */
package com.rensanex.kc1957.database.record;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.bean.EnergyRecordBean;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.utils.ThreadPoolManager;
import com.zalrelia.greendao.gen.EnergyRecordBeanDao;

import java.util.Collections;
import java.util.List;

public class EnergyRecordManager {
    private static final String TAG = "EnergyRecordManager";
    /**
     * Marked volatile so that, under double-checked locking, other threads see the instance only
     * after it is fully constructed.
     */
    private static volatile EnergyRecordManager energyRecordManager;
    /**
     * Set once in the constructor; every read and write in this class goes through this helper.
     */
    private CommonDaoUtils<EnergyRecordBean> commonDaoUtils;

    /**
     * 能耗存储最大条数
     */
    private int countMax = 10000;
    /**
     * The lower threshold, which starts background pruning of type-0 rows. Together with countMax
     * this gives two stages: at 2000 rows or more one kind of pruning runs, and at 10000 or more
     * both kinds run.
     */
    private int countWarn = 2000;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two racing threads from both constructing it.
     */
    public static EnergyRecordManager getInstance() {
        if (energyRecordManager == null) {
            synchronized (EnergyRecordManager.class) {
                if (energyRecordManager == null) {
                    energyRecordManager = new EnergyRecordManager();
                }
            }
        }
        return energyRecordManager;
    }

    /**
     * Pulls the energy-record helper from DaoUtilsStore, so DaoUtilsStore.getInstance() runs on
     * the first access to this manager.
     */
    public EnergyRecordManager() {
        commonDaoUtils = DaoUtilsStore.getInstance().getEnergyRecordBeanCommonDaoUtils();
    }

    public void saveOne(EnergyRecordBean information) {
        // The count is read once, before any pruning. Both thresholds are tested against this same
        // number, so a table of 10000 rows enters both branches below.
        int count = getCount();
        LogUtil.i(TAG, "saveOne: getCount()" + count);
        if (count >= countWarn) {//删除今年不是本月数据
            // Concatenating with "" turns the year into a String for the string year columns. It
            // is held in a local so the anonymous Runnable can capture it.
            String year = "" + information.getYear();
            String month = information.getMonth();
            // The deletions run on a pool thread, so saveOne returns without waiting. The insert
            // at the end may land before or after these deletions.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {

                    // Selects type-0 rows whose year matches the new record's year and whose month
                    // differs from it.
                    List<EnergyRecordBean> energyRecordBeans1 = EnergyRecordManager.getInstance().searchEnergy(0, year, month);
                    LogUtil.i(TAG, "run: 非累计能源值 删除今年非今月数据 size" + energyRecordBeans1.size());
                    deleteInTx(energyRecordBeans1);


                    // Selects type-0 rows from every year except the new record's year.
                    List<EnergyRecordBean> energyRecordBeans2 = EnergyRecordManager.getInstance().searchEnergy(0, year);
                    LogUtil.i(TAG, "run: 非累计能源值 删除非今年数据 size" + energyRecordBeans2.size());

                    deleteInTx(energyRecordBeans2);
                }
            });
        }

        // Example: with 10000 rows, deleteFirstOne removes one row synchronously, leaving 9999,
        // and the insert brings the table back to 10000, not counting the background deletions.
        if (count >= countMax) {//删除第一条,删除非今年数据
            deleteFirstOne();

            //累计能源值,删除非今年数据
            String year = "" + information.getYear();
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Type-1 rows are pruned only by year, so every month of the current year is
                    // kept for them.
                    List<EnergyRecordBean> energyRecordBeans = EnergyRecordManager.getInstance().searchEnergy(1, year);
                    LogUtil.i(TAG, "run: 累计能源值 删除非今年数据 size" + energyRecordBeans.size());
                    deleteInTx(energyRecordBeans);
                }
            });

        }
        // Runs on every call, whether or not pruning was triggered.
        commonDaoUtils.insert(information);
    }

    public void deleteFirstOne() {
        // The native clause is only "limit 0,1" with no ORDER BY, so the row removed is whichever
        // one the database returns first.
        List<EnergyRecordBean> informationList = commonDaoUtils.queryByNativeSql("limit 0,1", new String[]{});
        for (EnergyRecordBean record : informationList) {
            LogUtil.i(TAG, "deleteFirstOne: " + record);
        }
        // The size check means an empty table deletes nothing.
        if (informationList.size() == 1) {
            commonDaoUtils.delete(informationList.get(0));
        }
    }

    public void deleteAll() {
        commonDaoUtils.deleteAll();
    }

    /**
     * Loads the entity by its primary key, then passes it to the helper's delete.
     */
    public void deleteById(long id) {
        EnergyRecordBean EnergyRecordBean = commonDaoUtils.queryById(id);
        commonDaoUtils.delete(EnergyRecordBean);

    }

    public void delete(EnergyRecordBean information) {
        commonDaoUtils.delete(information);
    }

    /**
     * Hands the whole list to the helper in one call. saveOne uses this for every batch it prunes.
     */
    public void deleteInTx(List<EnergyRecordBean> informationList) {
        commonDaoUtils.deleteInTx(informationList);
    }


    /**
     * Matches all seven fields by equality and returns the list unsorted.
     */
    public List<EnergyRecordBean> searchEnergy(String uid, int type, int position, String year, String month, String day, String hour) {//某个位置某一时间的能耗值
        return commonDaoUtils.queryByQueryBuilder(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                EnergyRecordBeanDao.Properties.Type.eq(type),
                EnergyRecordBeanDao.Properties.Position.eq(position),
                EnergyRecordBeanDao.Properties.Year.eq(year),
                EnergyRecordBeanDao.Properties.Month.eq(month),
                EnergyRecordBeanDao.Properties.Day.eq(day),
                EnergyRecordBeanDao.Properties.Hour.eq(hour)

        );
    }

    /**
     * Uses the builder-returning helper so it can take a count instead of loading rows. The result
     * is the number of records for this uid, type and position.
     */
    public long searchEnergy(String uid, int type, int position) {//某个位置
        long count = commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                EnergyRecordBeanDao.Properties.Type.eq(type),
                EnergyRecordBeanDao.Properties.Position.eq(position)


        )

                .count();
        return count;
    }
    /**
     * Same filters as the count overload, but it returns the rows. No ordering is added here.
     */
    public List<EnergyRecordBean> searchEnergyFirst(String uid, int type, int position) {
        return commonDaoUtils.queryByQueryBuilder(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                EnergyRecordBeanDao.Properties.Type.eq(type),
                EnergyRecordBeanDao.Properties.Position.eq(position)



        );
    }

    /**
     * Finds the record just before a given id. Of the rows with id below it and year at or before
     * the given year, it sorts newest id first and keeps one. Example: with id 50, it returns the
     * matching row with the largest id under 50, or an empty list if there is none.
     */
    public List<EnergyRecordBean> searchEnergyYearLastRecord(long id,String uid, int type, int position, String year) {//某个位置某一时间的能耗值
        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Id.lt(id),EnergyRecordBeanDao.Properties.Uid.eq(uid),
                EnergyRecordBeanDao.Properties.Type.eq(type),
                EnergyRecordBeanDao.Properties.Position.eq(position),
                EnergyRecordBeanDao.Properties.Year.le(year)
                )
                .orderDesc(EnergyRecordBeanDao.Properties.Id)
                .limit(1)
                .list();
    }

    /**
     * Applies exactly the same filters, ordering and limit as searchEnergyYearLastRecord.
     */
    public List<EnergyRecordBean> searchEnergyYear2LastRecord(long id,String uid, int type, int position, String year) {//某个位置某一时间的能耗值
        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Id.lt(id),EnergyRecordBeanDao.Properties.Uid.eq(uid),
                EnergyRecordBeanDao.Properties.Type.eq(type),
                EnergyRecordBeanDao.Properties.Position.eq(position),
                EnergyRecordBeanDao.Properties.Year.le(year)
        )
                .orderDesc(EnergyRecordBeanDao.Properties.Id)
                .limit(1)
                .list();
    }

    /**
     * The year is a String, so "le" compares text. Year strings of equal length compare the same
     * way as the numbers they spell. Rows come back newest id first.
     */
    public List<EnergyRecordBean> searchEnergyYear(String uid, int type, int position, String year) {//某个位置某年及以前的能耗值
        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                EnergyRecordBeanDao.Properties.Type.eq(type),
                EnergyRecordBeanDao.Properties.Position.eq(position),
                EnergyRecordBeanDao.Properties.Year.le(year)
        )
                .orderDesc(EnergyRecordBeanDao.Properties.Id)
                .list();
    }

    /**
     * Sorted by Value from highest to lowest, so element 0 is the day's largest reading.
     */
    public List<EnergyRecordBean> searchEnergy(String uid, int type, int position, String year, String month, String day) {//某个位置某日的能耗值
        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                EnergyRecordBeanDao.Properties.Type.eq(type),
                EnergyRecordBeanDao.Properties.Position.eq(position),
                EnergyRecordBeanDao.Properties.Year.eq(year),
                EnergyRecordBeanDao.Properties.Month.eq(month),
                EnergyRecordBeanDao.Properties.Day.eq(day)

          )
                .orderDesc(EnergyRecordBeanDao.Properties.Value)
                .list();
    }

    /**
     * Has no type filter, so rows of every type at this position and day are returned, highest
     * Value first.
     */
    public List<EnergyRecordBean> searchEnergy(String uid, int position, String year, String month, String day) {//某个位置某日的能耗值
        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                        EnergyRecordBeanDao.Properties.Position.eq(position)
                        ,


                        EnergyRecordBeanDao.Properties.Year.eq(year),
                        EnergyRecordBeanDao.Properties.Month.eq(month),
                        EnergyRecordBeanDao.Properties.Day.eq(day)


        )
                .orderDesc(EnergyRecordBeanDao.Properties.Value)
                .list();
    }

    /**
     * The month version of the previous overload: no type filter, highest Value first.
     */
    public List<EnergyRecordBean> searchEnergy(String uid, int position, String year, String month) {//某个位置某月的能耗值
        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                        EnergyRecordBeanDao.Properties.Position.eq(position)
                        ,


                        EnergyRecordBeanDao.Properties.Year.eq(year),
                        EnergyRecordBeanDao.Properties.Month.eq(month)



                )
                .orderDesc(EnergyRecordBeanDao.Properties.Value)
                .list();
    }
    /**
     * Orders by ValueMax rather than Value and has no type filter. At most one row comes back, so
     * callers must check for an empty list before reading element 0.
     */
    public List<EnergyRecordBean> searchEnergyMax(String uid,int position,String year, String month) {//某个月最大
        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                        EnergyRecordBeanDao.Properties.Position.eq(position),

                        EnergyRecordBeanDao.Properties.Year.eq(year),
                        EnergyRecordBeanDao.Properties.Month.eq(month)).orderDesc(EnergyRecordBeanDao.Properties.ValueMax)
                .limit(1)
                .list();
    }

    /**
     * Paired with searchEnergyDayMin: the filters are the same, and only the sort direction
     * differs. Each returns at most one row, and an empty list when nothing matches.
     */
    public List<EnergyRecordBean> searchEnergyDayMax(String uid, int type, int position, String year, String month, String day) {//某Day最大
        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                        EnergyRecordBeanDao.Properties.Type.eq(type),
                        EnergyRecordBeanDao.Properties.Position.eq(position),

                        EnergyRecordBeanDao.Properties.Year.eq(year),
                        EnergyRecordBeanDao.Properties.Month.eq(month),
                        EnergyRecordBeanDao.Properties.Day.eq(day)
                        )
                .orderDesc(EnergyRecordBeanDao.Properties.Value)
                .limit(1)
                .list();
    }

    public List<EnergyRecordBean> searchEnergyDayMin(String uid, int type, int position, String year, String month, String day) {//某Day最小

        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                        EnergyRecordBeanDao.Properties.Type.eq(type),
                        EnergyRecordBeanDao.Properties.Position.eq(position),

                        EnergyRecordBeanDao.Properties.Year.eq(year),
                        EnergyRecordBeanDao.Properties.Month.eq(month),
                        EnergyRecordBeanDao.Properties.Day.eq(day)


                )
                .orderAsc(EnergyRecordBeanDao.Properties.Value)
                .limit(1)
                .list();
    }
    /**
     * The month version of the max query: descending Value, limit one.
     */
    public List<EnergyRecordBean> searchEnergyMonthMax(String uid, int type, int position, String year, String month) {//某Month最大
        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),

                        EnergyRecordBeanDao.Properties.Type.eq(type),
                        EnergyRecordBeanDao.Properties.Position.eq(position),

                        EnergyRecordBeanDao.Properties.Year.eq(year),
                        EnergyRecordBeanDao.Properties.Month.eq(month)

                )
                .orderDesc(EnergyRecordBeanDao.Properties.Value)
                .limit(1)
                .list();
    }

    /**
     * The ascending counterpart of searchEnergyMonthMax, so the single row has the lowest Value.
     */
    public List<EnergyRecordBean> searchEnergyMonthMin(String uid, int type, int position, String year, String month) {//Month最小

        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                        EnergyRecordBeanDao.Properties.Type.eq(type),
                        EnergyRecordBeanDao.Properties.Position.eq(position),

                        EnergyRecordBeanDao.Properties.Year.eq(year),
                        EnergyRecordBeanDao.Properties.Month.eq(month)

                )
                .orderAsc(EnergyRecordBeanDao.Properties.Value)
                .limit(1)
                .list();
    }

    /**
     * Over a whole year with no month filter, this picks the highest Value.
     */
    public List<EnergyRecordBean> searchEnergyYearMax(String uid, int type, int position, String year) {//某年最大
        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),

                        EnergyRecordBeanDao.Properties.Type.eq(type),
                        EnergyRecordBeanDao.Properties.Position.eq(position),

                        EnergyRecordBeanDao.Properties.Year.eq(year))

                .orderDesc(EnergyRecordBeanDao.Properties.Value)
                .limit(1)
                .list();
    }

    /**
     * The ascending counterpart of searchEnergyYearMax.
     */
    public List<EnergyRecordBean> searchEnergyYearMin(String uid, int type, int position, String year) {//某年最小

        return commonDaoUtils.queryByQueryBuilder2(EnergyRecordBeanDao.Properties.Uid.eq(uid),
                        EnergyRecordBeanDao.Properties.Type.eq(type),
                        EnergyRecordBeanDao.Properties.Position.eq(position),

                        EnergyRecordBeanDao.Properties.Year.eq(year))

                .orderAsc(EnergyRecordBeanDao.Properties.Value)
                .limit(1)
                .list();
    }

    /**
     * Used by saveOne's 2000-row stage to collect rows that are in the year but not in the given
     * month.
     */
    public List<EnergyRecordBean> searchEnergy(int type, String year, String month) {//今年非本月数据
        return commonDaoUtils.queryByQueryBuilder(
                EnergyRecordBeanDao.Properties.Type.eq(type),
                EnergyRecordBeanDao.Properties.Year.eq(year),
                EnergyRecordBeanDao.Properties.Month.notEq( month)

        );
    }

    /**
     * Like the typed overload but without a type filter, so it spans every type.
     */
    public List<EnergyRecordBean> searchEnergy(String year, String month) {//今年非本月数据
        return commonDaoUtils.queryByQueryBuilder(

                EnergyRecordBeanDao.Properties.Year.eq(year),
                EnergyRecordBeanDao.Properties.Month.notEq( month)

        );
    }

    /**
     * Used by both pruning stages of saveOne: type 0 at 2000 rows or more, type 1 at 10000 or
     * more.
     */
    public List<EnergyRecordBean> searchEnergy(int type, String year) {//非今年数据
        return commonDaoUtils.queryByQueryBuilder(
                EnergyRecordBeanDao.Properties.Type.eq(type),
                EnergyRecordBeanDao.Properties.Year.notEq(year)

        );
    }

    /**
     * Narrows the helper's long count to an int for the threshold comparisons.
     */
    public int getCount() {
        return (int) commonDaoUtils.queryCount();
    }

    public void update(EnergyRecordBean EnergyRecordBean) {

        commonDaoUtils.update(EnergyRecordBean);
    }


    /**
     * Reverses, in place, the order that queryAll returned.
     */
    public List<EnergyRecordBean> getAllList() {
        List<EnergyRecordBean> energyRecordBeans = commonDaoUtils.queryAll();
        Collections.reverse(energyRecordBeans);
        return energyRecordBeans;
    }


}
