/*
 * Reads and writes card rows through a table name and SQLite helper that subclasses set in their
 * constructors. Every method locks on the CardDaoBase class object, so calls from all subclasses
 * run one at a time, even against different databases. Each call gets the database from the
 * helper, runs one statement or batch, and closes the database before returning. Writes build
 * ContentValues from a CardInfoBean's getters, and reads map columns back into beans.
 */
package com.rensanex.general.card.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rensanex.general.card.database.SQLiteCardHelper;
import com.rensanex.kc1957.utils.CursorUtils;

import java.util.ArrayList;
import java.util.List;

public class CardDaoBase {
    public final String TAG = "CardDaoBase";
    /**
     * Empty here; a subclass must set it before any method is called.
     */
    protected String CARD_TABLE = "";
    /**
     * Null until a subclass constructor assigns it, so calling a method on a bare CardDaoBase
     * fails at the first getWritableDatabase or getReadableDatabase call.
     */
    protected SQLiteCardHelper sqLiteHelper = null;

    /**
     * Writes all nine columns and returns the new row id cast to int, or -1 when
     * SQLiteDatabase.insert reports a failure.
     */
    public int addCardInfo(CardInfoBean cardinfo) {
        synchronized (CardDaoBase.class) {
            SQLiteDatabase db = sqLiteHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("ID", cardinfo.getId());
            values.put("TYPE", cardinfo.getType());
            values.put("NAME", cardinfo.getName());
            values.put("OWNER", cardinfo.getOwner());
            values.put("FLOOR", cardinfo.getFloor());
            values.put("AUTH", cardinfo.getAuth());
            values.put("REG_DATE", cardinfo.getReg_date());
            values.put("EXP_DATE", cardinfo.getExp_date());
            values.put("REF", cardinfo.getRef());
            long result = db.insert(CARD_TABLE, null, values);
            db.close();
            return (int) result;
        }
    }

