/*
 * Maps DIYSceneBean objects to rows of the DIYSCENE_BEAN SQLite table for greenDAO. On write,
 * greenDAO calls one of the two bindValues methods, which put the scalar fields into statement
 * slots 1 to 19 and turn each of the thirteen device lists into text with its own converter. On
 * read, readEntity turns columns offset+0 to offset+18 back into fields, running the same
 * converters in reverse. The converter instances are fields shared by both directions, so a list
 * read back goes through the same converter class that wrote it. Column order in createTable, bind
 * slot order, cursor offsets and the Properties ordinals must all agree, so changing one means
 * changing all four.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.kc1957.bean.DIYSceneBean;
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
import com.zalrelia.greendao.gen.convert.LeafShade2Converter;
import com.zalrelia.greendao.gen.convert.LeafShadeConverter;
import com.zalrelia.greendao.gen.convert.LightConverter;
import com.zalrelia.greendao.gen.convert.MusicConverter;
import com.zalrelia.greendao.gen.convert.RGBConverter;
import com.zalrelia.greendao.gen.convert.ShutterConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO data access object for DIYSceneBean, keyed by the Long _id column; the base class
 * drives inserts, loads and updates through the overrides below.
 */
public class DIYSceneBeanDao extends AbstractDao<DIYSceneBean, Long> {

    /**
     * Table name constant; createTable and dropTable spell the name out again in their SQL, so a
     * rename must touch all three places.
     */
    public static final String TABLENAME = "DIYSCENE_BEAN";

