/*
 * Card data access bound to table CARD in the database named Constants.CARDCOPYNAME; all reads and
 * writes come from CardDaoBase.
 */
package com.rensanex.general.card.model;

import com.rensanex.general.card.database.SQLiteCardHelper;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.utils.Constants;

public class CardCopyDataDao extends CardDaoBase {
    public final String TAG = "CardCopyDataDao";

    public CardCopyDataDao() {
        CARD_TABLE = "CARD";
        sqLiteHelper = SQLiteCardHelper.getInstance(MyApp.getAppContext(), Constants.CARDCOPYNAME);
    }
}
