/*
 * Tracks wrong-password entries in one process-wide enum instance and locks entry after three
 * failures within sixty seconds, unless the setting psw_error_error_lock_switch reads "0".
 * checkPwdError records failure times and either shows the error dialog or opens a countdown
 * dialog. showTime then drives a named timer whose callback writes the remaining seconds into the
 * dialog. When the countdown ends, the callback clears the count, closes the dialog, restores the
 * screen-saver flag and unlocks. checkLocked tells callers whether entry is locked and, if a
 * countdown dialog was created before, rebuilds it and resumes from the seconds left. All of this
 * state lives in fields that the timer callbacks share.
 */
package com.rensanex.kc1957.business;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.dialog.TaskingDialogFragment;

/**
 * pwd error发生的次数即失效的时间管理类
 */
public enum  PwdBusiness {
    INSTANCE;
    public static PwdBusiness getInstance() {
        return INSTANCE;
    }
    /**
     * Failures counted in the current window. It only goes from 0 to 2, because once it is 2 later
     * calls take the lock branch, which never increments it.
     */
    private int errorCount = 0;
    //第一次pwd_error的时间
    private long firstTime = 0;
    //第二次pwd_error的时间
    private long secondTime = 0 ;
    //第三次pwd_error的时间
    private long thirdTime = 0 ;
    //倒数计时
    private int mCountDown;
    /**
     * Set when a lock starts and cleared only by the countdown callbacks; checkLocked reads it.
     */
    public boolean isPwdErrorLocked = false;
    private TextView tvContent;
    private TaskingDialogFragment taskingDialogFragment;