    /**
     * Builds the DAO from its DaoConfig alone, with no DaoSession attached.
     */
    public DIYSceneBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Form used when a DaoSession creates its DAOs, tying this DAO to that session.
     */
    public DIYSceneBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates nineteen columns: _id as the auto-incrementing key, the scene name as unique text,
     * an int icon, three booleans stored as NOT NULL integers and thirteen nullable text columns,
     * one per device list. With ifNotExists false the statement fails if the table already exists.
     * Inserting a second scene with the same non-null name fails with a constraint error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps IF NOT EXISTS apart from the quoted table name that follows it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each inline index is the column's 0-based position, equal to its cursor offset in
        // readEntity and its Properties ordinal, and one less than its bind slot.
        db.execSQL("CREATE TABLE " + constraint + "\"DIYSCENE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCENE_NAME\" TEXT UNIQUE ," + // 1: sceneName
                "\"SCENE_ICON\" INTEGER NOT NULL ," + // 2: sceneIcon
                "\"IS_SHOW_IN_MAIN\" INTEGER NOT NULL ," + // 3: isShowInMain
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 4: isSelected
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 5: isChecked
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
                "\"RGB_BEAN_LIST\" TEXT);"); // 18: rgbBeanList
    }

    /**
     * Removes the table and every row in it; with ifExists false, dropping a table that is not
     * there throws.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIYSCENE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * One converter per list column, created once per DAO instance and used by both bindValues
     * methods and both readEntity methods, so writes and reads of a column always go through the
     * same converter class.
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

    /**
     * Fills an insert or update statement through greenDAO's Database abstraction and must stay
     * slot-for-slot identical to the SQLiteStatement overload below. Slots are 1-based, so slot n
     * holds column n-1. Example: id null, name "Hall", icon 3, shown in main, not selected, not
     * checked, only the light list set gives slot 2 = "Hall", 3 = 3, 4 = 1, 5 = 0, 6 = 0, 8 = the
     * converted light list text, while slots 1, 7 and 9 to 19 stay NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DIYSceneBean entity) {
        // Bindings persist on a statement until cleared, so without this any field skipped below
        // because it is null would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so SQLite's AUTOINCREMENT picks the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The name is bound only when non-null; a NULL name passes the UNIQUE constraint however
        // many other scenes also lack one.
        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(2, sceneName);
        }
        // The icon is a primitive int, so it is always bound and never NULL, matching its NOT NULL
        // column.
        stmt.bindLong(3, entity.getSceneIcon());
        // Booleans become 1 or 0 to fill their NOT NULL integer columns; readEntity maps them back
        // with != 0.
        stmt.bindLong(4, entity.getIsShowInMain() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsSelected() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsChecked() ? 1L : 0L);

        // A null list stays unbound and is stored as NULL, which readEntity turns back into null;
        // an empty list still goes through the converter, so the text stored for it is whatever
        // that converter produces.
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

        List<HVACBean> hvacBeanList  = entity.getHvacBeanList();
        if (hvacBeanList  != null) {
            stmt.bindString(15, hvacBeanListConverter.convertToDatabaseValue(hvacBeanList ));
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
    }

    /**
     * Same binding as the Database overload, for a raw Android SQLiteStatement; any column added
     * or moved must be changed in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DIYSceneBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(2, sceneName);
        }
        stmt.bindLong(3, entity.getSceneIcon());
        stmt.bindLong(4, entity.getIsShowInMain() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsSelected() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsChecked() ? 1L : 0L);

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

        List<HVACBean> hvacBeanList  = entity.getHvacBeanList();
        if (hvacBeanList  != null) {
            stmt.bindString(15, hvacBeanListConverter.convertToDatabaseValue(hvacBeanList ));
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
    }

    /**
     * Reads only the key column at the given offset; a NULL _id yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row whose columns start at offset in createTable order,
     * so the same code serves cursors where this table's columns do not come first. Argument order
     * must match the DIYSceneBean constructor exactly.
     */
    @Override
    public DIYSceneBean readEntity(Cursor cursor, int offset) {
        // Booleans are read as getShort != 0, so any nonzero stored value counts as true; NULL
        // list columns skip their converter and give null.
        DIYSceneBean entity = new DIYSceneBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sceneName
            cursor.getInt(offset + 2), // sceneIcon
            cursor.getShort(offset + 3) != 0, // isShowInMain
            cursor.getShort(offset + 4) != 0, // isSelected
            cursor.getShort(offset + 5) != 0, // isChecked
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
            cursor.isNull(offset + 18) ? null : rgbBeanListConverter.convertToEntityProperty(cursor.getString(offset + 18)) // rgbBeanList
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, handling each column exactly as
     * the constructor-based readEntity above does.
     */
    @Override
    public void readEntity(Cursor cursor, DIYSceneBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSceneName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSceneIcon(cursor.getInt(offset + 2));
        entity.setIsShowInMain(cursor.getShort(offset + 3) != 0);
        entity.setIsSelected(cursor.getShort(offset + 4) != 0);
        entity.setIsChecked(cursor.getShort(offset + 5) != 0);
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
     }
    
    /**
     * Copies SQLite's new row id into the entity after insert; since _id is an INTEGER PRIMARY KEY
     * it is the row id itself, so the entity now carries its stored key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DIYSceneBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(DIYSceneBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries an id, whether set by the caller or copied in by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(DIYSceneBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run updates on existing rows of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity DIYSceneBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 18 must match the createTable column order and the readEntity offsets; the
         * true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SceneName = new Property(1, String.class, "sceneName", false, "SCENE_NAME");
        public final static Property SceneIcon = new Property(2, int.class, "sceneIcon", false, "SCENE_ICON");
        public final static Property IsShowInMain = new Property(3, boolean.class, "isShowInMain", false, "IS_SHOW_IN_MAIN");
        public final static Property IsSelected = new Property(4, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property IsChecked = new Property(5, boolean.class, "isChecked", false, "IS_CHECKED");
        /**
         * List columns are declared as String because the table holds converted text, so query
         * conditions on them compare against that text, not against list contents.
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
        /**
         * Last column, at ordinal 18 and bind slot 19; a new column would follow it here, in
         * createTable, in both bindValues methods and in both readEntity methods.
         */
        public final static Property RgbBeanList = new Property(18, String.class, "rgbBeanList", false, "RGB_BEAN_LIST");
    }


}
