/*
 * Shows a dialog with a content text and a label that counts down one step per timer tick, then
 * closes itself. newInstance packs the content and the countdown into the arguments, and onCreate
 * reads them back. setDialog builds the window and starts the timer. Each tick moves to the UI
 * thread and updates the label. On the last tick it dismisses the dialog, removes the timer and
 * fires the end callback. The dismiss callback fires from onDismiss however the dialog closes.
 */
package com.rensanex.kc1957.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;

/*
 * 此自定义Dialog为 弹窗后，经过设置的时间 自动取消弹窗，取消的时间 在外部set的数值
 * */
public class ShowDialogTimeFragment extends BaseDialogFragment {

    private TextView tvTime;
    private TextView tvContent;
    private String content;
    /**
     * Value shown in the time label at the start; the dialog closes on the tick whose time equals
     * countDown + 1.
     */
    private int countDown;
    private OnCountDownEndListener onCountDownEndListener;
    private OnMyDismissListener onMyDismissListener;

    public static ShowDialogTimeFragment newInstance(String content, int countDown) {
        ShowDialogTimeFragment dialog = new ShowDialogTimeFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("countDown", countDown);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_show_time;
        if (getArguments() != null) {
            content = getArguments().getString("content");
            countDown = getArguments().getInt("countDown");
        }
    }


    @Override
    protected BaseDialog setDialog(View view) {

        BaseDialog baseDialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        tvTime = view.findViewById(R.id.dialog_show_time);
        tvContent = view.findViewById(R.id.dialog_show_content);

        tvContent.setText(content);


        baseDialog.setContentView(view);
        // A touch outside the window does not close it, which leaves the countdown to end it.
        baseDialog.setCanceledOnTouchOutside(false);
        Window window = baseDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);


        // Started only after tvTime is looked up a few lines above, because every tick writes to
        // that view.
        startCountDown(countDown);
        //设置弹窗
        return baseDialog;
    }


    /*
     * 启动计时
     * */
    private void startCountDown(final int countDown) {


        // Clears any timer still registered under this fixed tag before a new one is registered
        // under the same tag.
        ExTimerManage.destoryExTimer("ShowDialogTimeFragment");
        ExTimerManage.registerExTimer("ShowDialogTimeFragment", countDown + 1, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String tag, int time) {

                // The tick is handled on the current activity's UI thread because it updates a
                // TextView.
                MyActivityManager.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the remaining count, clamped at zero. For countDown 3, time 1
                        // shows 2, time 3 shows 0, and time 4 also shows 0 just before the
                        // dismissal below.
                        tvTime.setText("" + Math.max(0, countDown - time));

                        if (time == countDown + 1) {

                            if (getDialog() != null && getDialog().isShowing()) {
                                dismissAllowingStateLoss();

                                ExTimerManage.destoryExTimer("ShowDialogTimeFragment");


                            }


                            // Fires on the final tick whether or not the dialog was still showing
                            // at that moment.
                            if (onCountDownEndListener != null) {
                                onCountDownEndListener.onCountDownEnd();

                            }

                        }
                    }
                });
            }
        });


    }


    public ShowDialogTimeFragment setOnCountDownEndListener(OnCountDownEndListener onCountDownEndListener) {
        this.onCountDownEndListener = onCountDownEndListener;
        return this;
    }

    /*
     * 计时结束后回调方法
     * */
    public interface OnCountDownEndListener {


        void onCountDownEnd();
    }


    public ShowDialogTimeFragment setOnMyDismissListener(OnMyDismissListener onMyDismissListener) {
        this.onMyDismissListener = onMyDismissListener;
        return this;
    }

    public interface OnMyDismissListener {

        void onDismiss();


    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every way the dialog closes, including the countdown path, and calls the
        // listener after the base dismissal.
        super.onDismiss(dialog);

        //回调
        if (onMyDismissListener != null) {

            onMyDismissListener.onDismiss();
        }

    }
}