    /**
     * 检查是否会出现pwd lock
     */
    public boolean checkLocked(final Activity activity){
        // Returns true for the whole lock period even when no dialog object exists; the dialog is
        // rebuilt only if checkPwdError created one earlier.
        if (isPwdErrorLocked) {
            if (taskingDialogFragment!=null){
                // Stops the running countdown before a new one is registered under the same name,
                // so that only the rebuilt dialog's timer updates mCountDown.
                ExTimerManage.destoryExTimer("TIMER_PSW_ERROR_LOCK");
                // Resumes from the seconds left. For example, with 40 left the new timer shows 40
                // - count, and the lock ends when mCountDown reaches 0.
                final int startCountdown = mCountDown;
                taskingDialogFragment =  TaskingDialogFragment.newInstance(activity.getResources().getString(R.string.password_lock),"")
                        .setOnCountDownListener(new TaskingDialogFragment.OnCountDownListener() {
                            @Override
                            public void onCountDown(final TaskingDialogFragment dialog, final TextView tv_content) {
                                ExTimerManage.registerExTimer("TIMER_PSW_ERROR_LOCK", startCountdown, 0, 1000, new ExTimerManage.TimerRun() {
                                    @Override
                                    public void run(String name, int count) {
                                        final int countDown = startCountdown - count;
                                        mCountDown = countDown;
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                tv_content.setText(countDown + "");
                                            }
                                        });
                                        if (mCountDown == 0){
                                            errorCount = 0;
                                            if (dialog != null && dialog.getDialog() != null) {
                                                dialog.dismissAllowingStateLoss();
                                            }
                                            MyActivityManager.setScreenSaverFlag(true);
                                            isPwdErrorLocked = false;
                                            mCountDown = 61;
                                        }
                                    }
                                });
                            }
                        })
                        .setDiglogCancelable(true);
                taskingDialogFragment.showDialog(((AppCompatActivity) activity).getSupportFragmentManager());
            }
            return true;
        }
        return false;
    }


    /**
     * 检查pwd是否处于pwd error lock
     * @param activity
     */
    public void checkPwdError(final Activity activity){
        // Fewer than two failures in the window: store this failure's time in firstTime or
        // secondTime, then show the plain error dialog.
        if (errorCount<2) {
            if (errorCount == 0) {
                firstTime = System.currentTimeMillis();
            } else if (errorCount == 1) {
                secondTime = System.currentTimeMillis();
            }
            // If the two stored failures are more than 60 s apart, the window restarts at the
            // newer one. For example, failures at 0 s and 90 s leave firstTime at 90 s and
            // errorCount at 1 after the increment. On a first failure, secondTime may still hold
            // an older time, so the difference is negative and no reset happens.
            if (secondTime-firstTime>60*1000){
                firstTime = secondTime;
                errorCount = 0;
            }
            errorCount++;
            ShowDialogFragment.newInstance(activity.getResources().getString(R.string.pw_error), 2)
                    .showDialog(((AppCompatActivity) activity).getSupportFragmentManager());
        } else {
            // Third failure, or any later one while errorCount stays at 2.
            thirdTime = System.currentTimeMillis();
            // Locks when this failure is within 60 s of the oldest stored one; for example,
            // failures at 0 s, 20 s and 50 s give 50 - 0 < 60.
            if (thirdTime - firstTime < 60 * 1000) {
                    String status = SettingBusiness.getInstance().readSettingItem("psw_error_error_lock_switch");
                    // With the switch at "0" no lock is applied; errorCount stays at 2, so every
                    // later failure comes back to this branch.
                    if (status.equals("0")){
                        ShowDialogFragment.newInstance(activity.getResources().getString(R.string.pw_error), 2)
                                .showDialog(((AppCompatActivity) activity).getSupportFragmentManager());
                        return;
                    }
                    isPwdErrorLocked = true;
                    // The screen saver stays disabled for the lock period; the timer callback
                    // turns it back on.
                    MyActivityManager.setScreenSaverFlag(false);
                taskingDialogFragment = TaskingDialogFragment.newInstance(activity.getResources().getString(R.string.password_lock),"")
                                .setOnCountDownListener(new TaskingDialogFragment.OnCountDownListener() {
                                    @Override
                                    public void onCountDown(final TaskingDialogFragment dialog, final TextView tv_content) {
                                        // The dialog hands over its content view here, and keeping
                                        // it in tvContent lets showTime's timer write the seconds
                                        // into it.
                                        tvContent = tv_content;
                                        showTime(dialog, activity);
                                    }
                                })
                                .setDiglogCancelable(true);
                taskingDialogFragment.showDialog(((AppCompatActivity) activity).getSupportFragmentManager());
            } else {
                // Too old for a lock, so the window slides. Failures at 0 s, 30 s and 70 s keep 30
                // s and 70 s with errorCount still 2, so a fourth failure at 80 s locks (80 - 30 <
                // 60). If this failure is also more than 60 s after secondTime, only it is kept
                // and errorCount drops to 1.
                if (thirdTime - secondTime <= 60 * 1000) {
                    firstTime = secondTime;
                    secondTime = thirdTime;
                } else {
                    firstTime = thirdTime;
                    errorCount = 1;
                }
                ShowDialogFragment.newInstance(activity.getResources().getString(R.string.pw_error), 2)
                        .showDialog(((AppCompatActivity) activity).getSupportFragmentManager());
            }
        }
    }

    /**
     * 显示倒计时
     * @param dialog
     * @param activity
     */
    private void showTime(final TaskingDialogFragment dialog, final Activity activity) {
        ExTimerManage.registerExTimer("TIMER_PSW_ERROR_LOCK", 61, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String name, int count) {
                // The text shows 61 - count, so a count of 1 shows 60 and a count of 61 shows 0.
                final int countDown = 61 - count;
                mCountDown = countDown;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvContent.setText(countDown + "");
                    }
                });
                // This timer ends on count reaching 61, while checkLocked's resumed timer ends on
                // mCountDown reaching 0; both reset the same fields.
                if (count == 61){
                    errorCount = 0;
                    if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                    MyActivityManager.setScreenSaverFlag(true);
                    isPwdErrorLocked = false;
                    mCountDown = 61;
                }
            }
        });
    }

    /**
     * 重置errorCount
     */
    public void resetErrorCount(){
        // Only the count is cleared; the stored times stay until new failures overwrite them.
        errorCount = 0;
    }

}
