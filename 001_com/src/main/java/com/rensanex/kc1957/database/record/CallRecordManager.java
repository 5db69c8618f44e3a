/*
 * Stores call records in a table capped at 200 rows and deletes each record's snapshot and video
 * files along with its row. saveOne drops short or unanswered calls, evicts one row at the cap and
 * inserts. It then posts an event for unanswered calls and calls upLoadCallRecord when an action
 * type is set. Each upload takes a serial number from callNo, which is loaded from shared
 * preferences and written back, so numbering continues across restarts.
 */
package com.rensanex.kc1957.database.record;

import android.text.TextUtils;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.utils.Constants;
import com.zalrelia.greendao.gen.CallRecordBeanDao;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CallRecordManager {

    private CommonDaoUtils<CallRecordBean> commonDaoUtils;
    private static volatile CallRecordManager callRecordManager;
    private int countMax = 200;
    private static final String TAG = "CallRecord";
    /**
     * Last serial number issued; getCallNo raises it and persists it before use.
     */
    private int callNo;

    public static CallRecordManager getInstance() {
        if (callRecordManager == null) {
            synchronized (CallRecordManager.class) {
                if (callRecordManager == null) {
                    callRecordManager = new CallRecordManager();
                }
            }
        }
        return callRecordManager;
    }

    public CallRecordManager() {
        // Starts from the stored "file_serial_no", or 0 when none is stored, so the first upload
        // ever gets 1.
        callNo = SharedPreferencesTool.getInt("file_serial_no", 0);
        commonDaoUtils = DaoUtilsStore.getInstance().getRecordBeanDaoCommonDaoUtils();
    }

    private int getCallNo() {
        // Increments first and then persists, so the stored value always equals the last number
        // handed out.
        SharedPreferencesTool.putInt("file_serial_no", ++callNo);
        return callNo;
    }

    public boolean saveOne(CallRecordBean callRecordBean) {
        // Type 6 is kept only if the call was picked up, unlocked or snapshotted. Other types are
        // dropped when the ring time is under 3 and none of those happened, and types 4 and 5 are
        // always dropped. Example: type 1 with ring time 2 and nothing picked, unlocked or snapped
        // returns false; the same call with ring time 5 is stored.
        if (callRecordBean.getCall_type() == 6) {
            //截图，接听，开锁才存入
            if ((callRecordBean.isPicked() || callRecordBean.isUnlocked() || callRecordBean.isSnapPictureFlag()) == false) {
                return false;
            }
        } else {
            //振铃不足3秒且未接听、开锁、截图的不存入
            if (callRecordBean.getRing_time() < 3) {
                if ((callRecordBean.isPicked() || callRecordBean.isUnlocked() || callRecordBean.isSnapPictureFlag()) == false) {
                    return false;
                }
            }
            //呼叫类型4、5不存入
            if (callRecordBean.getCall_type() == 4
                    || callRecordBean.getCall_type() == 5) {
                return false;
            }
        }
        // At 200 rows, one row and its files are evicted before the insert.
        if (getCount() >= countMax) {
            deleteFirstOne();
        }
        commonDaoUtils.insert(callRecordBean);
        if (!callRecordBean.getPicked()) {
            EventBusBean eventBusBean = new EventBusBean("event_callrecord");
            eventBusBean.setArg3(true);
            EventBus.getDefault().post(eventBusBean);
        }

        if(callRecordBean.getCall_action_type() != 0){
            upLoadCallRecord(callRecordBean);
        }

        // Returns true once the filters pass, whatever the insert returned.
        return true;
    }

    //删除最旧的一个
    public void deleteFirstOne() {
        // Takes the first row the database returns, since the select has a limit of one and no
        // ordering. The entity in the list is still used after its row is deleted, to find its
        // files.
        String sql = "limit "+0+"," +1 +"";
        String[] conditionArgs = {};
        List<CallRecordBean> list = commonDaoUtils.queryByNativeSql(sql,conditionArgs);
        for(CallRecordBean it: list) {
            LogUtil.i(TAG,"deleteFirstOne: " +it);
        }
        if(list.size() == 1) {
            commonDaoUtils.delete(list.get(0));
            // The row is deleted first; its snapshot and video files are then removed.
            onDeleteFirstOne(list.get(0).getSnappicture_dirs());
            onDeleteVideoOne(list.get(0).getSnapVideo());
        }
    }

    //得到数据库里最新的一条数据
    public List<CallRecordBean> getLatestMsg() {
        String orderStr = "order by "+ CallRecordBeanDao.Properties.Id.columnName+ " desc limit 0,1";
        String[] conditionArgs = {};
        return commonDaoUtils.queryByNativeSql(orderStr, conditionArgs);
    }

    public void deleteAll() {
        // File deletion runs first because onDeleteAll reads the paths from the rows that
        // deleteAll then removes.
        onDeleteAll();
        commonDaoUtils.deleteAll();
    }

    //通过Id删除记录及关联的文件记录
    public void deleteById(long id) {
        // The record is read before deletion, so its file paths are still known afterwards.
        CallRecordBean callRecordBean = commonDaoUtils.queryById(id);
        commonDaoUtils.delete(callRecordBean);
        onDeleteFirstOne(callRecordBean.getSnappicture_dirs());
        onDeleteVideoOne(callRecordBean.getSnapVideo());
    }

    public void delete(CallRecordBean callRecordBean) {
        commonDaoUtils.delete(callRecordBean);
        onDeleteFirstOne(callRecordBean.getSnappicture_dirs());
        onDeleteVideoOne(callRecordBean.getSnapVideo());
    }

    public int getCount() {
        return (int)commonDaoUtils.queryCount();
    }

    public void update(CallRecordBean callRecordBean) {
        commonDaoUtils.update(callRecordBean);
    }

    /**
     * Dirs is a JSON array of paths. Only entries that are regular files are deleted, and a null
     * or empty string does nothing.
     */
    public void onDeleteFirstOne(String Dirs) {
        if (!TextUtils.isEmpty(Dirs)) {
            Gson gson = new Gson();
            String[] snapPictureDir;
            snapPictureDir = gson.fromJson(Dirs, String[].class);
            for (int i = 0; i < snapPictureDir.length; i++) {
                File file = new File(snapPictureDir[i]);
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Dirs is a single path here, not a JSON array.
     */
    public void onDeleteVideoOne(String Dirs) {
        if (!TextUtils.isEmpty(Dirs)) {
            File file = new File(Dirs);
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    public List<CallRecordBean> getAllList() {
        //list的逆转
        List<CallRecordBean> list = commonDaoUtils.queryAll();
        Collections.reverse(list);
        return list;
    }

    /**
     * 判断是否存在未读信息
     * @return
     */
    public boolean isExistUnread() {
        boolean isExistUnread = false;
        List<CallRecordBean> list = getAllList();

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

    /**
     * Removes files only; the rows stay until deleteAll clears them.
     */
    public void onDeleteAll() {
        List<CallRecordBean> list = commonDaoUtils.queryAll();
        for(int i =0; i < list.size(); i++) {
            onDeleteFirstOne(list.get(i).getSnappicture_dirs());
            onDeleteVideoOne(list.get(i).getSnapVideo());
        }
    }


    public void upLoadCallRecord(CallRecordBean callRecordBean) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("sourceAddr", GVS_Protocol.addrToStrWithType(GVS_Protocol.localAddr));//本机地址
            obj.put("destAddr", GVS_Protocol.addrToStrWithType(callRecordBean.getCall_addr()));//被呼叫地址
            obj.put("roomNumber", "");//房间号
            obj.put("pickFlag", callRecordBean.isPicked() ? "1":"0");//接听标志，如果为1：表示接听了，如果为0：表示没有接听
            obj.put("talkTime", callRecordBean.getTalk_time());//通话时长
            obj.put("ringTime", callRecordBean.getRing_time());//振铃时长
            obj.put("unlockFlag",callRecordBean.isUnlocked()?"1":"0");//开锁标志，如果为1：表示开锁了
            obj.put("snapFlag",callRecordBean.isSnapPictureFlag()?"1":"0");//截图标志，如果为1：表示视频截图
            obj.put("picNo", 0);//图片顺序号
            Gson gson = new Gson();

            List<String> snapPictureDir;

            Type type = new TypeToken<List<String>>() {}.getType();
            // Parsed as a list of paths. picName takes the first path, or empty text when the
            // field is null, empty or an empty array.
            snapPictureDir =  gson.fromJson(callRecordBean.getSnappicture_dirs(), type);

            if (snapPictureDir != null && snapPictureDir.size() > 0 ) {
                obj.put("picName", snapPictureDir.get(0));//截图图片完整文件名称
            } else {
                obj.put("picName", "");//截图图片完整文件名称
            }
            obj.put("callTime", callRecordBean.getTime());
            // Each upload consumes a new serial number from getCallNo. Every backslash is stripped
            // from the serialized JSON, so escape sequences added by the JSON writer are not sent.
            GVS_Protocol.sendCallRecordUploadAsk(GVS_Protocol.getPCAddress(), Constants.PCIP ,getCallNo(), obj.toString().replace("\\",""));
        } catch (JSONException e) {
            // A JSONException while building the object skips the send and only prints the stack
            // trace.
            e.printStackTrace();
        }

    }

}
