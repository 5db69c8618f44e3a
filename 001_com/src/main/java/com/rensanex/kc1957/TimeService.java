/*
 * Runs scheduled KNX timers once per second while clients are bound to it. A client calls
 * startTimeTask on the MyBinder returned by onBind. This stores a Runnable in the shared
 * TimerTaskManager under the timer id and posts an EXECUTE_TIMER_TASK message, and the manager's
 * handler then runs the Runnable on a thread pool. Each run calls checkIsTrigger, which compares
 * the current HH:mm:ss and weekday with the timer's settings and sends the KNX data. The run then
 * re-posts itself for the next second, or, for a once-only timer at its set time, removes itself
 * and saves the timer as closed. stopTimeTask takes a timer out of the manager.
 */
package com.rensanex.kc1957;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.bean.TimerSceneBean;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.utils.knx.KnxSendDataUtils;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeService extends Service {

    /**
     * The process-wide singleton that both the binder and each Runnable use to register, look up
     * and message tasks.
     */
    private TimerTaskManager timerTaskManager;
    /**
     * Set by startTimeTask only while it registers one task, then reset to false.
     */
    private boolean isOnceTimer = false;

    private MyBinder myBinder = new MyBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        timerTaskManager = TimerTaskManager.getInstance();
    }

    /**
     * 获取当前时间
     */
    private String getTime(){
        // Builds an HH:mm:ss string and zero-pads each field below 10, so 9 h 5 min 7 s becomes
        // "09:05:07". Callers compare the result with a timer's time plus ":00". A timer's time is
        // therefore expected as HH:mm, and it can match only during second 0 of its minute.
        int sec = Calendar.getInstance().get(Calendar.SECOND);
        int min = Calendar.getInstance().get(Calendar.MINUTE);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String hourTime;
        String minTime;
        String secTime;
        if (hour < 10) {
            hourTime = "0"+String.valueOf(hour);
        } else {
            hourTime = String.valueOf(hour);
        }
        if (min < 10) {

            minTime = "0"+String.valueOf(min);
        } else {

            minTime = String.valueOf(min);
        }
        if (sec < 10) {
            secTime = "0"+String.valueOf(sec);
        } else {
            secTime = String.valueOf(sec);
        }
        String s = hourTime + ":" + minTime + ":" + secTime;
        Log.d("MyLog","getTime():"+s);
        return hourTime + ":" + minTime + ":" + secTime;
    }

    /**
     * 获取今天是本周的第几天
     */
    private int getDay(){
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 for Sunday
        // through 6 for Saturday. Frequency entries are matched against this value.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }


    public class MyBinder extends Binder {

        /**
         * Returns at once if a task already exists for this id, so starting a running timer again
         * does nothing.
         */
        public void startTimeTask(final TimerManageBean timerManageBean) {

            if (timerTaskManager.isTimerTaskExist(timerManageBean.getId()+"")) {
                return;
            }
            List<Integer> frequency = timerManageBean.getFrequency();
            // A frequency of exactly [-1] marks a once-only timer. The flag is handed to
            // addTimerTask below.
            if (frequency.size() == 1 && frequency.get(0) == -1) {
                isOnceTimer = true;
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Log.d("MyLog","start runnable");
                    // The time is read before checkIsTrigger reads the clock again. The once-only
                    // stop test below uses this earlier reading.
                    final String runTime = getTime();
                    checkIsTrigger(timerManageBean,getDay());
                    LogUtil.d("MyLog","Runnable send sendBroadcast to send knx data"+
                            " time:"+timerManageBean.getTime());
                    // A once-only timer stops only on the run whose time equals its set time. Its
                    // id leaves the map before the STOP message is posted, so the handler skips
                    // any later message for it. The bean is then marked closed and written back
                    // through TimerManager.
                    if (timerTaskManager.isOnceTime(timerManageBean.getId()+"") &&
                            (timerManageBean.getTime()+":00").equals(runTime)) {
                        Message message = Message.obtain();
                        message.what = TimerTaskManager.STOP_TIMER_TASK;
                        message.obj = timerManageBean.getId()+"";
                        timerTaskManager.removeTimerTask(timerManageBean.getId()+"");
                        timerTaskManager.getHandler().sendMessage(message);
                        timerManageBean.setIsOpen(false);
                        TimerManager.getInstance().update(timerManageBean);
                    } else {
                        // In every other case the task re-arms. For example, a run ending at
                        // 12:00:00.250 posts the next message with a 750 ms delay, which lands at
                        // 12:00:01.000.
                        Message message = Message.obtain();
                        message.what = TimerTaskManager.EXECUTE_TIMER_TASK;
                        message.obj = timerManageBean.getId()+"";
                        // Each run posts the next one at the start of the next wall-clock
                        // second, so no second is skipped between checks.
                        timerTaskManager.getHandler().sendMessageDelayed(message,
                                1000 - (System.currentTimeMillis() % 1000));
                    }
                    LogUtil.d("MyLog","end Runnable");
                }
            };
            // The first EXECUTE message is queued before the Runnable is added to the map. The
            // handler looks the id up only when it processes the message, and drops the message if
            // the id is missing at that moment.
            Message message = Message.obtain();
            message.what = TimerTaskManager.EXECUTE_TIMER_TASK;
            message.obj = timerManageBean.getId()+"";
            timerTaskManager.getHandler().sendMessage(message);
            timerTaskManager.addTimerTask(timerManageBean.getId()+"",runnable,isOnceTimer);
            // The reset keeps the next timer started through this binder from inheriting the
            // once-only flag.
            isOnceTimer = false;
        }


        /**
         * Unknown ids are ignored. For a known id, the task is removed from the map and the
         * once-only list, and then a STOP message is posted.
         */
        public void stopTimeTask(String id) {
            LogUtil.d("MyLog","stopTimeTask id:"+id);
            if (!timerTaskManager.isTimerTaskExist(id)) {
                //不存在定时任务
                return;
            }
            Message message = Message.obtain();
            message.what = TimerTaskManager.STOP_TIMER_TASK;
            message.obj = id;
            timerTaskManager.removeTimerTask(id);
            timerTaskManager.getHandler().sendMessage(message);
            LogUtil.d("MyLog","stopTimeTask "+id+" send stop Task msg");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    /**
     * Sends KNX output when the current second matches the timer. A null scene list means a device
     * timer, which sends the bean's own data. A non-null scene list means a scene timer, which
     * sends each triggered scene. The weekday rule works the same way in both cases: [-1] fires on
     * any day, exactly 7 entries fire every day without checking the values, and any other list
     * fires only when the current day appears in it.
     */
    private void checkIsTrigger(TimerManageBean timerManageBean,int day) {
        if (timerManageBean == null) {
            return;
        }
        List<DeviceBean.DeviceDrawBean> deviceDrawBeans  = new ArrayList<>();
        List<Integer> frequency = timerManageBean.getFrequency();
        final String time = getTime();
        String name = timerManageBean.getTimerSceneBeanList() == null ? "0" : "1";
        switch (name) {
            case "0":
                // A device timer with no frequency sends nothing.
                if (frequency == null) {
                    break;
                }
                if (time.equals(timerManageBean.getTime() + ":00")) {
                    if (frequency.size() == 1 && frequency.get(0) == -1) {
                        KnxSendDataUtils.sendKnxData(timerManageBean);
                    } else if (frequency.size() == 7){
                        KnxSendDataUtils.sendKnxData(timerManageBean);
                    } else {
                        // The break ensures one send per matching second even if the day appears
                        // twice. For example, [1, 3, 5] on a Wednesday (day 3) sends once.
                        for (Integer i : frequency) {
                            if (i == day) {
                                KnxSendDataUtils.sendKnxData(timerManageBean);
                                break;
                            }
                        }
                    }
                }
                break;
            case "1":
                if (frequency != null && frequency.size() == 1 && frequency.get(0) == -1) {
                    if (time.equals(timerManageBean.getTime() + ":00")) {
                        List<TimerSceneBean> sceneBeans = timerManageBean.getTimerSceneBeanList();
                        // On each firing, all DIY scenes are loaded from the database and the KNX
                        // scene devices are gathered into deviceDrawBeans.
                        List<DIYSceneBean> knxDataBeanList = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
                        KnxUtils.getDatas(KnxUtils.KNX_SCENE, deviceDrawBeans);
                        for (TimerSceneBean timerSceneBean : sceneBeans) {
                            // Only scenes marked as triggered are sent, and the others are
                            // skipped.
                            if (!timerSceneBean.isTrigger()) {
                                continue;
                            }
                            boolean flag = false;
                            // A scene is first matched by id against the DIY scenes, and the first
                            // match sends that scene's data. If nothing matches, the code falls
                            // back to the scene device whose uid equals the id and sends it a
                            // fixed command.
                            for (DIYSceneBean diySceneBean : knxDataBeanList) {
                                if (timerSceneBean.getId().equals(diySceneBean.getId() + "")) {
                                    KnxSendDataUtils.sendKnxData(diySceneBean);
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                                    if (deviceDrawBean.getUid().equals(timerSceneBean.getId())) {
                                        KnxManager.sendCmd(deviceDrawBean.getUid(), "7", "c01", "1");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else if (frequency.size() == 7) {
                    if (time.equals(timerManageBean.getTime() + ":00")) {
                        List<TimerSceneBean> sceneBeans = timerManageBean.getTimerSceneBeanList();
                        List<DIYSceneBean> knxDataBeanList = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
                        KnxUtils.getDatas(KnxUtils.KNX_SCENE, deviceDrawBeans);
                        for (TimerSceneBean timerSceneBean : sceneBeans) {
                            if (!timerSceneBean.isTrigger()) {
                                continue;
                            }
                            boolean flag = false;
                            for (DIYSceneBean diySceneBean : knxDataBeanList) {
                                if (timerSceneBean.getId().equals(diySceneBean.getId() + "")) {
                                    KnxSendDataUtils.sendKnxData(diySceneBean);
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                                    if (deviceDrawBean.getUid().equals(timerSceneBean.getId())) {
                                        KnxManager.sendCmd(deviceDrawBean.getUid(), "7", "c01", "1");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Each frequency entry equal to today triggers the full scene send, as long as
                    // the current second matches too.
                    for (Integer i : frequency) {
                        if (i == day && time.equals(timerManageBean.getTime() + ":00")) {
                            List<TimerSceneBean> sceneBeans = timerManageBean.getTimerSceneBeanList();
                            List<DIYSceneBean> knxDataBeanList = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
                            KnxUtils.getDatas(KnxUtils.KNX_SCENE, deviceDrawBeans);
                            for (TimerSceneBean timerSceneBean : sceneBeans) {
                                if (!timerSceneBean.isTrigger()) {
                                    continue;
                                }
                                boolean flag = false;
                                for (DIYSceneBean diySceneBean : knxDataBeanList) {
                                    if (timerSceneBean.getId().equals(diySceneBean.getId() + "")) {
                                        KnxSendDataUtils.sendKnxData(diySceneBean);
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                                        if (deviceDrawBean.getUid().equals(timerSceneBean.getId() + "")) {
                                            KnxManager.sendCmd(deviceDrawBean.getUid(), "7", "c01", "1");
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
        // The time, day and timer name are logged on every call, whether or not anything was sent.
        Log.d("MyLog",time);
        Log.d("MyLog",day+"");
        Log.d("MyLog","name : "+timerManageBean.getTimerManagerName());
    }

}
