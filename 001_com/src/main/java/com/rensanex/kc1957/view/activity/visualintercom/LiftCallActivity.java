/*
 * Lift-call screen with down and up buttons. Each press registers the TIMER_CALL_LIFT ExTimer with
 * three ticks one second apart. Ticks counted 1 or 2 send the lift call with direction byte 0 for
 * down or 1 for up, and any other count shows a failure toast.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.view.View;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.databinding.ActivityLiftCallBinding;
import com.rensanex.kc1957.utils.ToastReSetUtil;

public class LiftCallActivity extends BaseNoModelActivity<ActivityLiftCallBinding> {

    private static final String TAG = "MonitorSelectActivity";

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Exposes this activity to the layout's data binding.
        dataBinding.setModel(this);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_lift_down:
                //下呼
                ExTimerManage.registerExTimer("TIMER_CALL_LIFT", 3, 0, 1000,
                        new ExTimerManage.TimerRun() {
                    @Override
                    public void run(String name, int count) {
                        // Count 1 or 2 sends the down call (byte 0); any other count shows
                        // calllift_fail, posted with runOnUiThread.
                        if (count == 1 || count == 2) {
                            GVS_Protocol.sendCallLift((byte) 0);
                        } else {
                            LiftCallActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastReSetUtil.show(R.string.calllift_fail);
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.iv_lift_up:
                //上呼
                ExTimerManage.registerExTimer("TIMER_CALL_LIFT", 3, 0, 1000,
                        new ExTimerManage.TimerRun() {
                    @Override
                    public void run(String name, int count) {
                        // Same tick rule as the down button, but sends byte 1 for an up call.
                        if (count == 1 || count == 2) {
                            GVS_Protocol.sendCallLift((byte) 1);
                        } else {
                            LiftCallActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastReSetUtil.show(R.string.calllift_fail);
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_lift_call;
    }
}
