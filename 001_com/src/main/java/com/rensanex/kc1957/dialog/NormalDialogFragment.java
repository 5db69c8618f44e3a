/*
 * Shows a confirm-style dialog whose options travel through the fragment arguments. A newInstance
 * factory fills a Bundle, onCreate reads it back into fields with defaults, and setDialog builds
 * the views from those fields. An optional countdown is started from onCreate through a named
 * ExTimerManage timer, and it dismisses the dialog on the UI thread when the reported count
 * reaches countDown + 1. Both buttons run the same sequence: base click handling, the
 * ClickListener, stopping the timer, then dismissal. Callers attach listeners through chained
 * setters, and the start and dismiss listeners are forwarded from the fragment lifecycle.
 */
package com.rensanex.kc1957.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;

public class NormalDialogFragment extends BaseDialogFragment {

    private boolean isShowTitle;
    private boolean isShowCancel;
    private boolean isShowOK;
    private String titleStr;
    private String cancelStr;
    private String okStr;
    private String content;
    private String detail;
    /**
     * Zero means no countdown; onCreate starts the timer and the button handlers stop it only when
     * this is non-zero.
     */
    private int countDown;
    private ClickListener clickListener;
    private OnMyDismissListener onMyDismissListener;
    private OnStartListener onStartListener;
    private OnCountDownEndListener onCountDownEndListener;


    private Button btn_cancel;
    private Button btn_ok;


