/*
 * Shows a message and closes itself when a countdown ends. The text and count come from the
 * arguments, and setDialog binds the text and starts a timer named "dialog_show" that ticks every
 * 1000 ms. Each tick is moved to the current activity's UI thread, and only the last tick acts: it
 * dismisses the dialog if it is still showing, destroys the timer and calls the end listener. A
 * separate dismiss listener runs on every dismissal, whether it comes from the timer or elsewhere.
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

/**
 * 提示信息对话框
 * 1.创建该对话框时可以设置提示内容和倒计时时间
 * 2.倒计时结束后该对话框自行关闭
 * 3.可设置倒计时结束和消失后的回调
 */
public class ShowDialogFragment extends BaseDialogFragment {

    private TextView tvContent;
    private String   content;
    /**
     * Read from the arguments; a missing value reads as 0, which gives a single tick.
     */
    private int      countDown;

    private OnCountDownEndListener onCountDownEndListener;

    public static ShowDialogFragment newInstance(String content, int countDown) {
        ShowDialogFragment fragment = new ShowDialogFragment();
        Bundle             bundle   = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("countDown", countDown);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_show;
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = getArguments().getString("content");
            countDown = getArguments().getInt("countDown");
        }
    }

    @Override
    protected BaseDialog setDialog(View view) {
        final BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        tvContent = view.findViewById(R.id.dialog_show_content);
        tvContent.setText(content);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        startCountDown(countDown);
        return dialog;
    }

    /**
     * Because the timer name is fixed, starting a countdown destroys any other
     * ShowDialogFragment's countdown still running, so only one is live at a time.
     */
    private void startCountDown(int countDown) {
        //销毁已有的ExTimer
        ExTimerManage.destoryExTimer("dialog_show");
        //每隔一秒一次，共(countDown + 1)次
        ExTimerManage.registerExTimer("dialog_show"
                , countDown + 1, 0, 1000, new ExTimerManage.TimerRun() {
                    @Override
                    public void run(String timerName, int count) {
                        // With no current activity the tick is dropped; if that is the final tick,
                        // the dialog is not dismissed and the end listener is not called.
                        if (MyActivityManager.getCurrentActivity() == null) {
                            return;
                        }
                        MyActivityManager.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the final tick acts; for a countdown of 5 that is count 6.
                                if (count == countDown + 1) {
                                    if (getDialog() != null && getDialog().isShowing()) {
                                        dismissAllowingStateLoss();
                                        ExTimerManage.destoryExTimer("dialog_show");
                                    }
                                    // The end listener is called even when the dialog was already
                                    // gone.
                                    if (onCountDownEndListener != null) {
                                        onCountDownEndListener.onCountDownEnd();
                                    }
                                }
                            }
                        });
                    }
                });
    }

    public interface OnCountDownEndListener {
        void onCountDownEnd();
    }

    public ShowDialogFragment setOnCountDownEndListener(ShowDialogFragment.OnCountDownEndListener onCountDownEndListener) {
        this.onCountDownEndListener = onCountDownEndListener;
        return this;
    }

    private ShowDialogFragment.OnMyDismissListener onMyDismissListener;

    public interface OnMyDismissListener {
        void onDismiss();
    }

    public ShowDialogFragment setOnMyDismissListener(ShowDialogFragment.OnMyDismissListener onMyDismissListener) {
        this.onMyDismissListener = onMyDismissListener;
        return this;
    }

    /**
     * Runs for every dismissal, including the timer's, so a caller using both listeners hears the
     * dismiss as well as the end.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onMyDismissListener != null) {
            onMyDismissListener.onDismiss();
        }
    }

    /**
     * Clears the dismiss listener so a later dismissal calls nothing.
     */
    public void removeOnMyDismissListener() {
        onMyDismissListener = null;
    }

}
