/*
 * Shows and edits the device's date and time settings, built around six scrolling wheels for year,
 * month, day, hour, minute and second. initView binds the views and switches, then initData reads
 * the stored flags for auto sync, daylight saving and 12-hour format, fills the wheels from the
 * current clock and attaches the wheel listeners. Wheel listeners and the AM/PM buttons update the
 * int fields year through second and raise isSave when a value changes. onPause persists the
 * timezone and NTP server and pushes sync info; when auto sync is off and isSave is set, it writes
 * the composed time string and posts a change event.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.general.toolutil.TimeUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.manager.ManagerBusiness;
import com.rensanex.kc1957.databinding.FragmentTimeBinding;
import com.rensanex.kc1957.utils.Constants;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import view.loopview.LoopView;
import view.loopview.OnItemSelectedListener;

public class TimeFragment extends BaseNoModelFragment<FragmentTimeBinding>
        implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "TimeFragment";

    /**
     * Wheels are scrollable only while auto sync is off; setLoopViewDisable locks or unlocks all
     * six together.
     */
    private LoopView loopViewYear,loopViewMonth,loopViewDay,loopViewHour,loopViewMinute,loopViewSecond;
    private Switch timeSetSycn,timeSetDst,timeSetTwelveHour;
    private TextView timeSetTwelveAM,timeSetTwelvePM;

    /**
     * Mirror of the stored auto-sync flag; the switch handler compares against it so the setting
     * is written and sync started or stopped only on a real change.
     */
    private boolean isAuto;
    /**
     * When true, the hour wheel holds 01..12 and the AM/PM buttons decide how a wheel value maps
     * to the 0..23 hour field.
     */
    private boolean isTimeFormatTwelve;
    /**
     * hour is always kept in 24-hour form (0..23) whatever the display format; timezoneNum is a
     * whole-hour UTC offset kept within -11..12 by the buttons.
     */
    private int year,month,day,hour,minute,second,timezoneNum;
    private String timeString;

    /**
     * Backing lists for the wheels; a wheel index maps to a value by parsing the string at that
     * index, so each list must match what its wheel shows.
     */
    ArrayList<String> yearList = new ArrayList<>();
    ArrayList<String> monthList = new ArrayList<>();
    ArrayList<String> dayList = new ArrayList<>();
    ArrayList<String> hourList = new ArrayList<>();
    ArrayList<String> minuteList = new ArrayList<>();
    ArrayList<String> secondList = new ArrayList<>();

    /**
     * Set by any wheel or AM/PM change that alters a field; onPause writes the system time only
     * when this is set, then clears it after a successful write.
     */
    private boolean isSave = false;

    @Override
    protected int onCreate() {
        LogUtil.d(TAG, "onCreate()");
        return R.layout.fragment_time;
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG,"onDestroy");
        super.onDestroy();
    }

    @Override
    protected void initView() {
        loopViewYear = dataBinding.loopViewYears;
        loopViewMonth = dataBinding.loopViewMonths;
        loopViewDay = dataBinding.loopViewDays;
        loopViewHour = dataBinding.loopViewHours;
        loopViewMinute = dataBinding.loopViewMinutes;
        loopViewSecond = dataBinding.loopViewSeconds;

        // Starts locked; initData unlocks the wheels if the stored auto-sync flag is "0".
        setLoopViewDisable(true);

        timeSetSycn = dataBinding.swTimeSetSync;
        timeSetDst = dataBinding.swTimeSetDst;
        timeSetTwelveHour =  dataBinding.swTimeSetTwelveHour;
        timeSetTwelveAM =  dataBinding.tvTimeSetTwelveAm ;
        timeSetTwelvePM =  dataBinding.tvTimeSetTwelvePm;
        timeSetSycn.setOnCheckedChangeListener(this);
        timeSetDst.setOnCheckedChangeListener(this);
        timeSetTwelveHour.setOnCheckedChangeListener(this);

        // onCreateActionMode returns false, which cancels the text-selection action mode, so no
        // cut/copy/paste bar appears for the NTP server field.
        dataBinding.ntpServer.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback(){
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        //是否同步时间
        String timeAuto = SettingBusiness.getInstance().readSettingItem(Constants.TIME_AUTO);
        // isAuto is assigned before setChecked, so the onCheckedChanged callback that setChecked
        // can trigger finds the state already matching and skips rewriting the setting or starting
        // sync.
        if ("0".equals(timeAuto)) {
            isAuto = false;
            timeSetSycn.setChecked(false);
            setLoopViewDisable(false);
        } else {
            isAuto = true;
            timeSetSycn.setChecked(true);
            setLoopViewDisable(true);
        }
        //0 禁用 1 启用
        String timeDst = SettingBusiness.getInstance().readSettingItem(Constants.TIME_DST);
        if ("0".equals(timeDst)){
            timeSetDst.setChecked(false);
        }else {
            timeSetDst.setChecked(true);
        }
        //是否是12小时
        String timeTwelveHour = SettingBusiness.getInstance().readSettingItem(Constants.TIME_FORMAT_TWELVE);
        if ("0".equals(timeTwelveHour)){
            timeSetTwelveHour.setChecked(false);
            isTimeFormatTwelve = false;
            timeSetTwelveAM.setVisibility(View.GONE);
            timeSetTwelvePM.setVisibility(View.GONE);
        }else {
            timeSetTwelveHour.setChecked(true);
            isTimeFormatTwelve = true;
            timeSetTwelveAM.setVisibility(View.VISIBLE);
            timeSetTwelvePM.setVisibility(View.VISIBLE);
            //判断是上午还是下午
            if (getHour() < 12 ){
                timeSetTwelveAM.setSelected(true);
                timeSetTwelvePM.setSelected(false);
            }else {
                timeSetTwelveAM.setSelected(false);
                timeSetTwelvePM.setSelected(true);
            }
        }

        //获取当前年月日时分秒
        year = getYear();
        month = getMonth();
        day = getDay();
        hour = getHour();
        minute = getMinute();
        second = getSecond();
        //年
        for (int a = 2000;a < 2038;a++){
            yearList.add(a +"");
        }
        loopViewYear.setItems(yearList);

        //查找年
        for (int a = 0 ;a < yearList.size();a++){
            if (Integer.parseInt(yearList.get(a)) == getYear()){
                loopViewYear.setCurrentPosition(a);
            }
        }

        //月
        for (int a = 1 ;a < 13;a++){
            if (a < 10 ){
                monthList.add("0" + a);
            }else {
                monthList.add(a +"");
            }
        }

        loopViewMonth.setItems(monthList);
        // Months are stored 1-based, so month 3 lands at index 2 ("03").
        loopViewMonth.setCurrentPosition(getMonth() - 1);

        //日
        initDayView(year);

        //时
        hourList.clear();
        if (isTimeFormatTwelve){
            for (int a = 1 ;a < 13;a++){
                if (a < 10 ){
                    hourList.add("0" + a);
                }else {
                    hourList.add(a +"");
                }
            }
            loopViewHour.setItems(hourList);
            // PM maps hour 13..23 to index hour-13, so 15 gives index 2 ("03"); noon (12) is the
            // last entry, index 11.
            if (timeSetTwelvePM.isSelected()){
                if (hour == 12){
                    loopViewHour.setCurrentPosition(11);
                }else {
                    loopViewHour.setCurrentPosition(hour - 13);
                }
            }else {
                // AM maps midnight (0) to "12" at index 11 and hours 1..11 to index hour-1.
                if (hour == 0){
                    loopViewHour.setCurrentPosition(11);
                }else {
                    loopViewHour.setCurrentPosition(hour - 1);
                }
            }
        }else {
            for (int a = 0 ;a < 24;a++){
                if (a < 10 ){
                    hourList.add("0" + a);
                }else {
                    hourList.add(a +"");
                }
            }
            loopViewHour.setItems(hourList);
            // In 24-hour mode the list is 00..23, so the index equals the hour.
            loopViewHour.setCurrentPosition(hour);
        }

        //分
        for (int a = 0 ;a < 60;a++){
            if (a < 10 ){
                minuteList.add("0" + a);
            }else {
                minuteList.add(a +"");
            }
        }
        loopViewMinute.setItems(minuteList);
        loopViewMinute.setCurrentPosition(getMinute());

        //秒
        for (int a = 0 ;a < 60;a++){
            if (a < 10 ){
                secondList.add("0" + a);
            }else {
                secondList.add(a +"");
            }
        }
        loopViewSecond.setItems(secondList);
        loopViewSecond.setCurrentPosition(getSecond());

        // Listeners are attached only after every wheel has its items and starting position.
        initEvent();

        customTimeSync();
    }

    /**
     * Rebuilds the day wheel for the current month field; the year argument only feeds the
     * leap-year test. Called at start and after any year or month change.
     */
    private void initDayView(int year) {
        //日
        dayList.clear();
        int mDay = 0;
        //2月
        if (month == 2){
            boolean isTwoYear = isleapyear(year);
            if (isTwoYear){
                mDay = 30;
            }else {
                mDay = 29;
            }
            //大月
        }else if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10
                || month == 12){
            mDay = 32;
        }else {
            mDay = 31;
        }

        for (int a = 1 ;a < mDay;a++){
            if (a < 10 ){
                dayList.add("0" + a);
            }else {
                dayList.add(a +"");
            }
        }

        loopViewDay.setItems(dayList);
        // Keeps the selected day inside the new month: day 31 moved to a 30-day month becomes 30,
        // at index 29.
        if (day > dayList.size()) day = dayList.size();
        loopViewDay.setCurrentPosition(day - 1);
    }

    /**
     * Gregorian rule: divisible by 4 but not by 100, or divisible by 400; && binds tighter than
     * ||, so 2000 is leap and 2100 is not.
     */
    private boolean isleapyear(int year){
        if((year%4 == 0)&&(year%100 !=0) || (year%400 == 0)){
            return true;
        }else
            return false;
    }

    /**
     * Each listener parses the string at the chosen index back into its int field and sets isSave
     * when that value differs from the field.
     */
    private void initEvent() {
        loopViewYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A change of year or month rebuilds the day list because the month length can
                // change; the day field is capped to the new month length.
                if (year != Integer.parseInt(yearList.get(index))){
                    isSave = true;
                }
                    year = Integer.parseInt(yearList.get(index));
                    initDayView(year);
                    com.base.logger.LogUtil.i(TAG,"---" + year + "---");
            }
        });
        loopViewMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (month != Integer.parseInt(monthList.get(index))){
                    isSave = true;
                }

                    month = Integer.parseInt(monthList.get(index));
                    initDayView(year);
                    com.base.logger.LogUtil.i(TAG,"---" + month + "---");
            }
        });
        loopViewDay.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (day != Integer.parseInt(dayList.get(index))){
                    isSave = true;
                }

                    day = Integer.parseInt(dayList.get(index));
                    com.base.logger.LogUtil.i(TAG,"---" + day + "---");
            }
        });
        loopViewHour.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (hour != Integer.parseInt(hourList.get(index))){
                    isSave = true;
                }

                // In 12-hour mode the wheel value is converted to 24-hour form using the AM/PM
                // selection: AM 12 becomes 0, AM 5 stays 5.
                if (isTimeFormatTwelve){
                    if (timeSetTwelveAM.isSelected()){
                        int value = Integer.parseInt(hourList.get(index));
                        if (value == 12){
                            hour = 0;
                        }else {
                            hour = value;
                        }
                    }else {
                        int value = Integer.parseInt(hourList.get(index));
                        if (value == 12){
                            hour = value;
                        }else {
                            hour = value+12;
                        }
                    }
                }else {
                    hour = Integer.parseInt(hourList.get(index));
                }
                com.base.logger.LogUtil.i(TAG,"---" + hour + "---");
            }
        });
        loopViewMinute.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (minute != Integer.parseInt(minuteList.get(index))){
                    isSave = true;
                }

                    minute = Integer.parseInt(minuteList.get(index));
                    com.base.logger.LogUtil.i(TAG,"---" + minute + "---");
            }
        });
        loopViewSecond.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (second != Integer.parseInt(secondList.get(index))){
                    isSave = true;
                }

                    second = Integer.parseInt(secondList.get(index));
                    com.base.logger.LogUtil.i(TAG,"---" + second + "---");
            }
        });
    }

    /**
     * Passing true locks all wheels and false unlocks them.
     */
    private void setLoopViewDisable(boolean isDisable){
        loopViewYear.setViewDisable(isDisable);
        loopViewMonth.setViewDisable(isDisable);
        loopViewDay.setViewDisable(isDisable);
        loopViewHour.setViewDisable(isDisable);
        loopViewMinute.setViewDisable(isDisable);
        loopViewSecond.setViewDisable(isDisable);
    }

    /**
     * These getters read the live clock through TimeUtil with a date pattern and return the field
     * as an int; they do not return the edited fields.
     */
    public  int getSecond() {
        return TimeUtil.getTimeInt("ss");
    }

    public  int getMinute() {
        return TimeUtil.getTimeInt("mm");
    }

    public  int getHour() {
        return TimeUtil.getTimeInt("HH");
    }

    public  int getDay(){
        return TimeUtil.getTimeInt("dd");
    }

    public  int getMonth(){
        return TimeUtil.getTimeInt("MM");
    }

    public  int getYear(){
        return TimeUtil.getTimeInt("yyyy");
    }

    /**
     * The row containers toggle their switches, so tapping a row acts like tapping its switch and
     * goes through onCheckedChanged.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ll_time_set_sync:
                timeSetSycn.setChecked(!timeSetSycn.isChecked());
                 break;
            case R.id.ll_time_set_dst:
                timeSetDst.setChecked(!timeSetDst.isChecked());
                 break;
            case R.id.ll_time_set_twelve_hour:
                timeSetTwelveHour.setChecked(!timeSetTwelveHour.isChecked());
                 break;
            // AM/PM taps are ignored while auto sync is on; otherwise the hour list is rebuilt as
            // 01..12 and the hour field is moved into the chosen half-day.
            case R.id.tv_time_set_twelve_am:
                if (!timeSetSycn.isChecked()){
                    timeSetTwelveAM.setSelected(true);
                    timeSetTwelvePM.setSelected(false);
                    hourList.clear();
                    for (int a = 1 ;a < 13;a++){
                        if (a < 10 ){
                            hourList.add("0" + a);
                        }else {
                            hourList.add(a +"");
                        }
                    }
                    loopViewHour.setItems(hourList);
                    // Switching to AM subtracts 12, so 15 becomes 3 and 12 becomes 0, and marks
                    // the time for saving.
                    if (hour >= 12){
                        hour = hour - 12;
                        isSave = true;
                    }

                    // Midnight shows as "12" at index 11; any other AM hour h sits at index h-1.
                    if (hour == 0){
                        loopViewHour.setCurrentPosition(11);
                    }else {
                        loopViewHour.setCurrentPosition(hour - 1);
                    }
                }
                break;
            case R.id.tv_time_set_twelve_pm:
                if (!timeSetSycn.isChecked()) {
                    timeSetTwelveAM.setSelected(false);
                    timeSetTwelvePM.setSelected(true);
                    hourList.clear();
                    for (int a = 1; a < 13; a++) {
                        if (a < 10) {
                            hourList.add("0" + a);
                        } else {
                            hourList.add(a + "");
                        }
                    }
                    loopViewHour.setItems(hourList);
                    // Switching to PM adds 12, so 3 becomes 15 and 0 becomes 12.
                    if (hour < 12) {
                        hour = hour + 12;
                        isSave = true;
                    }

                    if (hour == 12) {
                        loopViewHour.setCurrentPosition(11);
                    } else {
                        // After the shift the hour is 12..23, so 15 lands at index 2 ("03") and 12
                        // at index 11.
                        loopViewHour.setCurrentPosition(hour - 13);
                    }
                }
                 break;
        }
    }

    /**
     * Handles all three switches, whether tapped directly, toggled by a row click or set from
     * initData.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()){
            case R.id.sw_time_set_sync:
                //同步时间开关
                if (compoundButton.isChecked()) {
                    setLoopViewDisable(true);

                    // The setting and the sync manager are touched only when the new state differs
                    // from isAuto, so repeated callbacks with the same state do nothing.
                    if (!isAuto) {
                        isAuto = true;
                        SettingBusiness.getInstance().setSettingItem(Constants.TIME_AUTO, "1");
                        startAutoSyncTime();
                    }
                } else {
                    setLoopViewDisable(false);

                    if (isAuto) {
                        isAuto = false;
                        SettingBusiness.getInstance().setSettingItem(Constants.TIME_AUTO,"0");
                        stopAutoSyncTime();
                    }
                }
                break;
            case R.id.sw_time_set_dst:
                // Daylight saving is stored as "1" or "0" on every change, with no comparison to
                // the previous value.
                String dstValue = compoundButton.isChecked() ? "1" : "0";
                SettingBusiness.getInstance().setSettingItem(Constants.TIME_DST,dstValue);
                break;
            case R.id.sw_time_set_twelve_hour:
                //12时制开关
                if (compoundButton.isChecked()){
                    timeSetTwelveAM.setVisibility(View.VISIBLE);
                    timeSetTwelvePM.setVisibility(View.VISIBLE);

                    // As with auto sync, the format setting is written only on a real change.
                    if (!isTimeFormatTwelve){
                        isTimeFormatTwelve = true;
                        SettingBusiness.getInstance().setSettingItem(Constants.TIME_FORMAT_TWELVE,"1");
                    }

                    //判断是上午还是下午
                    if (hour < 12 ){
                        timeSetTwelveAM.setSelected(true);
                        timeSetTwelvePM.setSelected(false);
                    }else {
                        timeSetTwelveAM.setSelected(false);
                        timeSetTwelvePM.setSelected(true);
                    }
                    hourList.clear();
                    for (int a = 1 ;a < 13;a++){
                        if (a < 10 ){
                            hourList.add("0" + a);
                        }else {
                            hourList.add(a +"");
                        }
                    }
                    loopViewHour.setItems(hourList);

                    // Same index mapping as in initData: PM hour h at index h-13, noon at 11,
                    // midnight at 11, other AM hours at h-1.
                    if (timeSetTwelvePM.isSelected()){
                        if (hour == 12){
                            loopViewHour.setCurrentPosition(11);
                        }else {
                            loopViewHour.setCurrentPosition(hour - 13);
                        }
                    }else {
                        if (hour == 0){
                            loopViewHour.setCurrentPosition(11);
                        }else {
                            loopViewHour.setCurrentPosition(hour - 1);
                        }
                    }
                }else {
                    timeSetTwelveAM.setVisibility(View.GONE);
                    timeSetTwelvePM.setVisibility(View.GONE);
                    // Switching back to 24-hour form needs no hour conversion because the hour
                    // field is already 0..23.
                    if (isTimeFormatTwelve){
                        isTimeFormatTwelve = false;
                        SettingBusiness.getInstance().setSettingItem(Constants.TIME_FORMAT_TWELVE,"0");
                    }

                    hourList.clear();
                    for (int a = 0 ;a < 24;a++){
                        if (a < 10 ){
                            hourList.add("0" + a);
                        }else {
                            hourList.add(a +"");
                        }
                    }
                    loopViewHour.setItems(hourList);
                    loopViewHour.setCurrentPosition(hour);
                }
                break;
        }
    }

    /**
     * Enables auto sync in ManagerBusiness and then requests the time through getPCTime.
     */
    private void startAutoSyncTime(){
        ManagerBusiness.getInstance().setAutoSync(true);

        ManagerBusiness.getInstance().getPCTime();
    }

    private void stopAutoSyncTime(){
        ManagerBusiness.getInstance().setAutoSync(false);
    }

    /**
     * Runs the save path each time the fragment pauses, since the screen has no explicit save
     * button.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG,"onPause()");
        // Auto sync is started again here whenever it is on, even if the switch was not touched in
        // this visit.
        if (isAuto) {
            startAutoSyncTime();
        }
        // Timezone and NTP server are saved before the sync info is pushed, and do not depend on
        // isSave.
        saveConfig();
        IndoorSyncBusiness.getInstance().updateSyncInfo(Constants.TIME_AUTO,SettingBusiness.getInstance()
                .readSettingItem(Constants.TIME_AUTO));
        IndoorSyncBusiness.getInstance().updateSyncInfo(Constants.TIME_FORMAT_TWELVE,SettingBusiness.getInstance()
                .readSettingItem(Constants.TIME_FORMAT_TWELVE));
        // A manual time is written only when auto sync is off and a field changed; isSave stays
        // set if the write fails, so the next pause tries again.
        if (!isAuto && isSave) {
            if(setSystemTime()) {
                IndoorSyncBusiness.getInstance().updateSyncInfo("sync_time",timeString);
                EventBusBean eventBusBean = new EventBusBean("event_change_time");
                eventBusBean.setSource("TimeFragment");
                EventBus.getDefault().post(eventBusBean);
                isSave = false;
            }
        }
    }

    /**
     * Builds timeString from the edited fields and stores it under "systemTime" when the stored
     * auto-sync flag is "0"; with any other value it returns true without writing.
     */
    private boolean setSystemTime(){
        String month = Integer.toString(this.month);
        String day = Integer.toString(this.day);
        String hour = Integer.toString(this.hour);
        String minute = Integer.toString(this.minute);
        String second = Integer.toString(this.second);

        // Single-digit fields get a leading zero, so month 3 and minute 5 become "03" and "05";
        // year is used as it stands.
        if (month.length() == 1) month = "0" + month;
        if (day.length() == 1) day = "0" + day;
        if (hour.length() == 1) hour = "0" + hour;
        if (minute.length() == 1) minute = "0" + minute;
        if (second.length() == 1) second = "0" + second;

        // The result has the form yyyy-MM-dd HH:mm:ss with a 24-hour hour, and is also what
        // onPause passes on as "sync_time".
        timeString = year +"-"+month +"-"+
                day +" " + hour +":"+ minute +":" + second;

        String autoSync = SettingBusiness.getInstance().readSettingItem(Constants.TIME_AUTO);
        com.base.logger.LogUtil.i(TAG,"setSystemTime: " + timeString);
        if ("0".equals(autoSync)) {
            return SettingBusiness.getInstance().setSettingItem("systemTime", timeString);
        }else{
            return true;
        }
    }

    /**
     * Loads the NTP server and timezone settings into the view and wires the editor-done and
     * timezone plus/minus handlers.
     */
    private void customTimeSync() {
        String ntpServer = SettingBusiness.getInstance().readSettingItem(Constants.TIME_NTP_SERVER);
        String localTimezone = SettingBusiness.getInstance().readSettingItem(Constants.TIME_TIMEZONE);
        // The stored timezone must be an integer string; anything else makes Integer.parseInt
        // throw NumberFormatException.
        timezoneNum = Integer.parseInt(localTimezone);
        freshTimezone();

        dataBinding.ntpServer.setText(ntpServer);
        // The server is saved when the keyboard's Done action fires; returning false leaves the
        // action unconsumed so the default handling still runs.
        dataBinding.ntpServer.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                 SettingBusiness.getInstance().setSettingItem(Constants.TIME_NTP_SERVER,dataBinding.ntpServer.getText().toString());
            }
            return false;
        });

        dataBinding.timezoneIncrease.setOnClickListener(v -> {
            // The offset is clamped to -11..12; the buttons only change the field and the label,
            // and saveConfig stores the value on pause.
            if(timezoneNum >= 12) return;
            timezoneNum++;
            freshTimezone();
        });
        dataBinding.timezoneDecrease.setOnClickListener(v -> {
            if(timezoneNum <= -11) return;
            timezoneNum --;
            freshTimezone();
        });
    }

    /**
     * Formats the offset with a sign and two digits, for example 8 as "UTC +08" and -5 as "UTC
     * -05".
     */
    private void freshTimezone() {
        String tz = "";
        if (timezoneNum >= 0) {
            tz = String.format("UTC +%02d", timezoneNum);
        } else {
            tz = String.format("UTC -%02d", Math.abs(timezoneNum));
        }
        dataBinding.currentTimezone.setText(tz);
    }

    /**
     * Stores the current timezone and the NTP field text, so text typed without pressing Done is
     * still saved.
     */
    private void saveConfig() {
        SettingBusiness.getInstance().setSettingItem(Constants.TIME_TIMEZONE,String.valueOf(timezoneNum));
        SettingBusiness.getInstance().setSettingItem(Constants.TIME_NTP_SERVER,dataBinding.ntpServer.getText().toString());
    }
}