    /**
     * Full factory with a countdown; a countDown of 0 is stored, but onCreate treats it as no
     * countdown.
     */
    public static NormalDialogFragment newInstance(boolean isShowTitle, boolean isShowCancel, boolean isShowOK, String titleStr, String cancelStr,
                                                   String okStr, String content, int countDown) {
        NormalDialogFragment fragment = new NormalDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        bundle.putBoolean("isShowCancel", isShowCancel);
        bundle.putBoolean("isShowOK", isShowOK);
        bundle.putString("titleStr", titleStr);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("okStr", okStr);
        bundle.putString("content", content);
        bundle.putInt("countDown", countDown);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the full factory but without the countDown key, so onCreate reads 0 and starts no
     * timer.
     */
    public static NormalDialogFragment newInstance(boolean isShowTitle, boolean isShowCancel, boolean isShowOK, String titleStr, String cancelStr,
                                                   String okStr, String content) {
        NormalDialogFragment fragment = new NormalDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        bundle.putBoolean("isShowCancel", isShowCancel);
        bundle.putBoolean("isShowOK", isShowOK);
        bundle.putString("titleStr", titleStr);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("okStr", okStr);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Content-only factory: no other keys are stored, so onCreate falls back to showing both
     * buttons with the cancel_only and confirm_only resource labels and an empty detail.
     */
    public static NormalDialogFragment newInstance(String content) {
        NormalDialogFragment fragment = new NormalDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Like the content-only factory, but a non-empty detail is also shown in tv_bottom under the
     * content.
     */
    public static NormalDialogFragment newInstance(String content, String detail) {
        NormalDialogFragment fragment = new NormalDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("detail", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_normal;
        Bundle bundle = getArguments();
        // With no arguments at all, every field keeps its Java default: both show flags false, so
        // both buttons are hidden, the strings stay null and countDown stays 0.
        if (bundle != null) {
            isShowTitle = bundle.getBoolean("isShowTitle", true);
            isShowCancel = bundle.getBoolean("isShowCancel", true);
            isShowOK = bundle.getBoolean("isShowOK", true);
            titleStr = bundle.getString("titleStr");
            // Bundle.getString with a default also returns the default when the stored value is
            // null, so passing null for cancelStr or okStr still yields the resource label.
            cancelStr = bundle.getString("cancelStr", getString(R.string.cancle_only));
            okStr = bundle.getString("okStr", getString(R.string.confirm_only));
            content = bundle.getString("content");
            detail = bundle.getString("detail", "");
            // Example: countDown 5 stores 5 and starts the timer, while a stored 0 or a missing
            // key skips both. The fallback 1 on the next line never applies, because reaching it
            // means the key holds a non-zero value.
            if (bundle.getInt("countDown", 0) != 0) {
                countDown = bundle.getInt("countDown", 1);
                // Started in onCreate, before setDialog builds the views.
                startCountdowm(countDown);
            }
        }

    }

    private void startCountdowm(int time) {
        // Registers the timer under the fixed name "dialog_show" with time + 1 as its count
        // argument; the button handlers and the end branch below destroy it by that same name.
        ExTimerManage.registerExTimer("dialog_show", time + 1, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String s, int i) {
                // The callback body is moved onto the UI thread of the activity returned by
                // MyActivityManager, because it dismisses the dialog and calls listeners.
                MyActivityManager.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the value equal to countDown + 1 acts. With countDown 5, only i ==
                        // 6 dismisses; every other value does nothing.
                        if (i == countDown + 1) {
                            // The timer is destroyed only inside this check, when the dialog is
                            // still showing, while the end listener below runs either way.
                            if (getDialog() != null && getDialog().isShowing()) {
                                dismissAllowingStateLoss();
                                ExTimerManage.destoryExTimer("dialog_show");
                            }
                            // The listener field is read when the end value arrives, not when the
                            // timer was registered, so it can be set after onCreate.
                            if (onCountDownEndListener != null) {
                                onCountDownEndListener.onCountDownEnd();
                            }
                        }
                    }
                });

            }
        });


    }

    public NormalDialogFragment setOnCountDownEndListener(OnCountDownEndListener onCountDownEndListener) {
        this.onCountDownEndListener = onCountDownEndListener;
        return this;
    }

    @Override
    protected BaseDialog setDialog(View view) {
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_bottom = view.findViewById(R.id.tv_bottom);
        View line1 = view.findViewById(R.id.view1);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_ok = view.findViewById(R.id.btn_ok);

        // Each hidden button also hides the divider view1, so the divider appears only when both
        // buttons are visible.
        if (isShowCancel) {
            btn_cancel.setText(cancelStr);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order: base click handling, the caller's callback, the timer stop, then
                    // dismissal, which in turn reaches onDismiss and the dismiss listener.
                    onViewClicked();
                    if (NormalDialogFragment.this.clickListener != null) {
                        NormalDialogFragment.this.clickListener.clickCancel();
                    }
                    // countDown is non-zero only when onCreate started the timer, so the timer is
                    // destroyed only in that case.
                    if (countDown != 0) {
                        ExTimerManage.destoryExTimer("dialog_show");
                    }
                    dismissAllowingStateLoss();
                }
            });
        } else {
            line1.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        }

        if (isShowOK) {
            btn_ok.setText(okStr);
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClicked();
                    if (NormalDialogFragment.this.clickListener != null) {
                        NormalDialogFragment.this.clickListener.clickOk();
                    }
                    if (countDown != 0) {
                        ExTimerManage.destoryExTimer("dialog_show");
                    }
                    dismissAllowingStateLoss();
                }
            });
        } else {
            btn_ok.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        tv_content.setText(content);
        // detail defaults to an empty string in onCreate, so tv_bottom stays hidden unless a
        // non-empty detail was passed; the null check covers a fragment created without arguments.
        if (detail != null && detail.length() > 0) {
            tv_bottom.setVisibility(View.VISIBLE);
            tv_bottom.setText(detail);
        } else {
            tv_bottom.setVisibility(View.GONE);
        }

        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Receives which button was pressed; it is called before the timer is stopped and the dialog
     * is dismissed.
     */
    public interface ClickListener {
        void clickCancel();

        void clickOk();
    }

    /**
     * The setters return this so that calls can be chained after newInstance.
     */
    public NormalDialogFragment setOnBtnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface OnMyDismissListener {
        void onDismiss();
    }

    public NormalDialogFragment setOnMyDismissListener(OnMyDismissListener onMyDismissListener) {
        this.onMyDismissListener = onMyDismissListener;
        return this;
    }

    public interface OnStartListener {
        void onStart();
    }

    public NormalDialogFragment setOnStartListener(OnStartListener onStartListener) {
        this.onStartListener = onStartListener;
        return this;
    }

    /**
     * Called on the UI thread when the countdown reaches its end value, whether or not the dialog
     * was still showing.
     */
    public interface OnCountDownEndListener {
        void onCountDownEnd();
    }

    /**
     * Forwards every dismissal, whether from a button, the countdown or elsewhere, to
     * OnMyDismissListener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onMyDismissListener != null) {
            onMyDismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (onStartListener != null) {
            onStartListener.onStart();
        }
    }
}
