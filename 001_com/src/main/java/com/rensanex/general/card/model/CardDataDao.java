/*
 * Card data access bound to table CARD in the database named Constants.CARDNAME; all reads and
 * writes come from CardDaoBase.
 */
package com.rensanex.general.card.model;

import com.rensanex.general.card.database.SQLiteCardHelper;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.utils.Constants;

public class CardDataDao extends CardDaoBase {
    public final String TAG = "CardDataDao";

    public CardDataDao() {
        CARD_TABLE = "CARD";
        sqLiteHelper = SQLiteCardHelper.getInstance(MyApp.getAppContext(), Constants.CARDNAME);
    }
}
