/*
 * Publishes device settings to IndoorSyncBusiness as SyncInfoBean entries: mute, user and
 * intimidation passwords, call transfer, system time, automatic time, 12-hour format and
 * "DOOR_TO_DOOR_SW". The private constructor, run once by the first getInstance call, does all
 * registration. Each entry carries a key, a value read at that moment, and a callback whose
 * getValue re-reads the source and whose setValue writes it back and returns true. Mute and
 * call-transfer writes also post EventBus events, and call-transfer writes update
 * TalkBackPresenter. The three time setters write only for an exact global state mask of 0 or 2.
 */
package com.rensanex.kc1957.business.sync;

import com.rensanex.general.event.GlobalStateManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.indoor.ISyncInfoCallBack;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.indoor.SyncInfoBean;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SyncBusiness {
    private static final String TAG = "SyncBusiness";
    /**
     * volatile lets other threads of the double-checked getInstance see a fully constructed
     * object.
     */
    private static volatile SyncBusiness syncBusiness;
    /**
     * Formats as year-month-day then 24-hour hours:minutes:seconds in the default time zone. The
     * field initializer runs before the constructor body, so sf is ready when the "sync_time"
     * entry is built.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The first call runs the constructor and with it every registration below; later calls return
     * the same object.
     */
    public static SyncBusiness getInstance() {
        if (syncBusiness == null) {
            synchronized (SyncBusiness.class) {
                if (syncBusiness == null) {
                    syncBusiness = new SyncBusiness();
                }
            }
        }
        return syncBusiness;
    }

    private SyncBusiness() {

        SyncInfoBean syncInfoBean = new SyncInfoBean();
        syncInfoBean.setKey("sync_mute");
        // A snapshot of the setting at construction; getValue reads it fresh each time.
        syncInfoBean.setValue(
                SettingBusiness.getInstance().readSettingItem("MUTESWICH")
        );
        syncInfoBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return SettingBusiness.getInstance().readSettingItem("MUTESWICH");
            }

            @Override
            public boolean setValue(String key, String value) {
                // The setting is stored before the event is posted, so listeners reading it see
                // the new value.
                SettingBusiness.getInstance().setSettingItem("MUTESWICH",value);
                EventBusBean eventBusBean = new EventBusBean("event_mute");
                eventBusBean.setSource("SyncBusiness");
//                "0"表示免打扰关闭，其他表示免打扰开启
                eventBusBean.setArg3(!value.equals("0"));
                EventBus.getDefault().post(eventBusBean);

                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBean);

        SyncInfoBean syncInfoBeanUserPassword = new SyncInfoBean();
        syncInfoBeanUserPassword.setKey("sync_user_password");
        syncInfoBeanUserPassword.setValue(
                SettingBusiness.getInstance().readSettingItem("psw_user")
        );
        syncInfoBeanUserPassword.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return SettingBusiness.getInstance().readSettingItem("psw_user");
            }

            @Override
            public boolean setValue(String key, String value) {
                // Written as received, including an empty string.
                SettingBusiness.getInstance().setSettingItem("psw_user",value);
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBeanUserPassword);


        SyncInfoBean syncInfoBeanIntimidationPassword = new SyncInfoBean();
        syncInfoBeanIntimidationPassword.setKey("sync_intimidation_password");
        syncInfoBeanIntimidationPassword.setValue(
                SettingBusiness.getInstance().readSettingItem("psw_intimidation")
        );
        syncInfoBeanIntimidationPassword.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return SettingBusiness.getInstance().readSettingItem("psw_intimidation");
            }

            @Override
            public boolean setValue(String key, String value) {
//                放弃空字符串的值修改
                if (!value.equals("")) {
                    SettingBusiness.getInstance().setSettingItem("psw_intimidation",value);
                }
                // True is returned even when the empty value was discarded.
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBeanIntimidationPassword);


        SyncInfoBean syncInfoBeanAuth = new SyncInfoBean();
        syncInfoBeanAuth.setKey("sync_auth");
        // Combines the two settings as "enable,address", for example "1,101".
        syncInfoBeanAuth.setValue (
            SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ENABLE")
                    +","+
            SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ADDR")
        );
        syncInfoBeanAuth.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return  SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ENABLE")
                        +","+
                        SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ADDR");
            }

            @Override
            public boolean setValue(String key, String value) {
                // "1,101" splits into two parts and takes the first branch. String.split drops
                // trailing empty strings, so "1," gives one part, and "1,2,3" gives three; both
                // fall to the else branch.
                String[] str = value.split(",");
                if(str.length == 2) {
                    SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ENABLE",str[0]);
                    SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ADDR",str[1]);

                    EventBusBean eventBusBean = new EventBusBean("event_authorization");
                    eventBusBean.setSource("SyncBusiness");
                    //                  "0"表示授权关闭 "1"表示授权开启
                    eventBusBean.setArg3(str[0].equals("1"));
                    EventBus.getDefault().post(eventBusBean);


                    // "0" clears the transfer target; any other first part enables transfer to
                    // str[1].
                    if(str[0].equals("0")){
                        TalkBackPresenter.getInstance().setTransferInfo(false,"");
                    }else{
                        TalkBackPresenter.getInstance().setTransferInfo(true,str[1]);
                    }
                }else{
                    // For a value without exactly two parts, transfer is reported and set off.
                    // CALL_TRANSFER_ADDR keeps its old value.
                    EventBusBean eventBusBean = new EventBusBean("event_authorization");
                    eventBusBean.setSource("SyncBusiness");
                    eventBusBean.setArg3(false);
                    EventBus.getDefault().post(eventBusBean);
                    SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ENABLE","0");
                    TalkBackPresenter.getInstance().setTransferInfo(false,"");
                }
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBeanAuth);


        SyncInfoBean syncInfoBeanTime = new SyncInfoBean();
        syncInfoBeanTime.setKey("sync_time");
        syncInfoBeanTime.setValue (
                sf.format(new Date())
        );
        syncInfoBeanTime.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                // The key is ignored; each read formats the clock at that moment.
                return  sf.format(new Date());
            }

            @Override
            public boolean setValue(String key, String value) {
                // 仅当全局状态为 0 或 2 时才允许设置时间
                if( GlobalStateManage.getInstance().getGlobalStateMask() == 0L ||
                        GlobalStateManage.getInstance().getGlobalStateMask() ==  2L){
                    // Stored under "systemTime", not under the sync key.
                    SettingBusiness.getInstance().setSettingItem("systemTime",value);
                }
                // True is returned whether or not the write happened, so the sync caller cannot
                // tell them apart.
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBeanTime);

        SyncInfoBean syncInfoBeanTimeAuto = new SyncInfoBean();
        syncInfoBeanTimeAuto.setKey(Constants.TIME_AUTO);
        syncInfoBeanTimeAuto.setValue (
                SettingBusiness.getInstance().readSettingItem(Constants.TIME_AUTO) 
        );
        syncInfoBeanTimeAuto.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return  SettingBusiness.getInstance().readSettingItem(Constants.TIME_AUTO);
            }

            @Override
            public boolean setValue(String key, String value) {
                // The mask is read once here and logged, whereas the other two time setters read
                // it twice.
                long globalStateMask= GlobalStateManage.getInstance().getGlobalStateMask();
                LogUtil.d(TAG, "GlobalStateMask:" + globalStateMask);
                // 仅当全局状态为 0 或 2 时才允许设置时间
                if( globalStateMask == 0L ||
                        globalStateMask ==  2L){
                    SettingBusiness.getInstance().setSettingItem(Constants.TIME_AUTO,value);
                }
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBeanTimeAuto);

        SyncInfoBean syncInfoBeanTimeFormat = new SyncInfoBean();
        // The sync key and the setting name are the same constant, as with TIME_AUTO.
        syncInfoBeanTimeFormat.setKey(Constants.TIME_FORMAT_TWELVE);
        syncInfoBeanTimeFormat.setValue (
                SettingBusiness.getInstance().readSettingItem(Constants.TIME_FORMAT_TWELVE)
        );
        syncInfoBeanTimeFormat.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return  SettingBusiness.getInstance().readSettingItem(Constants.TIME_FORMAT_TWELVE);
            }

            @Override
            public boolean setValue(String key, String value) {
                // 仅当全局状态为 0 或 2 时才允许设置时间
                if( GlobalStateManage.getInstance().getGlobalStateMask() == 0L ||
                        GlobalStateManage.getInstance().getGlobalStateMask() ==  2L){
                    // Same state rule as the other time setters; otherwise the incoming value is
                    // dropped.
                    SettingBusiness.getInstance().setSettingItem(Constants.TIME_FORMAT_TWELVE,value);
                }
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBeanTimeFormat);

        SyncInfoBean syncInfoBeanDominTransfor = new SyncInfoBean();
        // Key and setting name are both "DOOR_TO_DOOR_SW"; setValue stores the value without
        // checks or events.
        syncInfoBeanDominTransfor.setKey("DOOR_TO_DOOR_SW");
        syncInfoBeanDominTransfor.setValue (
                SettingBusiness.getInstance().readSettingItem("DOOR_TO_DOOR_SW")
        );
        syncInfoBeanDominTransfor.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return  SettingBusiness.getInstance().readSettingItem("DOOR_TO_DOOR_SW");
            }

            @Override
            public boolean setValue(String key, String value) {
                SettingBusiness.getInstance().setSettingItem("DOOR_TO_DOOR_SW",value);
                return true;
            }
        });
        // The last registration; after this the constructor ends and getInstance publishes the
        // object.
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBeanDominTransfor);
    }
}