    /**
     * Inserts each bean using its own getContentValues inside one transaction, and returns 1 on
     * success or -1 if an exception is thrown. An insert that fails by returning -1 without
     * throwing does not stop the batch. An empty list commits nothing and still returns 1.
     */
    public int addCardlist(List<CardInfoBean> cardinfolist) {
        synchronized (CardDaoBase.class) {
            SQLiteDatabase database = null;
            try {
                database = sqLiteHelper.getWritableDatabase();
                database.beginTransaction();
                for (CardInfoBean data : cardinfolist) {
                    ContentValues contentValues = data.getContentValues();
                    database.insert(CARD_TABLE, null, contentValues);
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            } finally {
                // endTransaction has to run before close and on both paths; without
                // setTransactionSuccessful, which is skipped when an exception is thrown, it rolls
                // the batch back.
                try {
                    if (database != null) {
                        database.endTransaction();
                        database.close();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            return 1;
        }
    }

    /**
     * Returns the number of rows removed, or 0 when no card has that ID.
     */
    public int deleteCardInfo(String cardId) {
        synchronized (CardDaoBase.class) {
            SQLiteDatabase db = sqLiteHelper.getWritableDatabase();
            int count = db.delete(CARD_TABLE, "ID=?", new String[]{cardId});
            db.close();
            return count;
        }
    }

    /**
     * 删除该类型的所有卡信息
     *
     * @param type 卡类型
     */
    public int deleteAllCardInfo(String type) {
        // The delete runs inside a transaction that is marked successful before it ends. The
        // return value is the number of rows of that type that were removed.
        synchronized (CardDaoBase.class) {
            SQLiteDatabase db = sqLiteHelper.getWritableDatabase();
            db.beginTransaction();
            int count = db.delete(CARD_TABLE, "TYPE=?", new String[]{type});
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            return count;
        }
    }

    /**
     * Overwrites all nine columns of the row whose ID matches, rewriting ID with the same value.
     * It returns the number of rows updated, which is 0 when the card does not exist.
     */
    public int editCardInfo(CardInfoBean cardInfo) {
        synchronized (CardDaoBase.class) {
            SQLiteDatabase db = sqLiteHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("ID", cardInfo.getId());
            values.put("TYPE", cardInfo.getType());
            values.put("NAME", cardInfo.getName());
            values.put("OWNER", cardInfo.getOwner());
            values.put("FLOOR", cardInfo.getFloor());
            values.put("AUTH", cardInfo.getAuth());
            values.put("REG_DATE", cardInfo.getReg_date());
            values.put("EXP_DATE", cardInfo.getExp_date());
            values.put("REF", cardInfo.getRef());
            int result = db.update(CARD_TABLE, values, "ID=?",
                    new String[]{cardInfo.getId()});
            db.close();
            return result;

        }
    }

    /**
     * 通过卡号查询卡信息
     *
     * @param id 卡
     * @return CardInfoBean对象
     */
    public CardInfoBean queryCardInfo(String id) {
        // Returns the first matching row, ordered by ID, or null when none matches; both paths
        // close the cursor and the database.
        synchronized (CardDaoBase.class) {
            SQLiteDatabase db = sqLiteHelper.getReadableDatabase();
            Cursor cursor = null;
            cursor = db.query(CARD_TABLE,
                    new String[]{"ID", "TYPE", "NAME", "OWNER", "FLOOR", "AUTH", "REG_DATE", "EXP_DATE", "REF"}, "ID=?",
                    new String[]{id}, null, null, "ID");
            //游标必须先移动一下
            if (cursor.moveToFirst()) {
                CardInfoBean cardInfo = new CardInfoBean();
                cardInfo.setId(cursor.getString(0));
                cardInfo.setType(cursor.getInt(1));
                cardInfo.setName(cursor.getString(2));
                cardInfo.setOwner(cursor.getString(3));
                cardInfo.setFloor(cursor.getString(4));
                cardInfo.setAuth(cursor.getString(5));
                cardInfo.setReg_date(cursor.getString(6));
                cardInfo.setExp_date(cursor.getString(7));
                cardInfo.setRef(cursor.getString(8));
                cursor.close();
                db.close();
                return cardInfo;
            }
            cursor.close();
            db.close();
            return null;
        }
    }

    /**
     * Fills only ID, REG_DATE and AUTH for rows of the given type. Rows with a null ID are
     * skipped.
     */
    public List<CardInfoBean> queryAllCardInfo(String type) {
        synchronized (CardDaoBase.class) {
            List<CardInfoBean> datas = new ArrayList<CardInfoBean>();
            SQLiteDatabase database = sqLiteHelper.getReadableDatabase();

            Cursor cursor = database.query(CARD_TABLE, new String[]{"ID",
                            "REG_DATE", "AUTH"}, "TYPE=?",
                    new String[]{type}, null, null, null);
            while (cursor.moveToNext()) {
                CardInfoBean cardinfo = new CardInfoBean();
                cardinfo.setId(CursorUtils.safeGetString(cursor, "ID"));
                if (cardinfo.getId() != null) {
                    // 卡号左侧补零至10位
                    int i = cardinfo.getId().length();
                    int k;
                    for (k = 0; k < 10 - i; k++) {
                        cardinfo.setId("0" + cardinfo.getId());
                    }
                } else {
                    continue;
                }
                cardinfo.setReg_date(CursorUtils.safeGetStringEmpty(cursor,
                        "REG_DATE"));
                cardinfo.setAuth(CursorUtils.safeGetStringEmpty(cursor,
                        "AUTH"));
                datas.add(cardinfo);
            }
            cursor.close();
            database.close();
            return datas;
        }
    }

    /**
     * 查询所有卡信息
     */
    public List<CardInfoBean> queryAllCardInfos() {
        // Returns every row of every type with all nine columns, in no set order and without the
        // zero padding of queryAllCardInfo.
        synchronized (CardDaoBase.class) {
            List<CardInfoBean> datas = new ArrayList<CardInfoBean>();
            SQLiteDatabase database = null;
            Cursor cursor = null;
            database = sqLiteHelper.getReadableDatabase();

            cursor = database.query(CARD_TABLE, new String[]{"ID", "TYPE", "NAME", "OWNER", "FLOOR", "AUTH", "REG_DATE", "EXP_DATE", "REF"},
                    null, null, null, null, null);

            while (cursor.moveToNext()) {
                CardInfoBean cardinfo = new CardInfoBean();
                cardinfo.setId(cursor.getString(0));
                cardinfo.setType(cursor.getInt(1));
                cardinfo.setName(cursor.getString(2));
                cardinfo.setOwner(cursor.getString(3));
                cardinfo.setFloor(cursor.getString(4));
                cardinfo.setAuth(cursor.getString(5));
                cardinfo.setReg_date(cursor.getString(6));
                cardinfo.setExp_date(cursor.getString(7));
                cardinfo.setRef(cursor.getString(8));
                datas.add(cardinfo);
            }
            cursor.close();
            database.close();
            return datas;
        }
    }
}
