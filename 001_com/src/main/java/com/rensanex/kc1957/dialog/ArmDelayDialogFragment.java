/*
 * Shows a titled countdown dialog with a single cancel button and counts down from the given
 * number of seconds, updating the body text on each tick. setDialog builds the view and starts a
 * timer that is registered with ExTimerManage under a fixed name. Each tick is posted to the
 * current activity's UI thread and reported to OnCountDownEndListener, and the final tick reports
 * the end and dismisses the dialog. Pressing the button marks the cancel, notifies
 * OnCancelListener and destroys the named timer so that no further ticks arrive.
 */
package com.rensanex.kc1957.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.media.MediaBusiness;

public class ArmDelayDialogFragment extends BaseDialogFragment
{

    /**
     * Every instance shares this one timer name, which is used both to register the countdown and
     * to destroy it on cancel.
     */
    public static final String TIMER_ARM_COUNTDOWN = "timer_arm_countdown";

    private String title;
    // 倒计时的秒数
    private int countDown;
    // 是否点击了取消按钮
    private boolean isCancelClick = false;
    // 倒计时结束的回调
    private OnCountDownEndListener onCountDownEndListener;
    // 点击取消按钮的回调
    private OnCancelListener onCancelListener;

    public static ArmDelayDialogFragment newInstance(String title, int countDown)
    {
        ArmDelayDialogFragment fragment = new ArmDelayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("countDown", countDown);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TextView tv_content;
    private Button   btn_cancel;
    private Button   btn_ok;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_show_have_tittle;
        if (getArguments() != null)
        {
            title = getArguments().getString("title");
            countDown = getArguments().getInt("countDown");
        }
    }

    @Override
    protected BaseDialog setDialog(View view)
    {
        TextView tv_title = view.findViewById(R.id.tv_title);
        View view1 = view.findViewById(R.id.view1);
        tv_content = view.findViewById(R.id.tv_content);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_ok = view.findViewById(R.id.btn_ok);
        btn_cancel.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        tv_title.setText(title);
        // The OK button is relabelled with the cancel string and acts as the cancel action, while
        // the real cancel button is hidden.
        btn_ok.setText(getString(R.string.cancle_only));
        btn_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                isCancelClick = true;
                MediaBusiness.playTouchSound();
                if (onCancelListener != null)
                {
                    // The listener is told before the timer is destroyed and the dialog closes.
                    onCancelListener.onCancel();
                }
                ExTimerManage.destoryExTimer(TIMER_ARM_COUNTDOWN);
                dismissAllowingStateLoss();
            }
        });

        BaseDialog     dialog  = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window         window  = dialog.getWindow();
        WindowManager.LayoutParams  lp      = window.getAttributes();
        window.setAttributes(lp);
        // The countdown starts as soon as the dialog is built, not when it is first shown.
        startCountdowm(countDown);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (!isCancelClick)
        {
            getActivity();
        }
    }

    /**
     * 开启倒计时
     */
    private void startCountdowm(int countDown)
    {
        // Passes countDown + 1 and a 1000 interval value; the tick code treats count == countDown
        // + 1 as the last tick.
        ExTimerManage.registerExTimer(TIMER_ARM_COUNTDOWN, countDown + 1, 0, 1000, new ExTimerManage.TimerRun()
        {
            @Override
            public void run(String name, int count)
            {
                // Ticks are moved onto the current activity's UI thread because the views and the
                // dialog must be touched there.
                MyActivityManager.getCurrentActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Shows the seconds left: with countDown 5, count 2 shows 4 and count 6
                        // shows 0.
                        tv_content.setText(""+ (countDown + 1 - count));
                        if (count == countDown + 1)
                        {
                            // The end callback fires even if the dialog is already gone, because
                            // the showing check comes after it.
                            if (onCountDownEndListener != null)
                            {
                                onCountDownEndListener.onCountDownEnd();
                            }
                            // Skips dismissing when there is no dialog or it is no longer on
                            // screen.
                            if (getDialog() == null || !getDialog().isShowing())
                            {
                                return;
                            }
                            dismissAllowingStateLoss();
                        }
                        else
                        {
                            if (onCountDownEndListener != null)
                            {
                                // Every tick before the last reports the same remaining value that
                                // was just shown.
                                onCountDownEndListener.onCountDown("" + (countDown + 1 - count));
                            }
                        }
                    }
                });
            }
        });
    }

    public interface OnCountDownEndListener
    {
        /**
         * 倒计时结束
         */
        void onCountDownEnd();

        /**
         * 倒计时滴答
         */
        void onCountDown(String countdown);
    }


    public interface OnCancelListener
    {
        /**
         * 点击取消按钮
         */
        void onCancel();
    }

    public ArmDelayDialogFragment setOnCountDownEndListener(OnCountDownEndListener onCountDownEndListener)
    {
        this.onCountDownEndListener = onCountDownEndListener;
        return this;
    }

    public ArmDelayDialogFragment setOnCancelListener(OnCancelListener onCancelListener)
    {
        this.onCancelListener = onCancelListener;
        return this;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
