/*
 * Lets the user create a new auto-unlock rule or edit an existing one. A rule has a name, a start
 * and end time picked on four wheel pickers, a list of weekdays, and which of six locks it applies
 * to. The constructor picks add or edit mode from whether a bean was passed. initData fills the
 * wheels, seeds them from the clock, then either loads the bean or defaults to execute once, and
 * only then attaches the wheel listeners. Saving validates the input, inserts or updates the rule
 * through TimerManager, pushes a sync string keyed "s" plus the rule's position to
 * IndoorSyncBusiness, and notifies the registered callback.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.rensanex.general.toolutil.TimeUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.databinding.FragmentAutoUnlockSetBinding;
import com.rensanex.kc1957.dialog.ChooseFrequencyDialog;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.dialog.OnChooseFrequencyListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import view.loopview.LoopView;
import view.loopview.OnItemSelectedListener;

/**
 * Description 自动解锁设置
 */
public class AutoUnlockSetFragment extends BaseNoModelFragment<FragmentAutoUnlockSetBinding> {

    /**
     * Tag for the debug log of the saved bean on save.
     */
    private final static String TAG = "AutoUnlockSetFragment";

    /**
     * Selected start hour (0-23) and minute (0-59); the wheel listeners in initEvent keep them in
     * step with the pickers, and getTime formats them.
     */
    private int hour;
    private int minute;
    /**
     * Selected end hour and minute, formatted by getEndTime.
     */
    private int hourEnd;
    private int minuteEnd;
    /**
     * Reused buffer that builds the comma-joined weekday label; it is cleared before each dialog
     * result is rendered.
     */
    private StringBuilder stringBuilder;
    //执行的星期
    private List<Integer> frequencyList;

    /**
     * Labels "00".."23" and "00".."59"; each index equals its numeric value, so
     * setCurrentPosition(hour) and parseInt(list.get(index)) map between position and value
     * directly.
     */
    private ArrayList<String> hourList = new ArrayList<>();
    private ArrayList<String> minuteList = new ArrayList<>();

    /**
     * Assigned in initView and dereferenced in initData, so initView must have run first.
     */
    private LoopView loopViewHour;
    private LoopView loopViewMinute;

    private LoopView loopViewHourEnd;
    private LoopView loopViewMinuteEnd;

    /**
     * 从本地数据库取出来的自动解锁规则
     */
    private TimerManageBean timerManageBean = null;


    //标识是否是编辑状态，目前只有2种，编辑和添加
    private boolean isEdit = false;

    /**
     * 构造方法
     *
     * @param timerManageBean 如果从列表点击item进来编辑跟view同步，需要这个timerManageBean
     */
    public AutoUnlockSetFragment(TimerManageBean timerManageBean) {
        // A non-null bean means edit mode; that same bean is changed in place and passed to update
        // on save, while add mode builds a new bean only at save time.
        this.timerManageBean = timerManageBean;
        if (timerManageBean == null) {
            isEdit = false;
        } else {
            isEdit = true;
        }
    }


