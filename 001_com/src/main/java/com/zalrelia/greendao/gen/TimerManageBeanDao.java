/*
 * Maps TimerManageBean objects to rows of one SQLite table through greenDAO's AbstractDao, which
 * calls the hooks here to build SQL parameters and to rebuild objects from query results. Each
 * entity field has a fixed position: its Properties ordinal equals its cursor offset in
 * readEntity, is one less than its bind index in bindValues, and matches its place in the
 * createTable column list. Scalar fields are stored directly as TEXT or INTEGER. The sixteen list
 * fields pass through converter fields that turn a list into one string on write and back into a
 * list on read. A null id on insert lets SQLite assign the key, which updateKeyAfterInsert then
 * stores in the entity.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.bean.TimerSceneBean;
import com.rensanex.knxdatasdk.bean.ACBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;
import com.rensanex.knxdatasdk.bean.FreshAirBean;
import com.rensanex.knxdatasdk.bean.HVACBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.LightBean;
import com.rensanex.knxdatasdk.bean.MusicBean;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;
import com.zalrelia.greendao.gen.convert.ACConverter;
import com.zalrelia.greendao.gen.convert.Curtains2Converter;
import com.zalrelia.greendao.gen.convert.CurtainsConverter;
import com.zalrelia.greendao.gen.convert.DimmerConverter;
import com.zalrelia.greendao.gen.convert.FloorHeatingConverter;
import com.zalrelia.greendao.gen.convert.FreshAirConverter;
import com.zalrelia.greendao.gen.convert.HVACConverter;
import com.zalrelia.greendao.gen.convert.IntegerConverter;
import com.zalrelia.greendao.gen.convert.LeafShade2Converter;
import com.zalrelia.greendao.gen.convert.LeafShadeConverter;
import com.zalrelia.greendao.gen.convert.LightConverter;
import com.zalrelia.greendao.gen.convert.MusicConverter;
import com.zalrelia.greendao.gen.convert.RGBConverter;
import com.zalrelia.greendao.gen.convert.ShutterConverter;
import com.zalrelia.greendao.gen.convert.TimerSceneConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMER_MANAGE_BEAN".
*/
public class TimerManageBeanDao extends AbstractDao<TimerManageBean, Long> {

