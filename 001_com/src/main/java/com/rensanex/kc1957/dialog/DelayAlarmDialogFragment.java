/*
 * Shows a one-button dialog with a title and a per-second countdown, built from the arguments
 * given to newInstance. A named ExTimerManage timer drives the countdown, and the dialog dismisses
 * itself when the count reaches zero. Tapping the button notifies the listener, stops the timer
 * and dismisses early. The timer name is one static string, so each start, button tap and
 * onDestroy destroys whatever timer is registered under that name.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.media.MediaBusiness;

public class DelayAlarmDialogFragment extends BaseDialogFragment {

    private TextView tv_content;

    private String title;

    private int countDown;

    private String btnName;

    private Button btn_cancel;

    private Button btn_ok;

    private OnBtnClickListener onBtnClickListener;

    /**
     * Arguments go through a Bundle so they survive the fragment being recreated; onCreate reads
     * them back.
     */
    public static DelayAlarmDialogFragment newInstance(String title, int countDown, String btnName) {
        DelayAlarmDialogFragment deleteDialogFragment = new DelayAlarmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("countDown", countDown);
        bundle.putString("btnName", btnName);
        deleteDialogFragment.setArguments(bundle);
        return deleteDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_normal;
        if (getArguments() != null) {
            title = getArguments().getString("title");
            countDown = getArguments().getInt("countDown");
            btnName = getArguments().getString("btnName");
        }
    }

    @Override
    protected BaseDialog setDialog(View v) {
        // The layout's tv_content view shows the title and tv_bottom shows the remaining count.
        // The cancel button and view1 are hidden to leave a single button.
        TextView tv_title = v.findViewById(R.id.tv_content);
        tv_content = v.findViewById(R.id.tv_bottom);
        btn_cancel = v.findViewById(R.id.btn_cancel);
        btn_ok = v.findViewById(R.id.btn_ok);
        btn_cancel.setVisibility(View.GONE);
        v.findViewById(R.id.view1).setVisibility(View.GONE);
        tv_content.setVisibility(View.VISIBLE);

        tv_title.setText(title);
        btn_ok.setText(btnName);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaBusiness.playTouchSound();//点击播放声音
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnClick();
                }
                // Stops the countdown so it cannot tick or dismiss again after the button has
                // closed the dialog.
                ExTimerManage.destoryExTimer(TIMERNAME);
                dismissAllowingStateLoss();
            }
        });

        BaseDialog baseDialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        // Neither back nor outside touches close the dialog. It ends only through the button, the
        // countdown or the fragment's destruction.
        baseDialog.setCancelable(false);
        baseDialog.setCanceledOnTouchOutside(false);

        baseDialog.setContentView(v);

        startCountdowm(countDown);
        return baseDialog;
    }

    private void startCountdowm(final int countDown) {

        // Destroys any timer left under the same name before registering, so the new countdown
        // starts fresh.
        ExTimerManage.destoryExTimer(TIMERNAME);
        ExTimerManage.registerExTimer(TIMERNAME, countDown, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String count_name, final int count) {
                // Callbacks are posted to the current activity's UI thread because they update
                // views. count is elapsed ticks: with countDown 10, count 3 shows 7, and count 10
                // shows 0 and dismisses if the dialog is still showing.
                MyActivityManager.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_content.setText((countDown - count) + "");
                        if ((count == countDown) && (getDialog() != null) && (getDialog().isShowing())) {
                            dismissAllowingStateLoss();
                        }
                    }
                });
            }
        });
    }

    private static String TIMERNAME = "timer_delay_effect_countdown";

    public DelayAlarmDialogFragment setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the timer when the fragment goes away, so no further callbacks touch its views.
        ExTimerManage.destoryExTimer(TIMERNAME);
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }
}