    @Override
    protected int onCreate() {
        return R.layout.fragment_auto_unlock_set;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        // Caches the four wheels for initData and initEvent.
        loopViewHour = dataBinding.loopViewHours;
        loopViewMinute = dataBinding.loopViewMinutes;
        loopViewHourEnd = dataBinding.loopViewHoursEnd;
        loopViewMinuteEnd = dataBinding.loopViewMinutesEnd;
        // Both a click and gaining focus on the name field call the no-argument onViewClick
        // inherited from the base class.
        dataBinding.etSceneName.setOnClickListener(v -> onViewClick());
        dataBinding.etSceneName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    onViewClick();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Exposes this fragment to the layout's data binding as its model.
        dataBinding.setModel(this);
        // Builds zero-padded hour labels, e.g. 7 becomes "07" and 15 stays "15".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }
        loopViewHour.setItems(hourList);
        // The wheels start at the current clock time; in edit mode initExistData later moves them
        // to the stored time.
        loopViewHour.setCurrentPosition(getHour());
        loopViewHourEnd.setItems(hourList);
        loopViewHourEnd.setCurrentPosition(getHour());
        // The fields are seeded as well because listeners fire only on a selection change. Without
        // this, an untouched wheel would save 00:00 while showing the current time.
        hour = getHour();
        minute = getMinute();
        hourEnd = getHour();
        minuteEnd = getMinute();
        // Minute labels "00".."59", built the same way as the hours.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add("" + i);
            }
        }
        loopViewMinute.setItems(minuteList);
        loopViewMinute.setCurrentPosition(getMinute());
        loopViewMinuteEnd.setItems(minuteList);
        loopViewMinuteEnd.setCurrentPosition(getMinute());
        //创建StringBuilder对象 用于展示 已修改执行的星期
        stringBuilder = new StringBuilder();
        // Weekday values: -1 means execute once, and 0..6 map to Sunday..Saturday, as the label
        // switch shows.
        frequencyList = new ArrayList<>();
        if (isEdit){
            initExistData();
        }else {
            // A new rule defaults to a single execution, [-1], so the frequency check on save
            // passes.
            frequencyList.add(-1);
            dataBinding.tvFrequency.setText(getString(R.string.exec_once));
        }
        // Listeners are attached only after the positions are set.
        initEvent();
    }

    /**
     * 从本地数据库取出来的自动解锁规则
     */
    private void initExistData() {
        // Times are stored as "HH:mm", e.g. "08:30" gives hour 8 and minute 30. A value without a
        // colon, or with non-numeric parts, throws from split index [1] or from parseInt.
        if (timerManageBean != null) {
            dataBinding.etSceneName.setText(timerManageBean.getTimerManagerName());

            hour = Integer.parseInt(timerManageBean.getTime().split(":")[0]);
            minute = Integer.parseInt(timerManageBean.getTime().split(":")[1]);

            hourEnd = Integer.parseInt(timerManageBean.getTimeEnd().split(":")[0]);
            minuteEnd = Integer.parseInt(timerManageBean.getTimeEnd().split(":")[1]);

            /**
             * 显示执行星期
             */
            if (timerManageBean.getFrequency() != null) {
                // Copies the stored weekdays into the fragment's own list, so adding -1 below
                // leaves the bean's list unchanged.
                frequencyList.addAll(timerManageBean.getFrequency());
            }
            if (frequencyList != null){
                // Empty becomes [-1] with the execute-once label. Exactly 7 entries shows
                // "everyday" whatever they contain. Otherwise the labels are joined, e.g. [1,3]
                // gives the mon and wed strings with a comma between them.
                if (frequencyList.size() == 0){
                    frequencyList.add(-1);
                    dataBinding.tvFrequency.setText(getString(R.string.exec_once));
                }else if (frequencyList.size() == 7){
                    dataBinding.tvFrequency.setText(getString(R.string.everyday));
                }else {
                    for (Integer week : frequencyList) {
                        switch (week) {
                            case -1:
                                stringBuilder.append(getString(R.string.exec_once)).append(",");
                                break;
                            case 0:
                                stringBuilder.append(getString(R.string.sun)).append(",");
                                break;
                            case 1:
                                stringBuilder.append(getString(R.string.mon)).append(",");
                                break;
                            case 2:
                                stringBuilder.append(getString(R.string.tue)).append(",");
                                break;
                            case 3:
                                stringBuilder.append(getString(R.string.wed)).append(",");
                                break;
                            case 4:
                                stringBuilder.append(getString(R.string.thu)).append(",");
                                break;
                            case 5:
                                stringBuilder.append(getString(R.string.fri)).append(",");
                                break;
                            case 6:
                                stringBuilder.append(getString(R.string.sat)).append(",");
                                break;
                        }
                    }
                    // Strips the trailing comma. The guard matters because values outside -1..6
                    // append nothing.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        dataBinding.tvFrequency.setText(stringBuilder.toString());
                    }
                }
            }

            /**
             * 显示执行时间
             */
            String[] times1 = timerManageBean.getTime().split(":");
            if (times1.length == 2) {
                loopViewHour.setCurrentPosition(Integer.parseInt(times1[0]));
                loopViewMinute.setCurrentPosition(Integer.parseInt(times1[1]));
            }
            String[] times2 = timerManageBean.getTimeEnd().split(":");
            if (times2.length == 2) {
                loopViewHourEnd.setCurrentPosition(Integer.parseInt(times2[0]));
                loopViewMinuteEnd.setCurrentPosition(Integer.parseInt(times2[1]));
            }

            /**
             * 显示执行门锁
             */
            List<Integer> list = timerManageBean.getLockNO();
            if (list != null) {
                for (int i : list) {
                    switch (i) {
                        case 1:
                            dataBinding.swUnlock1.setChecked(true);
                            break;
                        case 2:
                            dataBinding.swUnlock2.setChecked(true);
                            break;
                        case 3:
                            dataBinding.swUnlock3.setChecked(true);
                            break;
                        case 4:
                            dataBinding.swUnlock4.setChecked(true);
                            break;
                        case 5:
                            dataBinding.swUnlock5.setChecked(true);
                            break;
                        case 6:
                            dataBinding.swUnlock6.setChecked(true);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Each listener turns the chosen index back into an int through its label list, e.g. index 9
     * of minuteList is "09", which gives 9.
     */
    private void initEvent() {
        loopViewHour.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = Integer.parseInt(hourList.get(index));
            }
        });
        loopViewMinute.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minute = Integer.parseInt(minuteList.get(index));
            }
        });

        loopViewHourEnd.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hourEnd = Integer.parseInt(hourList.get(index));
            }
        });
        loopViewMinuteEnd.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minuteEnd = Integer.parseInt(minuteList.get(index));
            }
        });
    }

    //初始化小时
    public int getHour() {
        // Current hour of day from TimeUtil with pattern "HH", used as the initial wheel position;
        // getMinute does the same with "mm".
        return TimeUtil.getTimeInt("HH");
    }

    //初始化分钟
    public int getMinute() {
        return TimeUtil.getTimeInt("mm");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking isRegistered first means unregister is skipped when this fragment was never
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // The dialog gets the current weekday list, and its result replaces frequencyList.
            case R.id.ll_choseFrequency:
                new ChooseFrequencyDialog(frequencyList, new OnChooseFrequencyListener() {
                    @Override
                    public void onChooseFrequency(List<Integer> list) {
                        // Clears the previous label so the new selection is not appended to it.
                        stringBuilder.delete(0, stringBuilder.length());
                        frequencyList = list;
                        // The -1 is added to the returned list, which is now frequencyList, so the
                        // empty-frequency check on save passes. This switch has no -1 case, so -1
                        // in a mixed list adds no label.
                        if (list.size() == 0){
                            list.add(-1);
                            dataBinding.tvFrequency.setText(getString(R.string.exec_once));
                        }else if (list.size() == 7){
                            dataBinding.tvFrequency.setText(getString(R.string.everyday));
                        }else {
                            for (Integer week : list) {
                                switch (week) {
                                    case 0:
                                        stringBuilder.append(getString(R.string.sun)).append(",");
                                        break;
                                    case 1:
                                        stringBuilder.append(getString(R.string.mon)).append(",");
                                        break;
                                    case 2:
                                        stringBuilder.append(getString(R.string.tue)).append(",");
                                        break;
                                    case 3:
                                        stringBuilder.append(getString(R.string.wed)).append(",");
                                        break;
                                    case 4:
                                        stringBuilder.append(getString(R.string.thu)).append(",");
                                        break;
                                    case 5:
                                        stringBuilder.append(getString(R.string.fri)).append(",");
                                        break;
                                    case 6:
                                        stringBuilder.append(getString(R.string.sat)).append(",");
                                        break;
                                }
                            }
                            // Drops the trailing comma left by the loop.
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            dataBinding.tvFrequency.setText(stringBuilder.toString());
                        }
                    }
                }).show(getChildFragmentManager(), "chooseFrequency");
                break;
            // Save checks run in order: name non-empty, name unique, start versus end time,
            // non-empty frequency, then the rule limit for new rules; each failure shows a message
            // and stops.
            case R.id.tv_save:
                String name = dataBinding.etSceneName.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    NormalDialogFragment.newInstance(false,false,true,"","",getString(R.string.confirm2),getString(R.string.enter_scene_name))
                            .showDialog(getChildFragmentManager());
                    return;
                }
                // A duplicate name is always refused when adding. When editing, it is refused only
                // if it differs from the rule's own name, so keeping the same name passes.
                if (TimerManager.getInstance().checkExistByName(name)){
                    if (!isEdit){
                        NormalDialogFragment.newInstance(false,false,true,"","",getString(R.string.confirm2),getString(R.string.rule_name_exist))
                                .showDialog(getChildFragmentManager());
                        return;
                    }else if (timerManageBean != null && !timerManageBean.getTimerManagerName().equals(name)){
                        NormalDialogFragment.newInstance(false,false,true,"","",getString(R.string.confirm2),getString(R.string.rule_name_exist))
                                .showDialog(getChildFragmentManager());
                        return;
                    }
                }
                // Saving goes ahead only when TimeUtil.compareDate returns true for the start and
                // end "HH:mm" strings.
                if (!TimeUtil.compareDate(getTime(),getEndTime())){
                    NormalDialogFragment.newInstance(false,false,true,"","",getString(R.string.confirm2),getString(R.string.start_time_end_time))
                            .showDialog(getChildFragmentManager());
                    return;
                }
                if (frequencyList.size() == 0){
                    NormalDialogFragment.newInstance(false,false,true,"","",getString(R.string.confirm2),getString(R.string.auto_unlock_frequency))
                            .showDialog(getChildFragmentManager());
                    return;
                }
                //因为编辑状态，相当于在原始bean的基础上放了个修改后的bean替换原始bean
                if (!isEdit){
                    //是新建的就判断是否超了4条
                    if (TimerManager.getInstance().getAutoUnlockListSize() >= 4){
                        // A new rule is refused once four auto-unlock rules exist; edits skip this
                        // limit.
                        NormalDialogFragment.newInstance(false,false,true,"","",getString(R.string.confirm2),getString(R.string.auto_unlock_rule_max))
                                .showDialog(getChildFragmentManager());
                        return;
                    }
                    // The new bean is created only after every check has passed.
                    timerManageBean = new TimerManageBean();
                }
                // In edit mode this overwrites the original bean's fields before update. timeType
                // is set to 1 for every rule saved here.
                timerManageBean.setTimerManagerName(name);
                timerManageBean.setTime(getTime());
                timerManageBean.setTimeEnd(getEndTime());
                timerManageBean.setFrequency(frequencyList);
                timerManageBean.setTimeType(1);
                // Lock numbers are collected in ascending order 1..6; the list is empty if no
                // toggle is on.
                List<Integer> lockNO = new ArrayList<>();
                if (dataBinding.swUnlock1.isChecked()) {
                    lockNO.add(1);
                }
                if (dataBinding.swUnlock2.isChecked()) {
                    lockNO.add(2);
                }
                if (dataBinding.swUnlock3.isChecked()) {
                    lockNO.add(3);
                }
                if (dataBinding.swUnlock4.isChecked()) {
                    lockNO.add(4);
                }
                if (dataBinding.swUnlock5.isChecked()) {
                    lockNO.add(5);
                }
                if (dataBinding.swUnlock6.isChecked()) {
                    lockNO.add(6);
                }
                timerManageBean.setLockNO(lockNO);
                Log.d(TAG, "onViewClick: " + timerManageBean);
                // For a new rule, position is the list size after the insert, e.g. 3 when two
                // rules already existed. For an edit, it comes from getAutoUnlockListPosition. The
                // sync key is then "s" plus this number.
                int position = 0;
                //根据是否是编辑处理本地数据库
                if (!isEdit) {
                    TimerManager.getInstance().insert(timerManageBean);
                    position = TimerManager.getInstance().getAutoUnlockListSize();
                }else {
                    TimerManager.getInstance().update(timerManageBean);
                    position = TimerManager.getInstance().getAutoUnlockListPosition(timerManageBean);
                }
                //告诉云端规则更新,position是在list的位置
                IndoorSyncBusiness.getInstance().updateSyncInfo("s"+position, TimerManager.getInstance().getSyncBeanString(timerManageBean));
                // The callback gets the fixed value 36, an empty name and a fresh empty bean
                // rather than the saved one.
                if (callBack != null){
                    callBack.getPosition(36,"",new TimerManageBean());
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Zero-pads both parts, e.g. hour 7 and minute 5 give "07:05"; getEndTime does the same for
     * the end fields.
     */
    private String getTime() {
        String hh = Integer.toString(hour);
        String mm = Integer.toString(minute);

        if (hh.length() == 1) {
            hh = "0" + hh;
        }
        if (mm.length() == 1) {
            mm = "0" + mm;
        }

        return hh + ":" + mm;
    }
    private String getEndTime() {
        String hh = Integer.toString(hourEnd);
        String mm = Integer.toString(minuteEnd);

        if (hh.length() == 1) {
            hh = "0" + hh;
        }
        if (mm.length() == 1) {
            mm = "0" + mm;
        }

        return hh + ":" + mm;
    }

    /**
     * Stays null until getData is called, which is why save checks it.
     */
    private CallBack callBack;
    public interface CallBack{
        void getPosition(int from,String sceneName,TimerManageBean timerManageBean);
    }

    /**
     * Stores the callback that is invoked after a successful save.
     */
    public void getData(CallBack callBack){
        this.callBack = callBack;
    }
}