    /**
     * createTable and dropTable repeat this table name as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "TIMER_MANAGE_BEAN";

    /**
     * Properties of entity TimerManageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column descriptors used for query building. The first argument is the ordinal that
         * readEntity adds to the cursor offset, and only Id is marked as primary key, mapped to
         * the "_id" column. Changing an ordinal without also reordering createTable, bindValues
         * and readEntity would read and write the wrong columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TimerManagerName = new Property(1, String.class, "timerManagerName", false, "TIMER_MANAGER_NAME");
        /**
         * time and timeEnd are kept as plain strings; the table does not check their format or
         * that one comes before the other.
         */
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property TimeEnd = new Property(3, String.class, "timeEnd", false, "TIME_END");
        /**
         * TimeType and IsOpen are the only non-key properties with primitive types, matching their
         * NOT NULL columns, so they are always bound and never read as null.
         */
        public final static Property TimeType = new Property(4, int.class, "timeType", false, "TIME_TYPE");
        public final static Property IsOpen = new Property(5, boolean.class, "isOpen", false, "IS_OPEN");
        /**
         * Each list property is declared as String because it is stored as converted text, even
         * though the entity getter returns a List.
         */
        public final static Property DimmerList = new Property(6, String.class, "dimmerList", false, "DIMMER_LIST");
        public final static Property LightList = new Property(7, String.class, "lightList", false, "LIGHT_LIST");
        public final static Property AcList = new Property(8, String.class, "acList", false, "AC_LIST");
        public final static Property MusicList = new Property(9, String.class, "musicList", false, "MUSIC_LIST");
        public final static Property NewWindList = new Property(10, String.class, "newWindList", false, "NEW_WIND_LIST");
        public final static Property FloorHeatList = new Property(11, String.class, "floorHeatList", false, "FLOOR_HEAT_LIST");
        public final static Property LeafShadeList = new Property(12, String.class, "leafShadeList", false, "LEAF_SHADE_LIST");
        public final static Property LeafShade2List = new Property(13, String.class, "leafShade2List", false, "LEAF_SHADE2_LIST");
        public final static Property HvacBeanList = new Property(14, String.class, "hvacBeanList", false, "HVAC_BEAN_LIST");
        public final static Property CurtainsList = new Property(15, String.class, "curtainsList", false, "CURTAINS_LIST");
        public final static Property CurtainsBean2List = new Property(16, String.class, "curtainsBean2List", false, "CURTAINS_BEAN2_LIST");
        public final static Property ShutterList = new Property(17, String.class, "shutterList", false, "SHUTTER_LIST");
        public final static Property RgbBeanList = new Property(18, String.class, "rgbBeanList", false, "RGB_BEAN_LIST");
        public final static Property TimerSceneBeanList = new Property(19, String.class, "timerSceneBeanList", false, "TIMER_SCENE_BEAN_LIST");
        /**
         * Frequency and LockNO hold lists of integers on the entity but are TEXT columns,
         * converted by IntegerConverter.
         */
        public final static Property Frequency = new Property(20, String.class, "frequency", false, "FREQUENCY");
        public final static Property LockNO = new Property(21, String.class, "lockNO", false, "LOCK_NO");
    }

    /**
     * One converter instance per list column, created with the DAO and reused for every row it
     * reads or writes. bindValues calls convertToDatabaseValue and readEntity calls
     * convertToEntityProperty on the same field, so each value goes through the same converter in
     * both directions.
     */
    private final DimmerConverter dimmerListConverter = new DimmerConverter();
    private final LightConverter lightListConverter = new LightConverter();
    private final ACConverter acListConverter = new ACConverter();
    private final MusicConverter musicListConverter = new MusicConverter();
    private final FreshAirConverter newWindListConverter = new FreshAirConverter();
    private final FloorHeatingConverter floorHeatListConverter = new FloorHeatingConverter();
    private final LeafShadeConverter leafShadeListConverter = new LeafShadeConverter();
    private final LeafShade2Converter leafShade2ListConverter = new LeafShade2Converter();
    private final HVACConverter hvacBeanListConverter = new HVACConverter();
    private final CurtainsConverter curtainsListConverter = new CurtainsConverter();
    private final Curtains2Converter curtainsBean2ListConverter = new Curtains2Converter();
    private final ShutterConverter shutterListConverter = new ShutterConverter();
    private final RGBConverter rgbBeanListConverter = new RGBConverter();
    private final TimerSceneConverter timerSceneBeanListConverter = new TimerSceneConverter();
    /**
     * frequency and lockNO use two separate IntegerConverter instances of the same class, one per
     * column.
     */
    private final IntegerConverter frequencyConverter = new IntegerConverter();
    private final IntegerConverter lockNOConverter = new IntegerConverter();

    /**
     * Constructor without a session; the base class takes table and column metadata from the
     * DaoConfig.
     */
    public TimerManageBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor that also links the DAO to a DaoSession, which the base class keeps for
     * session-wide operations.
     */
    public TimerManageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the clause becomes "IF NOT EXISTS ", so calling createTable on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. The id column uses AUTOINCREMENT,
        // so SQLite gives a fresh key when none is bound and does not reuse the keys of deleted
        // rows. TIMER_MANAGER_NAME is UNIQUE: inserting a second row with the same non-null name
        // fails with a constraint error, although SQLite still allows several rows whose name is
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMER_MANAGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIMER_MANAGER_NAME\" TEXT UNIQUE ," + // 1: timerManagerName
                "\"TIME\" TEXT," + // 2: time
                "\"TIME_END\" TEXT," + // 3: timeEnd
                "\"TIME_TYPE\" INTEGER NOT NULL ," + // 4: timeType
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 5: isOpen
                "\"DIMMER_LIST\" TEXT," + // 6: dimmerList
                "\"LIGHT_LIST\" TEXT," + // 7: lightList
                "\"AC_LIST\" TEXT," + // 8: acList
                "\"MUSIC_LIST\" TEXT," + // 9: musicList
                "\"NEW_WIND_LIST\" TEXT," + // 10: newWindList
                "\"FLOOR_HEAT_LIST\" TEXT," + // 11: floorHeatList
                "\"LEAF_SHADE_LIST\" TEXT," + // 12: leafShadeList
                "\"LEAF_SHADE2_LIST\" TEXT," + // 13: leafShade2List
                "\"HVAC_BEAN_LIST\" TEXT," + // 14: hvacBeanList
                "\"CURTAINS_LIST\" TEXT," + // 15: curtainsList
                "\"CURTAINS_BEAN2_LIST\" TEXT," + // 16: curtainsBean2List
                "\"SHUTTER_LIST\" TEXT," + // 17: shutterList
                "\"RGB_BEAN_LIST\" TEXT," + // 18: rgbBeanList
                "\"TIMER_SCENE_BEAN_LIST\" TEXT," + // 19: timerSceneBeanList
                "\"FREQUENCY\" TEXT," + // 20: frequency
                "\"LOCK_NO\" TEXT);"); // 21: lockNO
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds "IF EXISTS " so that dropping a missing table is not an error; a
        // successful drop removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMER_MANAGE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity through the greenDAO Database
     * abstraction. The SQLiteStatement overload below does the same work for a plain Android
     * statement, so the two must be changed together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TimerManageBean entity) {
        // Statements are reused between calls, and null fields are skipped rather than bound.
        // Clearing first makes those parameters NULL instead of leaving the previous entity's
        // values in place.
        stmt.clearBindings();
 
        // Bind index 1 is the id. When id is null it stays unbound, so on insert SQLite generates
        // the key. Example: a new bean with a null id gets a row id such as 7, which
        // updateKeyAfterInsert copies back into the bean.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null name is stored as NULL; a non-null name must not already exist in the table
        // because the column is UNIQUE.
        String timerManagerName = entity.getTimerManagerName();
        if (timerManagerName != null) {
            stmt.bindString(2, timerManagerName);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String timeEnd = entity.getTimeEnd();
        if (timeEnd != null) {
            stmt.bindString(4, timeEnd);
        }
        // timeType is a primitive int and is always bound, as the NOT NULL column requires.
        stmt.bindLong(5, entity.getTimeType());
        // The boolean is stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getIsOpen() ? 1L: 0L);
 
        // Each list field follows the same pattern. A null list leaves the column NULL, and any
        // non-null list, even an empty one, is converted to a string and stored. The bind index is
        // the property ordinal plus one, so dimmerList with ordinal 6 binds at 7.
        List<DimmerBean> dimmerList = entity.getDimmerList();
        if (dimmerList != null) {
            stmt.bindString(7, dimmerListConverter.convertToDatabaseValue(dimmerList));
        }
 
        List<LightBean> lightList = entity.getLightList();
        if (lightList != null) {
            stmt.bindString(8, lightListConverter.convertToDatabaseValue(lightList));
        }
 
        List<ACBean> acList = entity.getAcList();
        if (acList != null) {
            stmt.bindString(9, acListConverter.convertToDatabaseValue(acList));
        }
 
        List<MusicBean> musicList = entity.getMusicList();
        if (musicList != null) {
            stmt.bindString(10, musicListConverter.convertToDatabaseValue(musicList));
        }
 
        List<FreshAirBean> newWindList = entity.getNewWindList();
        if (newWindList != null) {
            stmt.bindString(11, newWindListConverter.convertToDatabaseValue(newWindList));
        }
 
        List<FloorHeatingBean> floorHeatList = entity.getFloorHeatList();
        if (floorHeatList != null) {
            stmt.bindString(12, floorHeatListConverter.convertToDatabaseValue(floorHeatList));
        }
 
        List<LeafShadeBean> leafShadeList = entity.getLeafShadeList();
        if (leafShadeList != null) {
            stmt.bindString(13, leafShadeListConverter.convertToDatabaseValue(leafShadeList));
        }
 
        List<LeafShadeBean2> leafShade2List = entity.getLeafShade2List();
        if (leafShade2List != null) {
            stmt.bindString(14, leafShade2ListConverter.convertToDatabaseValue(leafShade2List));
        }
 
        List<HVACBean> hvacBeanList = entity.getHvacBeanList();
        if (hvacBeanList != null) {
            stmt.bindString(15, hvacBeanListConverter.convertToDatabaseValue(hvacBeanList));
        }
 
        List<CurtainsBean> curtainsList = entity.getCurtainsList();
        if (curtainsList != null) {
            stmt.bindString(16, curtainsListConverter.convertToDatabaseValue(curtainsList));
        }
 
        List<CurtainsBean2> curtainsBean2List = entity.getCurtainsBean2List();
        if (curtainsBean2List != null) {
            stmt.bindString(17, curtainsBean2ListConverter.convertToDatabaseValue(curtainsBean2List));
        }
 
        List<ShutterBean> shutterList = entity.getShutterList();
        if (shutterList != null) {
            stmt.bindString(18, shutterListConverter.convertToDatabaseValue(shutterList));
        }
 
        List<RGBBean> rgbBeanList = entity.getRgbBeanList();
        if (rgbBeanList != null) {
            stmt.bindString(19, rgbBeanListConverter.convertToDatabaseValue(rgbBeanList));
        }
 
        List<TimerSceneBean> timerSceneBeanList = entity.getTimerSceneBeanList();
        if (timerSceneBeanList != null) {
            stmt.bindString(20, timerSceneBeanListConverter.convertToDatabaseValue(timerSceneBeanList));
        }
 
        // The integer lists for frequency and lockNO bind at 21 and 22, the last two parameters of
        // the statement.
        List<Integer> frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindString(21, frequencyConverter.convertToDatabaseValue(frequency));
        }
 
        List<Integer> lockNO = entity.getLockNO();
        if (lockNO != null) {
            stmt.bindString(22, lockNOConverter.convertToDatabaseValue(lockNO));
        }
    }

    /**
     * Same binding as the Database overload, in the same order and with the same null handling,
     * for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimerManageBean entity) {
        // Cleared for the same reason as above: skipped null fields must become NULL rather than
        // keep earlier values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String timerManagerName = entity.getTimerManagerName();
        if (timerManagerName != null) {
            stmt.bindString(2, timerManagerName);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String timeEnd = entity.getTimeEnd();
        if (timeEnd != null) {
            stmt.bindString(4, timeEnd);
        }
        stmt.bindLong(5, entity.getTimeType());
        stmt.bindLong(6, entity.getIsOpen() ? 1L: 0L);
 
        List<DimmerBean> dimmerList = entity.getDimmerList();
        if (dimmerList != null) {
            stmt.bindString(7, dimmerListConverter.convertToDatabaseValue(dimmerList));
        }
 
        List<LightBean> lightList = entity.getLightList();
        if (lightList != null) {
            stmt.bindString(8, lightListConverter.convertToDatabaseValue(lightList));
        }
 
        List<ACBean> acList = entity.getAcList();
        if (acList != null) {
            stmt.bindString(9, acListConverter.convertToDatabaseValue(acList));
        }
 
        List<MusicBean> musicList = entity.getMusicList();
        if (musicList != null) {
            stmt.bindString(10, musicListConverter.convertToDatabaseValue(musicList));
        }
 
        List<FreshAirBean> newWindList = entity.getNewWindList();
        if (newWindList != null) {
            stmt.bindString(11, newWindListConverter.convertToDatabaseValue(newWindList));
        }
 
        List<FloorHeatingBean> floorHeatList = entity.getFloorHeatList();
        if (floorHeatList != null) {
            stmt.bindString(12, floorHeatListConverter.convertToDatabaseValue(floorHeatList));
        }
 
        List<LeafShadeBean> leafShadeList = entity.getLeafShadeList();
        if (leafShadeList != null) {
            stmt.bindString(13, leafShadeListConverter.convertToDatabaseValue(leafShadeList));
        }
 
        List<LeafShadeBean2> leafShade2List = entity.getLeafShade2List();
        if (leafShade2List != null) {
            stmt.bindString(14, leafShade2ListConverter.convertToDatabaseValue(leafShade2List));
        }
 
        List<HVACBean> hvacBeanList = entity.getHvacBeanList();
        if (hvacBeanList != null) {
            stmt.bindString(15, hvacBeanListConverter.convertToDatabaseValue(hvacBeanList));
        }
 
        List<CurtainsBean> curtainsList = entity.getCurtainsList();
        if (curtainsList != null) {
            stmt.bindString(16, curtainsListConverter.convertToDatabaseValue(curtainsList));
        }
 
        List<CurtainsBean2> curtainsBean2List = entity.getCurtainsBean2List();
        if (curtainsBean2List != null) {
            stmt.bindString(17, curtainsBean2ListConverter.convertToDatabaseValue(curtainsBean2List));
        }
 
        List<ShutterBean> shutterList = entity.getShutterList();
        if (shutterList != null) {
            stmt.bindString(18, shutterListConverter.convertToDatabaseValue(shutterList));
        }
 
        List<RGBBean> rgbBeanList = entity.getRgbBeanList();
        if (rgbBeanList != null) {
            stmt.bindString(19, rgbBeanListConverter.convertToDatabaseValue(rgbBeanList));
        }
 
        List<TimerSceneBean> timerSceneBeanList = entity.getTimerSceneBeanList();
        if (timerSceneBeanList != null) {
            stmt.bindString(20, timerSceneBeanListConverter.convertToDatabaseValue(timerSceneBeanList));
        }
 
        List<Integer> frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindString(21, frequencyConverter.convertToDatabaseValue(frequency));
        }
 
        List<Integer> lockNO = entity.getLockNO();
        if (lockNO != null) {
            stmt.bindString(22, lockNOConverter.convertToDatabaseValue(lockNO));
        }
    }

    /**
     * Reads only the primary key, taken from the first column of this table's segment of the row;
     * a NULL id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor, and every column is read at
        // offset plus its ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new bean from the cursor row, passing the 22 columns to the constructor in ordinal
     * order. The argument order must match the TimerManageBean constructor exactly. Several
     * adjacent arguments share a type, such as time and timeEnd, so swapping them would still
     * compile.
     */
    @Override
    public TimerManageBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading, so a NULL becomes null rather
        // than a default such as 0. timeType and isOpen skip the check because their columns are
        // NOT NULL. List columns are read as strings and passed to their converter only when
        // present.
        TimerManageBean entity = new TimerManageBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // timerManagerName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timeEnd
            cursor.getInt(offset + 4), // timeType
            cursor.getShort(offset + 5) != 0, // isOpen
            cursor.isNull(offset + 6) ? null : dimmerListConverter.convertToEntityProperty(cursor.getString(offset + 6)), // dimmerList
            cursor.isNull(offset + 7) ? null : lightListConverter.convertToEntityProperty(cursor.getString(offset + 7)), // lightList
            cursor.isNull(offset + 8) ? null : acListConverter.convertToEntityProperty(cursor.getString(offset + 8)), // acList
            cursor.isNull(offset + 9) ? null : musicListConverter.convertToEntityProperty(cursor.getString(offset + 9)), // musicList
            cursor.isNull(offset + 10) ? null : newWindListConverter.convertToEntityProperty(cursor.getString(offset + 10)), // newWindList
            cursor.isNull(offset + 11) ? null : floorHeatListConverter.convertToEntityProperty(cursor.getString(offset + 11)), // floorHeatList
            cursor.isNull(offset + 12) ? null : leafShadeListConverter.convertToEntityProperty(cursor.getString(offset + 12)), // leafShadeList
            cursor.isNull(offset + 13) ? null : leafShade2ListConverter.convertToEntityProperty(cursor.getString(offset + 13)), // leafShade2List
            cursor.isNull(offset + 14) ? null : hvacBeanListConverter.convertToEntityProperty(cursor.getString(offset + 14)), // hvacBeanList
            cursor.isNull(offset + 15) ? null : curtainsListConverter.convertToEntityProperty(cursor.getString(offset + 15)), // curtainsList
            cursor.isNull(offset + 16) ? null : curtainsBean2ListConverter.convertToEntityProperty(cursor.getString(offset + 16)), // curtainsBean2List
            cursor.isNull(offset + 17) ? null : shutterListConverter.convertToEntityProperty(cursor.getString(offset + 17)), // shutterList
            cursor.isNull(offset + 18) ? null : rgbBeanListConverter.convertToEntityProperty(cursor.getString(offset + 18)), // rgbBeanList
            cursor.isNull(offset + 19) ? null : timerSceneBeanListConverter.convertToEntityProperty(cursor.getString(offset + 19)), // timerSceneBeanList
            cursor.isNull(offset + 20) ? null : frequencyConverter.convertToEntityProperty(cursor.getString(offset + 20)), // frequency
            cursor.isNull(offset + 21) ? null : lockNOConverter.convertToEntityProperty(cursor.getString(offset + 21)) // lockNO
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing bean from the cursor row, using the same offsets and
     * null rules as the constructor version. greenDAO uses this to refresh an object that is
     * already held in memory.
     */
    @Override
    public void readEntity(Cursor cursor, TimerManageBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimerManagerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeEnd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // timeType and isOpen are read without a null check because their columns are NOT NULL; a
        // stored 2 for isOpen still reads as true.
        entity.setTimeType(cursor.getInt(offset + 4));
        entity.setIsOpen(cursor.getShort(offset + 5) != 0);
        // A NULL list column sets the field to null, not to an empty list, so callers must handle
        // null lists after a refresh.
        entity.setDimmerList(cursor.isNull(offset + 6) ? null : dimmerListConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setLightList(cursor.isNull(offset + 7) ? null : lightListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setAcList(cursor.isNull(offset + 8) ? null : acListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setMusicList(cursor.isNull(offset + 9) ? null : musicListConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setNewWindList(cursor.isNull(offset + 10) ? null : newWindListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setFloorHeatList(cursor.isNull(offset + 11) ? null : floorHeatListConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setLeafShadeList(cursor.isNull(offset + 12) ? null : leafShadeListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setLeafShade2List(cursor.isNull(offset + 13) ? null : leafShade2ListConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setHvacBeanList(cursor.isNull(offset + 14) ? null : hvacBeanListConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setCurtainsList(cursor.isNull(offset + 15) ? null : curtainsListConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setCurtainsBean2List(cursor.isNull(offset + 16) ? null : curtainsBean2ListConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setShutterList(cursor.isNull(offset + 17) ? null : shutterListConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setRgbBeanList(cursor.isNull(offset + 18) ? null : rgbBeanListConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setTimerSceneBeanList(cursor.isNull(offset + 19) ? null : timerSceneBeanListConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        // frequency and lockNO are rebuilt from their text columns at offsets 20 and 21.
        entity.setFrequency(cursor.isNull(offset + 20) ? null : frequencyConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setLockNO(cursor.isNull(offset + 21) ? null : lockNOConverter.convertToEntityProperty(cursor.getString(offset + 21)));
     }
    
    /**
     * The base class calls this after an insert with the row id SQLite returned. Writing it into
     * the entity makes later updates and deletes target that row, and the same value is returned
     * as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TimerManageBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the id, or null for a null entity, so callers can pass null without getting a
     * NullPointerException.
     */
    @Override
    public Long getKey(TimerManageBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Tells the base class whether the entity already has a key; a bean with a null id counts as
     * new. Unlike getKey, it calls getId directly, so the entity must not be null.
     */
    @Override
    public boolean hasKey(TimerManageBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true marks these beans as changeable by the base DAO, which matches the setters
     * that readEntity and updateKeyAfterInsert call.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
