/*
 * Lets the user step two calibration values up and down with four arrow buttons and keeps both in
 * Hawk storage: an alarm threshold under "ALARM_THRESHOLD" held between 0 and 1023, and a
 * temperature value under "TEM_THRESHOLD_V2" held as tenths between -50 and 50. A single tap goes
 * through onClick, which changes the value by one step and saves it at once. Holding a button for
 * 700 ms starts a worker thread that sends a message every 100 ms to a main-thread handler, which
 * repeats the same step until release. The fields alarm and tem are shared by both paths, and
 * isLongClicking gates the repeating.
 */
package com.rensanex.kc1957.test.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.orhanobut.hawk.Hawk;

public class TestCalibrationFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private TextView tvAlarm, tvTemp;
    /**
     * Worker of the latest long press; each new press replaces this reference, and the worker ends
     * on its own once isLongClicking turns false.
     */
    private Thread thread;
    /**
     * Written on the main thread and read in the worker's loop, hence volatile; it is true only
     * from 700 ms after a press until release or cancel.
     */
    private volatile boolean isLongClicking;
    /**
     * Current on-screen values; tem counts tenths, so a stored 12 is shown as "1.2".
     */
    private int alarm, tem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_calibration, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvAlarm = view.findViewById(R.id.tv_alarm);
        tvTemp = view.findViewById(R.id.tv_temperature);
        // Each arrow gets both listeners: the click listener handles single taps and the touch
        // listener handles press-and-hold.
        view.findViewById(R.id.iv_alarm_down).setOnClickListener(this);
        view.findViewById(R.id.iv_alarm_up).setOnClickListener(this);
        view.findViewById(R.id.iv_temperature_down).setOnClickListener(this);
        view.findViewById(R.id.iv_temperature_up).setOnClickListener(this);
        view.findViewById(R.id.iv_alarm_down).setOnTouchListener(this);
        view.findViewById(R.id.iv_alarm_up).setOnTouchListener(this);
        view.findViewById(R.id.iv_temperature_down).setOnTouchListener(this);
        view.findViewById(R.id.iv_temperature_up).setOnTouchListener(this);

        // The defaults 650 and 0 apply when nothing has been saved under these keys yet.
        alarm = Hawk.get("ALARM_THRESHOLD", 650);
        tvAlarm.setText(alarm + "");
        tem = Hawk.get("TEM_THRESHOLD_V2", 0);
        // Dividing by 10.0f gives the one-decimal display, e.g. a stored -3 shows as "-0.3".
        float temValue = tem / 10.0f;
        tvTemp.setText(temValue + "");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_alarm_down://防区值
                // Stepping down from 1023 by 13 lands on 1010, which puts the value back on the
                // grid of tens that the 650 default starts (650, 660, ... 1020).
                if(alarm > 0){
                    if(alarm == 1023){
                        alarm = alarm -13;
                    }else{
                        alarm = alarm -10;
                    }
                    tvAlarm.setText(alarm + "");
                    Hawk.put("ALARM_THRESHOLD", alarm);
                }else{
                    alarm = 0;
                    tvAlarm.setText(alarm + "");
                    Hawk.put("ALARM_THRESHOLD", alarm);
                }


                break;
            case R.id.iv_alarm_up://防区值
                if(alarm < 1023){
                    // From 1020 the step is 3, so the value tops out at exactly 1023 instead of
                    // 1030; e.g. 1010 goes to 1020, then to 1023.
                    if(alarm == 1020){//消除偏差
                        alarm = alarm + 3;
                    }else{
                        alarm = alarm + 10;
                    }
                    tvAlarm.setText(alarm + "");
                    Hawk.put("ALARM_THRESHOLD", alarm);
                }else{
                    alarm = 1023;
                    tvAlarm.setText(alarm + "");
                    Hawk.put("ALARM_THRESHOLD", alarm);
                }

                break;
            case R.id.iv_temperature_down://温度
                // The temperature moves one tenth per tap within -50 to 50; e.g. 49 goes to 50,
                // and a further up tap leaves it at 50.
                if(tem > -50){
                    tem = tem - 1;
                    float temValue = tem / 10.0f;
                    tvTemp.setText(temValue + "");
                    Hawk.put("TEM_THRESHOLD_V2", tem);
                }else{
                    tem = -50;
                    float temValue = tem / 10.0f;
                    tvTemp.setText(temValue + "");
                    Hawk.put("TEM_THRESHOLD_V2", tem);
                }

                break;
            case R.id.iv_temperature_up://温度
                if(tem < 50){
                    tem = tem + 1;
                    float temValue = tem / 10.0f;
                    tvTemp.setText(temValue + "");
                    Hawk.put("TEM_THRESHOLD_V2", tem);
                }else{
                    tem = 50;
                    float temValue = tem / 10.0f;
                    tvTemp.setText(temValue + "");
                    Hawk.put("TEM_THRESHOLD_V2", tem);
                }


                break;
            default:
                break;
        }
    }

    /**
     * Created on the main thread, so its messages run there and may touch the views; what codes 1
     * to 4 match the four arrows: alarm down, alarm up, temperature down, temperature up.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any message a worker sent just before the release cleared the queue, so no
            // step lands after the finger is lifted.
            if (!isLongClicking) {
                return;
            }
            switch (msg.what) {
                case 1://threshold down
                    // Alarm steps follow the same rules as onClick but are not saved here; the
                    // release branch of onTouch saves the final alarm value once.
                    if (alarm > 0) {
                        if(alarm == 1023){
                            alarm = alarm -13;
                        }else{
                            alarm = alarm -10;
                        }
                        tvAlarm.setText(alarm + "");
                    } else {
                        alarm = 0;
                        tvAlarm.setText(alarm + "");
                    }

                    break;
                case 2://threshold up
                    if (alarm < 1023) {
                        if(alarm == 1020){//消除偏差
                            alarm = alarm + 3;
                        }else{
                            alarm = alarm + 10;
                        }
                        tvAlarm.setText(alarm + "");
                    }else{
                        alarm = 1023;
                        tvAlarm.setText(alarm + "");
                    }
                    break;
                case 3://tem down
                    // Unlike the alarm steps, temperature steps are saved on every repeat as well
                    // as on release.
                    if (tem > -50) {
                        tem = tem - 1;
                        float temValue = tem / 10.0f;
                        tvTemp.setText(temValue + "");
                        Hawk.put("TEM_THRESHOLD_V2", tem);
                    } else {
                        tem = -50;
                        float temValue = tem / 10.0f;
                        tvTemp.setText(temValue + "");
                        Hawk.put("TEM_THRESHOLD_V2", tem);
                    }
                    break;
                case 4://tem up
                    if (tem < 50) {
                        tem = tem + 1;
                        float temValue = tem / 10.0f;
                        tvTemp.setText(temValue + "");
                        Hawk.put("TEM_THRESHOLD_V2", tem);
                    } else {
                        tem = 50;
                        float temValue = tem / 10.0f;
                        tvTemp.setText(temValue + "");
                        Hawk.put("TEM_THRESHOLD_V2", tem);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false at the end so the view keeps handling the event, which lets a short tap
        // still reach onClick.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The 700 ms delay separates a tap from a hold: a release before then removes this
            // pending runnable, so no worker starts.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isLongClicking = true;
                    switch (v.getId()) {
                        case R.id.iv_alarm_down://防区值
                            // Each worker sends its code every 100 ms, about ten steps a second,
                            // until the flag drops; an interruption is only logged and the loop
                            // goes on.
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    while (isLongClicking) {
                                        handler.sendEmptyMessage(1);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });
                            thread.start();
                            break;
                        case R.id.iv_alarm_up://防区值
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    while (isLongClicking) {
                                        handler.sendEmptyMessage(2);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });
                            thread.start();
                            break;
                        case R.id.iv_temperature_down://温度
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    while (isLongClicking) {
                                        handler.sendEmptyMessage(3);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });
                            thread.start();
                            break;
                        case R.id.iv_temperature_up://温度
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    while (isLongClicking) {
                                        handler.sendEmptyMessage(4);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });
                            thread.start();
                            break;
                        default:
                            break;
                    }
                }
            }, 700);


        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Clearing the handler first cancels a pending 700 ms runnable and any queued steps,
            // then clearing the flag ends the worker loop.
            handler.removeCallbacksAndMessages(null);
            isLongClicking = false;
            switch (v.getId()) {
                case R.id.iv_alarm_down:
                case R.id.iv_alarm_up:
                    // Saves the alarm value the hold reached, since the handler's alarm steps do
                    // not write it to storage.
                    Hawk.put("ALARM_THRESHOLD", alarm);
                    MyActivityManager.restoreNoTounchTime();
                    break;
                case R.id.iv_temperature_down:
                case R.id.iv_temperature_up:
                    Hawk.put("TEM_THRESHOLD_V2", tem);
                    MyActivityManager.restoreNoTounchTime();
                    break;
                default:
                    break;
            }

        }


        return false;
    }
}
