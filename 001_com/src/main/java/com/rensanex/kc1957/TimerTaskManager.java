/*
 * Keeps a process-wide registry of timer Runnables keyed by timer id, a list of the ids that are
 * once-only, and one Handler. The Handler turns EXECUTE and STOP messages into execute and remove
 * calls on the thread pool. TimeService adds tasks and posts messages, and each Runnable re-posts
 * itself, so a timer keeps running until its id leaves the map. Message handling can be paused
 * with setTimerTaskRunEnable. checkTimerTask and clearAllTimerTask bring the registry back in line
 * with the stored timers.
 */
package com.rensanex.kc1957;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TimerTaskManager {

    /**
     * These are the message what-codes that the handler switches on, and msg.obj always carries
     * the timer id string.
     */
    public static final int EXECUTE_TIMER_TASK  = 0;
    public static final int STOP_TIMER_TASK  = 1;

    //任务列表
    private static ConcurrentHashMap<String,Runnable> runnableMap;

    //单次任务列表
    private static ArrayList<String> isOnceTimerMap;

    /**
     * Created on the looper of the thread that first calls getInstance, so every message is
     * handled on that thread.
     */
    private static Handler handler;

    //时间任务更新数据库，任务暂停执行标志
    private static boolean updateDb;

    /**
     * The first getInstance call creates the maps and the handler. All of this state is static and
     * shared by every caller.
     */
    private static TimerTaskManager instance;

    public static TimerTaskManager getInstance() {
        if (instance == null) {
            instance = new TimerTaskManager();
            runnableMap = new ConcurrentHashMap<>(10);
            isOnceTimerMap = new ArrayList<>(10);
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    String name = (String)msg.obj;
                    LogUtil.d("MyLog","handleMessage name:"+name+"==updateDb:"+updateDb
                            +"==msg.what:"+msg.what+"==runnableMap:"+runnableMap);
                    // While updateDb is true every message is dropped, including a Runnable's own
                    // re-post. A repeating task that misses its message stops re-arming and needs
                    // a new EXECUTE message to start again.
                    if (updateDb) {
                        //当更新数据库时，不执行定时任务
                        return;
                    }
                    if(runnableMap.isEmpty() || !runnableMap.containsKey(name)){
                        return;
                    }
                    Runnable runnable = runnableMap.get(name);
                    //执行相应的任务
                    switch (msg.what) {
                        case EXECUTE_TIMER_TASK:
                            long time = System.currentTimeMillis();
                            ThreadPoolManager.getInstance().execute(runnable);
                            Log.d("TimerLog","name:"+name+";;;time:"+time+";;;id:"+name);
                            break;
                        // Removing the Runnable from the pool only affects a run that is still
                        // waiting in the queue.
                        case STOP_TIMER_TASK:
                            ThreadPoolManager.getInstance().remove(runnable);
                            Log.d("TimerLog","remove Timer"+name);
                            break;
                    }
                }
            };
        }
        return instance;
    }

    /**
     * Duplicate names are ignored, so the once-only flag is recorded only on the first add.
     */
    public void addTimerTask(String name, Runnable runnable,boolean isOnceTime) {
        if (isTimerTaskExist(name)) {
            //已经添加过此任务
        } else {
            //添加任务
            runnableMap.put(name,runnable);
            if (isOnceTime) {
                isOnceTimerMap.add(name);
            }
        }
        Log.d("MyLog","addTimerTask runnableMap:"+runnableMap);
    }

    /**
     * Returns null for an unknown name.
     */
    public Runnable getTimerTask(String name){
        if(runnableMap.get(name) != null){
            return runnableMap.get(name);
        }
        return null;
    }

    /**
     * 移除已存在的任务
     * @param name 任务名称
     */
    public void removeTimerTask(String name) {
        // The id is dropped from both collections, so isOnceTime also becomes false for it.
        runnableMap.remove(name);
        isOnceTimerMap.remove(name);
        Log.d("MyLog","removeTimerTask name:"+name);
    }

    /**
     * 是否可以执行任务
     */
    public void setTimerTaskRunEnable(boolean flag){
        // Passing true pauses all message handling and passing false allows it again.
        updateDb = flag;
    }

    /**
     * 移除所有任务
     */
    public void clearAllTimerTask(){
        // Each Runnable is first removed from the pool queue, and then both collections are
        // cleared. Any exception is printed and not rethrown.
        try {
            Set<Map.Entry<String, Runnable>> entryList=runnableMap.entrySet();
            Iterator<Map.Entry<String, Runnable>> it=entryList.iterator();
            while(it.hasNext()){
                Map.Entry<String, Runnable> ent=it.next();
                Runnable runnable=ent.getValue();
                ThreadPoolManager.getInstance().remove(runnable);
            }
            runnableMap.clear();
            isOnceTimerMap.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查任务列表是否包含数据库的任务
     * 不包含时，移除多余的定时任务，防止定时任务一直执行
     */
    public void checkTimerTask(){
        try {
            // Loads the stored timers with argument 0. If that list is null or empty, every task
            // is cleared. Otherwise each map key missing from the stored ids is removed from the
            // pool and the registry. For example, with keys {"3", "7"} and stored ids [3], task
            // "7" is removed. The ConcurrentHashMap iterator allows removal during iteration.
            List<TimerManageBean> timerManageBeans = TimerManager.getInstance().getCustomTimerList(0);
            if(timerManageBeans == null || timerManageBeans.isEmpty()){
                clearAllTimerTask();
                return;
            }
            Set<Map.Entry<String, Runnable>> entryList=runnableMap.entrySet();
            Iterator<Map.Entry<String,Runnable>> it=entryList.iterator();
            while(it.hasNext()){
                Map.Entry<String,Runnable> entry=it.next();
                boolean isRemove = true;
                for (int i = 0;i < timerManageBeans.size();i++){
                    String id = String.valueOf(timerManageBeans.get(i).getId());
                    if(entry.getKey().equals(id)){
                        isRemove = false;
                        break;
                    }
                }
                if(isRemove){
                    ThreadPoolManager.getInstance().remove(entry.getValue());
                    removeTimerTask(entry.getKey());
                    Log.d("MyLog","checkTimerTask remove name:"+entry.getKey());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断任务是否存在
     * @return true 存在 false 不存在
     */
    public boolean isTimerTaskExist(String name){
        // A name counts as existing only while the map holds a non-null Runnable for it.
        if(runnableMap.get(name) != null){
            return true;
        }
        return false;
    }

    /**
     * 判断此定时任务是否为单次任务
     * @param name id
     * @return true 单次时间定时器 false 循环时间定时器
     */
    public boolean isOnceTime(String name) {
        // True only for ids that were added with isOnceTime set and have not been removed since.
        return isOnceTimerMap.contains(name);
    }

    public Handler getHandler() {
        return handler;
    }
}
